/*
 * Immutable bundle of payment settings; @Keep stops shrinking from removing or renaming it.
 */
package com.ixrozo.pay

import androidx.annotation.Keep

@Keep
data class AppPayConfig(
    val umengAppKey: String,
    val umengPushSecret: String,
    val autoRenewalConfig: AutoRenewalConfig,
    val wxAppId: String,
    val token: String,
    val versionCode: Int
)
