/*
 * Auto-renewal flags and URL nested in AppPayConfig, protected from shrinking.
 */
package com.ixrozo.pay

import androidx.annotation.Keep

@Keep
data class AutoRenewalConfig(
    val autoRenewalCheckedUseXH: Boolean,
    val autoRenewalChecked: Boolean,
    val autoRenewalUrl: String
)
