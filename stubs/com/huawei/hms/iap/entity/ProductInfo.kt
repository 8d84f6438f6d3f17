/*
 * Stand-in for the Huawei IAP SDK's product entity (com.huawei.hms.iap), which is not on Maven
 * Central: the fields the local catalogue fills in.
 */
package com.huawei.hms.iap.entity

class ProductInfo {
    var productId: String? = null
    var productName: String? = null
    var microsPrice: Long = 0
    var subSpecialPriceMicros: Long = 0
    var priceType: Int = 0
}
