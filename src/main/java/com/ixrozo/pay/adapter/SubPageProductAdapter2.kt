/*
 * Shows at most two subscription products side by side. Each position is its own view type, so
 * position 0 inflates the left layout and position 1 the right one. Binding sizes the first item
 * to three fifths and the second to two fifths of the screen width minus 48dp. Clicks on the item
 * box go to the constructor callback with the holder and position. ProductViewHolder restyles the
 * existing price text and fills the name, prices, strikethrough original price and bottom script
 * from the SKU, then animates a price drop on the first item.
 */
package com.ixrozo.pay.adapter

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.TextView
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.bean.ProductEntity
import com.ixrozo.pay.PayHelper
import com.ixrozo.pay.R
import com.ixrozo.pay.bean.formatPrice
import com.ixrozo.pay.utils.ProductAdapterUtils
import com.ixrozo.pay.utils.UiUtils
import com.tools.pay.platform.isHuaweiOnTrial
import kotlin.math.min

class SubPageProductAdapter2(private val onItemClickInterceptListener: (SubBaseProductAdapter.BaseViewHolder, Int) -> Unit) :
    SubBaseProductAdapter("page1") {

    /**
     * Upper bound on shown products; any further entries in products are never bound.
     */
    private val maxItemCount = 2


    override fun getItemCount(): Int {
        // For example, 5 products give 2 items, 1 gives 1 and an empty list gives 0.
        return min(products.size, maxItemCount)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // This is the full screen width from the system display metrics, not the width of the
        // parent RecyclerView.
        val width: Int = Resources.getSystem().displayMetrics.widthPixels
        val itemView: View = holder.itemView
        val lp: LayoutParams = itemView.layoutParams
        val itemWidth = when (position) {
            // On a 1080px screen where 48dp is 144px, this gives 936 * 3 / 5 = 561 and the next
            // branch gives 936 * 2 / 5 = 374. Integer division drops the remainder, so 561 + 374 =
            // 935.
            0 -> (width - UiUtils.dp2px(holder.itemView.context, 48f)) * 3 / 5
            1 -> (width - UiUtils.dp2px(holder.itemView.context, 48f)) * 2 / 5
            else -> LayoutParams.WRAP_CONTENT
        }
        // With the item count capped at two, only positions 0 and 1 are bound, so the WRAP_CONTENT
        // branch is not reached here.
        lp.width = itemWidth
        itemView.layoutParams = lp
        // A new listener replaces the old one on every bind and captures the position it was bound
        // at. If itemBox is null, the item gets no click handling.
        holder.itemBox?.setOnClickListener {
            onItemClickInterceptListener.invoke(holder, position)
        }

    }

    /**
     * viewType is the position (see getItemViewType), so 0 selects the left layout and 1 selects
     * the right one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ProductViewHolder(
            LayoutInflater.from(parent.context).inflate(
                if (viewType == LEFT_POSITION) R.layout.layout_sub_product_item2 else R.layout.layout_sub_product_item2_right,
                parent,
                false
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        // A unique type per position keeps a left-layout holder from being recycled into the right
        // slot, and the reverse.
        return position
    }

    class ProductViewHolder(view: View) : SubBaseProductAdapter.BaseViewHolder(view) {

        /**
         * Both layouts must contain sub_custom_name, because onProductBound always reads this and
         * the !! throws on first access otherwise.
         */
        val subCustomName: Lazy<TextView> = lazy {
            view.findViewById<TextView>(R.id.sub_custom_name)!!
        }

        /**
         * This view is optional; when a layout lacks it, the custom price block is skipped.
         */
        val subCustomPrice: Lazy<TextView?> = lazy {
            view.findViewById(R.id.sub_custom_price)
        }

        override fun onProductBound(product: ProductEntity) {
            // Apply price styling
            val priceSpannable = ProductAdapterUtils.buildPriceSpannable(
                priceText = tvProductPrice?.text.toString(),
                moneyIcon = null,
                prefixSize = 16,
                numberSize = 27,
                suffixSize = 18
            )
            // Re-applies the price text already on tvProductPrice with 16/27/18 sized parts.
            tvProductPrice?.text = priceSpannable

            // Show the struck-through original price for trial SKUs
            var originPriceText = "¥" + product.sku.subscribePrice.formatPrice()
            // The ¥ prefix keeps originPriceText non-empty, so visibility here depends only on
            // isTrialSku.
            if (product.isTrialSku && originPriceText.isNotEmpty()) {
                tvProductOriginPrice?.visibility = View.VISIBLE
                originPriceText = "原价:$originPriceText"
                val spannable = SpannableString(originPriceText)
                // The strike covers the whole string, including the label before the price.
                spannable.setSpan(
                    StrikethroughSpan(),
                    0,
                    originPriceText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvProductOriginPrice?.text = spannable
            }else{
                // Hiding the view explicitly stops a recycled holder from keeping a trial item's
                // original price.
                tvProductOriginPrice?.visibility = View.GONE
            }

            // Display custom product name
            val externalInfo = PayHelper.parseExternal(product.sku)
            // parseExternal may yield null or a blank title; both fall back to the SKU
            // description.
            val customName = externalInfo?.plan2ProductTitle
            if (!customName.isNullOrEmpty()) {
                subCustomName.value.text = customName
            } else {
                // Fall back to the SKU description
                val describeSku = PayHelper.describeSku(product.sku, itemView.context)
                subCustomName.value.text = describeSku
            }

            // Display custom price
            subCustomPrice.value?.let {
                val priceText =
                    if ((product.sku.isOnTrial || product.sku.isHuaweiOnTrial()) && product.sku.showPrice > 0) {
                        product.sku.showPrice.formatPrice()
                    } else {
                        product.sku.subscribePrice.formatPrice()
                    }
                val moneyIcon = itemView.context.getString(R.string.pay_str_sub_money_symbol)
                // The localized money symbol is prepended and also passed as moneyIcon, so the
                // helper can treat it separately from the number.
                val spannableString = ProductAdapterUtils.buildPriceSpannable(
                    priceText = moneyIcon + priceText,
                    moneyIcon = moneyIcon,
                    prefixSize = 16,
                    numberSize = 27,
                    suffixSize = 16
                )
                it.text = spannableString
            }

            val fakePriceView = itemView.findViewById<TextView>(R.id.sub_price_fake)

            if (fakePriceView != null) {
                // The longer formatted string wins, compared by length rather than value. For
                // "9.90" against "19.90" it picks "19.90". On a tie it uses subscribePrice.
                val fakePrice = product.sku.showPrice.formatPrice()
                val price = product.sku.subscribePrice.formatPrice()
                // Apply price styling
                fakePriceView.text = ProductAdapterUtils.buildPriceSpannable(
                    priceText = "¥" + (if (fakePrice.length > price.length) fakePrice else price),
                    moneyIcon = null,
                    prefixSize = 16,
                    numberSize = 27,
                    suffixSize = 18
                )
            }

            // Show the bottom script if present
            val bottomScriptView = itemView.findViewById<TextView>(R.id.sub_bottom_script)
            if (bottomScriptView != null) {
                // The external info is parsed again here, independently of the title lookup above.
                val externalInfo = PayHelper.parseExternal(product.sku)
                val bottomScript = externalInfo?.skuBottomScript
                if (!bottomScript.isNullOrEmpty()) {
                    bottomScriptView.text = bottomScript
                    bottomScriptView.visibility = View.VISIBLE
                } else {
                    // Hidden when the script is null or empty, so recycled views do not show stale
                    // text.
                    bottomScriptView.visibility = View.GONE
                }
            }

            // Animate the price change for the first item
            if (layoutPosition == 0 && (product.isTrialProduct || product.sku.subscribePrice > product.sku.showPrice)) {
                // This runs only for the holder at layout position 0, for trial products or SKUs
                // whose subscribePrice exceeds showPrice. It animates tvProductPrice from
                // subscribePrice to showPrice.
                ProductAdapterUtils.animatePriceReduce(
                    priceTextView = tvProductPrice,
                    fromPrice = product.sku.subscribePrice,
                    toPrice = product.sku.showPrice,
                    prefixSize = 16,
                    suffixSize = 27
                )
            }
        }

    }

    companion object {
        /**
         * The view type and position that select the left-hand layout. Every other type uses the
         * right-hand layout.
         */
        const val LEFT_POSITION = 0
    }
}
