package com.ixrozo.pay.login

import com.jywell.phonelogin.data.PlSimpleCallback

/**
 * Failures are dropped unless a subclass handles them.
 */
abstract class SimpleLoginCallback : PlSimpleCallback(){
    override fun onLoginFail(type: String, code: String, reason: String, msg: String) {
        // no_op
    }
}
