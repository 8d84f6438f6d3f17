/*
 * Binds subscription products into a horizontal list. onCreateViewHolder sizes or shifts each item
 * by how many products there are. On each bind, MyProductViewHolder takes the price text already
 * in tvProductPrice and rebuilds it as a spannable. It then fills the name, description and
 * strike-through style from the SKU's customBusinessType, and shows the script line only at the
 * first position.
 */
package com.ixrozo.pay.adapter

import android.content.res.Resources
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.bean.ProductEntity
import com.ixrozo.pay.PayHelper
import com.ixrozo.pay.R
import com.ixrozo.pay.utils.ProductAdapterUtils
import com.ixrozo.pay.utils.UiUtils
import com.talmevan.kitcommon.log.LogHelper

class SubPageProductAdapter(subsName: String?) : SubBaseProductAdapter(subsName) {

    class MyProductViewHolder(view: View) : SubBaseProductAdapter.BaseViewHolder(view) {
        /**
         * These lookups are lazy and use !!, so a layout without these ids throws on first access
         * rather than at construction.
         */
        private val subCustomName by lazy { view.findViewById<TextView>(R.id.sub_custom_name)!! }
        private val subCustomDescribe by lazy { view.findViewById<TextView>(R.id.sub_custom_describe)!! }
        private val subCustomScript by lazy { view.findViewById<TextView>(R.id.sub_custom_script)!! }

        override fun onProductBound(product: ProductEntity) {
            // A null tvProductPrice yields the string "null" here, because toString is called on
            // the nullable text.
            val finalPrice = tvProductPrice?.text.toString()
            LogHelper.e("SubPageProductAdapter", "showPrice() price -> $finalPrice")
            // 价格
            val priceSpannable = ProductAdapterUtils.buildPriceSpannable(
                finalPrice,
                itemView.context.getString(R.string.pay_str_sub_money_symbol),
                16,
                30,
                16,
            )
            // The plain price is replaced by a spannable built from the same text plus the
            // currency symbol string.
            tvProductPrice?.text = priceSpannable
            // sub item sku
            val sku = product.sku
            val ctx = itemView.context
            subCustomName.text = PayHelper.describeSku(sku, ctx)
            val isDiscountedTrial = PayHelper.isDiscountedTrial(sku)
            val businessType = sku.customBusinessType
            // Only types 5 and 2 are treated as week and month; the strike-through below applies
            // just to these when the SKU is a discounted trial.
            val isWeek = businessType == 5
            val isMonth = businessType == 2
            // 中划线
            subCustomDescribe.run {
                // takeIf gives the strike flag only when the condition holds, otherwise 0, and
                // ANTI_ALIAS_FLAG is always added. Assigning flags outright also clears
                // strike-through on a recycled holder that no longer qualifies.
                paint.flags = (Paint.STRIKE_THRU_TEXT_FLAG.takeIf {
                    isDiscountedTrial && (isWeek || isMonth)
                } ?: 0).plus(Paint.ANTI_ALIAS_FLAG)
            }
            // 描述
            subCustomDescribe.text = when {
                // Types 0 and 1, and any unknown type, fall back to the year description; 3 maps
                // to day and 4 to forever.
                businessType == 0 || businessType == 1 -> {
                    ctx.getString(R.string.pay_year_des)
                }

                businessType == 3 -> {
                    ctx.getString(R.string.pay_day_des)
                }

                businessType == 4 -> {
                    ctx.getString(R.string.pay_forever_des)
                }

                businessType == 2 || businessType == 5 -> {
                    if (isDiscountedTrial) {
                        // 价格以分为单位
                        val subscribePrice = sku.subscribePrice
                        // subscribePrice is in cents. For example, 1800 gives ¥18, 1850 gives
                        // ¥18.5 and 1855 gives ¥18.55.
                        val subscribePriceText = when{
                            subscribePrice % 100L == 0L -> "¥${subscribePrice / 100L}"
                            subscribePrice % 10 == 0L ->  String.format("¥%.1f",subscribePrice / 100F)
                            else ->  String.format("¥%.2f",subscribePrice / 100F)
                        }
                        ctx.getString(
                            R.string.pay_strike_origin_price_info,
                            subscribePriceText,
                            when (businessType) {
                                0 -> ctx.getString(R.string.v_s_u_y)
                                1 -> ctx.getString(R.string.v_s_u_m_h, "3")
                                2 -> ctx.getString(R.string.v_s_u_m)
                                3 -> ctx.getString(R.string.v_s_u_d)
                                4 -> ctx.getString(R.string.v_s_u_f)
                                5 -> ctx.getString(R.string.v_s_u_w)
                                else -> ""
                            }
                        )
                    } else {
                        // Week or month SKUs that are not discounted trials show the day
                        // description.
                        ctx.getString(R.string.pay_day_des)
                    }
                }

                else -> {
                    ctx.getString(R.string.pay_year_des)
                }
            }
            // Visibility is set both ways on every bind so a recycled holder doesn't keep the
            // first item's state.
            subCustomScript.visibility = if (bindingAdapterPosition == 0) View.VISIBLE else View.GONE
        }

    }

    /**
     * Sizing reads products.size when the holder is created; with 2 or 3 products the inflated
     * width and position are left as they are.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_sub_product_item, parent, false)
        when {
            products.size > 3 -> {
                val winWidth = Resources.getSystem().displayMetrics.widthPixels
                val minWidth = parent.context.resources.getDimensionPixelSize(R.dimen.pay_dp_104)
                // Width is based on full screen width, not parent width, with pay_dp_104 as the
                // minimum. For example, a 1080px screen gives 1080 / 3.5 = 308px.
                val calWidth = (winWidth / 3.5).toInt().coerceAtLeast(minWidth)
                itemView.layoutParams.width = calWidth
            }

            products.size == 1 -> {
                // shift the single item towards the centre
                val minWidth = (Resources.getSystem().displayMetrics.widthPixels / 2) - UiUtils.dp2px(parent.context, 16F)
                // With a 1080px screen and 16, 8 and 4dp converting to 48, 24 and 12px, the shift
                // is ((540 − 48) − 24) / 2 + 12 = 246px.
                val calWidth = (minWidth - UiUtils.dp2px(parent.context, 8F)) / 2
                itemView.translationX = calWidth + UiUtils.dp2px(parent.context, 4F).toFloat()
            }
        }
        return MyProductViewHolder(itemView)
    }
}
