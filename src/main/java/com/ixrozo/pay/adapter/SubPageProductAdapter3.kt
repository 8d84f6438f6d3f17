/*
 * Lists up to three subscription products with one shared item layout, passing the layout name
 * through to the base adapter. Its holder re-applies the existing price text with 14/20/18 sized
 * parts, and sets the name from plan3ProductTitle in the SKU's parsed external info, falling back
 * to the SKU description. The first item gets a price-drop animation when the product is a trial
 * or its subscribePrice exceeds showPrice.
 */
package com.ixrozo.pay.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.bean.ProductEntity
import com.ixrozo.pay.PayHelper
import com.ixrozo.pay.R
import com.ixrozo.pay.utils.ProductAdapterUtils
import kotlin.math.min

class SubPageProductAdapter3(layoutName: String) :
    SubBaseProductAdapter(layoutName) {

    override fun getItemCount(): Int {
        // For example, 5 products give 3 items, 2 give 2 and an empty list gives 0.
        return min(3, products.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return MyProductViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_sub_product_plan_three_item,
                parent,
                false
            )
        )
    }

    class MyProductViewHolder(view: View) : BaseViewHolder(view) {

        val subCustomName: Lazy<TextView> = lazy {
            // The layout must contain sub_custom_name, because the !! throws on first access when
            // it is missing.
            view.findViewById<TextView>(R.id.sub_custom_name)!!
        }

        override fun onProductBound(product: ProductEntity) {
            // Apply price styling for plan 3
            val priceSpannable = ProductAdapterUtils.buildPriceSpannable(
                priceText = tvProductPrice?.text.toString(),
                moneyIcon = null,
                prefixSize = 14,
                numberSize = 20,
                suffixSize = 18
            )
            tvProductPrice?.text = priceSpannable

            // Display custom product name for plan 3
            val externalInfo = PayHelper.parseExternal(product.sku)
            // A null parse result or a blank plan3 title both lead to the describeSku fallback.
            val customName = externalInfo?.plan3ProductTitle
            if (!customName.isNullOrEmpty()) {
                subCustomName.value.text = customName
            } else {
                // Fall back to the SKU description
                subCustomName.value.text = PayHelper.describeSku(product.sku, itemView.context)
            }

            // Animate the price change for the first item
            if (layoutPosition == 0 && (product.isTrialProduct || product.sku.subscribePrice > product.sku.showPrice)) {
                // Only the holder at layout position 0 animates, from subscribePrice down to
                // showPrice, with the same 14/20 sizes used above.
                ProductAdapterUtils.animatePriceReduce(
                    priceTextView = tvProductPrice,
                    fromPrice = product.sku.subscribePrice,
                    toPrice = product.sku.showPrice,
                    prefixSize = 14,
                    suffixSize = 20
                )
            }
        }
    }
}
