/*
 * Stand-in for the pay SDK's push part (com.tools.pay): no push service, so no messages; the
 * notification switch is only kept.
 */
package com.tools.pay

import android.content.Context

object PayPush {
    var notificationSwitch: Boolean = true

    fun unReadCount(context: Context): Int = 0
}
