/*
 * Pairs an icon drawable id with an info string resource id.
 */
package com.ixrozo.pay.bean

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class VipFeatureBean(
        @DrawableRes val icon: Int,
        @StringRes val info: Int
)
