/*
 * Stand-in for the sign-in SDK's callback (com.jywell.phonelogin): the steps of a sign-in as the
 * stand-in reports them; each does nothing unless overridden.
 */
package com.jywell.phonelogin.data

abstract class PlSimpleCallback {
    open fun onLoginStart(type: String) {}
    open fun onOneKeyLogin() {}
    open fun onLoginTypeSelected(type: String) {}
    open fun onLoginHuaweiLogin(type: String) {}
    open fun onLoginSuccess(type: String) {}
    open fun onLoginFail(type: String, code: String, reason: String, msg: String) {}
}
