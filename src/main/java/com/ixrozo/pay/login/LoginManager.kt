/*
 * Wraps PhoneLoginHelper to start one-tap phone login, log out and toggle the login page's bottom
 * buttons.
 */
package com.ixrozo.pay.login

import androidx.fragment.app.FragmentActivity
import com.ixrozo.pay.PayHelper
import com.jywell.phonelogin.PhoneLoginHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LoginManager{
    var pageStyleInfo : CustomLoginPageStyleInfo? = null
    fun startLogin(activity: FragmentActivity, loginCallback: SimpleLoginCallback){
        PhoneLoginHelper.setLoginCallBack(loginCallback)
        // A non-null pageStyleInfo only switches the custom style on; the style passed is always
        // CustomPage1.default.
        if(pageStyleInfo != null){
            PhoneLoginHelper.setLoginPageStyle(CustomLoginPageStyleInfo.CustomPage1.default)
        }
        // Fires the popup-shown tracking event before the login page opens, and only if a track
        // callback is set.
        PayHelper.trackCallback?.invoke("show","page", "login_popup", 0)
        PhoneLoginHelper.startOneKeyLogin(activity)
    }
    suspend fun logout(): Boolean {
        // Runs the logout step on the IO dispatcher, so callers stay off the main thread.
        return withContext(Dispatchers.IO){
            PhoneLoginHelper.logoutStep(2)
        }
    }

    fun setBottomButtonShow(isShow : Boolean){
        // One flag drives both bottom buttons, and the other buttons stay hidden.
        PhoneLoginHelper.setBottomBtnShow(Pair(isShow, isShow), otherBtnShow = Pair(false, false))
    }
}
