package com.ixrozo.pay.login

data class CustomLoginPageStyleInfo(
    val default : Int,
    val honor : Int
    ){
    companion object{
        /**
         * LoginManager.startLogin applies this preset's default value as the page style.
         */
        val CustomPage1 = CustomLoginPageStyleInfo(
            2132017462,
            0
        )
    }
}
