/*
 * Replacement for the subscription framework's user holder (com.base.subscribe): signed in or not,
 * as the pay SDK stand-in knows it.
 */
package com.base.subscribe

import com.tools.pay.PaySdk

object UserManager {
    fun isLogin(): Boolean = PaySdk.isLogin()
}
