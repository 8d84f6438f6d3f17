/*
 * Stand-in entity of the pay SDK (com.tools.pay): a product as the app lists it (prices in cents).
 */
package com.tools.pay.entity

import com.huawei.hms.iap.entity.ProductInfo

class Sku(
    val planId: String,
    val skuType: Int,
    val payChannel: Int,
    val validDays: Int,
    val name: String,
    val desc: String,
    val showPrice: Long,
    val subscribePrice: Long,
    val originalPrice: Long,
    val customBusinessType: Int,
    val onTrial: Int,
    val trialDays: Int,
    val external: String?,
    val productId: String? = null,
    val subProductInfo: ProductInfo? = null,
    val defaultSelected: Boolean = false,
) {
    val isOnTrial: Boolean get() = onTrial == 1
}
