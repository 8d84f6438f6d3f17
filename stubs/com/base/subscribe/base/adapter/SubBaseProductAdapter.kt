/*
 * Replacement for the subscription framework's product list adapter (com.base.subscribe): binds
 * the price texts of each product, marks the selected one and reports taps on an item.
 */
package com.base.subscribe.base.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import java.math.BigDecimal

abstract class SubBaseProductAdapter(val subsName: String?) :
    RecyclerView.Adapter<SubBaseProductAdapter.BaseViewHolder>() {

    val products = ArrayList<ProductEntity>()
    var selectedPosition = 0
        private set
    var onProductSelected: ((ProductEntity, Int) -> Unit)? = null

    fun setProducts(list: List<ProductEntity>, selected: Int) {
        products.clear()
        products.addAll(list)
        selectedPosition = selected
        notifyDataSetChanged()
    }

    fun select(position: Int) {
        if (position !in products.indices) return
        selectedPosition = position
        notifyDataSetChanged()
        onProductSelected?.invoke(products[position], position)
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bind(products[position], position == selectedPosition)
        holder.itemBox?.setOnClickListener { select(holder.bindingAdapterPosition) }
    }

    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemBox: View? = view.findViewById(R.id.sub_item_box) ?: view
        val tvProductPrice: TextView? = view.findViewById(R.id.sub_price)
        val tvProductOriginPrice: TextView? = view.findViewById(R.id.sub_origin_price)
        var product: ProductEntity? = null
            private set

        fun bind(product: ProductEntity, selected: Boolean) {
            this.product = product
            itemBox?.isSelected = selected
            val sku = product.sku
            tvProductPrice?.text = "¥" + yuan(sku.showPrice)
            tvProductOriginPrice?.run {
                visibility = if (sku.originalPrice > sku.showPrice) View.VISIBLE else View.GONE
                text = "¥" + yuan(sku.originalPrice)
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            onProductBound(product)
        }

        open fun onProductBound(product: ProductEntity) {}

        private fun yuan(cents: Long) = BigDecimal(cents).movePointLeft(2).stripTrailingZeros().toPlainString()
    }
}
