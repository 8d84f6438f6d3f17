/*
 * Stand-in for the sign-in SDK (com.jywell.phonelogin): there is no operator one-key service and no
 * server. Starting a sign-in signs in a local user who is not VIP, through the callback's steps;
 * logging out signs it out. It grants nothing.
 */
package com.jywell.phonelogin

import android.app.Activity
import com.jywell.phonelogin.data.PlSimpleCallback
import com.tools.pay.PaySdk

object PhoneLoginHelper {
    private var callback: PlSimpleCallback? = null
    var loginPageStyle = 0
        private set
    var bottomBtnShow = Pair(false, false)
        private set

    fun setLoginCallBack(callback: PlSimpleCallback?) {
        this.callback = callback
    }

    fun setLoginPageStyle(style: Int) {
        loginPageStyle = style
    }

    fun setBottomBtnShow(bottomBtnShow: Pair<Boolean, Boolean>, otherBtnShow: Pair<Boolean, Boolean>) {
        this.bottomBtnShow = bottomBtnShow
    }

    fun startOneKeyLogin(activity: Activity) {
        val type = "one_key_login"
        callback?.onLoginStart(type)
        callback?.onOneKeyLogin()
        callback?.onLoginTypeSelected(type)
        PaySdk.signIn(activity.applicationInfo.loadLabel(activity.packageManager).toString())
        callback?.onLoginSuccess(type)
    }

    fun closeLoginPage() {}

    fun accelerateOneKeyLogin() {}

    /** Signs the local user out; returns whether it succeeded. */
    fun logoutStep(step: Int): Boolean {
        PaySdk.signOut()
        return true
    }
}
