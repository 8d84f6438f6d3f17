/*
 * Groups a header drawable id with name and message string resource ids.
 */
package com.ixrozo.pay.bean

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class UerGoodBean(
        @DrawableRes val header: Int,
        @StringRes val name: Int,
        @StringRes val msg: Int
)
