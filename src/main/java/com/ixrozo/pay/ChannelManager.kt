/*
 * Provides fixed product lists as static fields through @JvmField, built once when the companion
 * object is initialized. iapSkus holds one permanent-membership Sku linked to a Huawei IAP
 * ProductInfo with the same product id. skus holds the same Sku data without that link.
 */
package com.ixrozo.pay

import com.huawei.hms.iap.entity.ProductInfo
import com.tools.pay.entity.Sku

abstract class ChannelManager {
    companion object {

        @JvmField
        val iapSkus: List<Sku> = run {
            val productInfo = ProductInfo()
            productInfo.productId = "aicjjsw_permanent"
            productInfo.productName = "def"
            // microsPrice is in micro-units, so 198000000 means 198 in the currency unit.
            productInfo.microsPrice = 198000000
            productInfo.subSpecialPriceMicros = 0
            productInfo.priceType = 1
            mutableListOf<Sku>(
                Sku(
                    "def",
                    1,
                    5,
                    -1,
                    "永久会员",
                    "折合0.01/天",
                    19800L,
                    19800L,
                    19800L,
                    4,
                    0,
                    0,
                    "{\"showPrice\":28800,\"btnText\":\"立即购买\",\"interval\":-1,\"skuTopScript\":\"一次性买断\",\"isReplaceDes\":0,\"secondaryDes\":\"\"}",
                    productId = "aicjjsw_permanent",
                    subProductInfo = productInfo,
                )
            )
        }

        /**
         * productId and subProductInfo are omitted here, so Sku's default values apply to both.
         */
        @JvmField
        val skus: List<Sku> = mutableListOf<Sku>(
            Sku(
                "def",
                1,
                1,
                -1,
                "永久会员",
                "折合0.01/天",
                19800L,
                19800L,
                19800L,
                4,
                0,
                0,
                "{\"showPrice\":28800,\"btnText\":\"立即购买\",\"interval\":-1,\"skuTopScript\":\"一次性买断\",\"isReplaceDes\":0,\"secondaryDes\":\"\"}",
            )
        )
    }
}
