/*
 * Callback that gets a SKU's countdown tag and decides whether to add product to products and to
 * productMap under keyRef. With resetTimer, the countdown restarts and the product is always
 * added. Otherwise, the start time is saved and read back, and the product is added only when
 * onlyInTime is off or the countdown is still running.
 */
package subscribe.sub

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.base.subscribe.manager.ProductDownTimeManager
import com.tools.pay.entity.Sku
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

class SkuTimerFilter(
    val resetTimer: Boolean,
    val products: ArrayList<ProductEntity>,
    val product: ProductEntity,
    val productMap: ConcurrentHashMap<Any, ProductEntity>,
    val keyRef: Ref.ObjectRef<Any>,
    val hasDefaultRef: Ref.BooleanRef,
    val sku: Sku,
    val skuExternal: SkuExternal,
    val onlyInTime: Boolean
) : (String) -> Unit {
    override fun invoke(timerTag: String) {
        SubLog.log(
            "SkuDataHolder",
            "\u5f53\u524dsku\u7684\u5012\u8ba1\u65f6\u7279\u5f81\u503c = " + timerTag
        )
        if (resetTimer) {
            ProductDownTimeManager.resetStartTime(timerTag)
            products.add(product)
            productMap[keyRef.element] = product
            // hasDefaultRef is shared across calls, so only the first added product whose sku is
            // default-selected keeps that flag; later products are set to false.
            if (!hasDefaultRef.element) {
                product.isDefaultSelected = sku.defaultSelected
                if (product.isDefaultSelected) {
                    hasDefaultRef.element = true
                }
            } else {
                product.isDefaultSelected = false
            }
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            val manager = ProductDownTimeManager
            manager.saveStartTime(timerTag, currentTimeMillis)
            val startTime = manager.getStartTime(timerTag)
            SubLog.log("SkuDataHolder", "spStartTime = " + startTime)
            // The interval is given in hours.
            val inTime = if (startTime == -1L) {
                // Without a stored start, the window runs from now, so an interval of 24 reaches
                // 86,400,000 ms ahead.
                skuExternal.interval * 3600000L + currentTimeMillis > System.currentTimeMillis()
            } else {
                !manager.isTimeEnd(timerTag, skuExternal.interval)
            }
            // With onlyInTime false, the timer result is ignored.
            if (!onlyInTime || inTime) {
                products.add(product)
                productMap[keyRef.element] = product
                if (!hasDefaultRef.element) {
                    product.isDefaultSelected = sku.defaultSelected
                    if (product.isDefaultSelected) {
                        hasDefaultRef.element = true
                    }
                } else {
                    product.isDefaultSelected = false
                }
            }
        }
    }
}
