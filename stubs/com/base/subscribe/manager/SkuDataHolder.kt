/*
 * Replacement for the subscription framework's sku store (com.base.subscribe): the products of
 * each paywall page, from the server (none with the stand-in) or else the app's local catalogue,
 * passed through the countdown filter.
 */
package com.base.subscribe.manager

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import subscribe.sub.SkuTimerFilter

object SkuDataHolder {
    private val pages = ConcurrentHashMap<String, List<ProductEntity>>()

    fun isLocalMultiHadData(page: String): Boolean = !pages[page].isNullOrEmpty()

    suspend fun loadProducts(page: String, channels: List<Int>, localSkus: List<Sku>): List<ProductEntity> {
        val skus = PaySdkManager.queryProducts(page, channels)
            .ifEmpty { localSkus.filter { it.payChannel in channels } }
        val products = ArrayList<ProductEntity>()
        val productMap = ConcurrentHashMap<Any, ProductEntity>()
        val hasDefault = Ref.BooleanRef()
        for (sku in skus) {
            val product = ProductEntity(sku)
            val key = Ref.ObjectRef<Any>().apply { element = sku.planId + sku.payChannel }
            PaySdkManager.getTimerTag(sku, page, SkuTimerFilter(
                false, products, product, productMap, key, hasDefault, sku,
                product.external ?: SkuExternal(), false
            ))
        }
        pages[page] = products
        return products
    }
}
