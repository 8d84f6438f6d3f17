package com.ixrozo.pay.login

import com.jywell.phonelogin.data.PlSimpleCallback

/**
 * Errors reported through e are dropped, so subclasses only handle success paths.
 */
abstract class SimpleLoginCallback : PlSimpleCallback(){
    override fun e(type: String, code: String, reason: String, msg: String) {
        // no_op
    }
}
