/*
 * Pairs a login-page style resource with a second integer style slot.
 */
package com.ixrozo.pay.login

import com.ixrozo.pay.R

data class CustomLoginPageStyleInfo(
    val default : Int,
    val honor : Int
    ){
    companion object{
        val CustomPage1 = CustomLoginPageStyleInfo(
            R.style.CustomLoginWarnDialogStyle,
            0
        )
    }
}
