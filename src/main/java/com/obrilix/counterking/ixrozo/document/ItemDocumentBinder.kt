/*
 * Binds one document entry in list form. Its views are the container, thumbnail, title, time, page
 * count and selection marker. A full bind sets every view from the bean. A payload bind refreshes
 * only title and time, so changing anything else needs a full rebind. The search state hides the
 * selection marker, but the container still shows the bean's selection.
 */
package com.obrilix.counterking.ixrozo.document

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.utils.TimeUtils
import com.obrilix.counterking.ixrozo.widget.adapter.itembinder2.BaseItemBinder
import com.obrilix.counterking.ixrozo.widget.adapter.itembinder2.ItemViewHolder
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

class ItemDocumentBinder(type: Int) : BaseItemBinder<DocumentFileBean>(type) {

    /**
     * Full bind. Each view is set on every call, so a recycled holder keeps nothing from the bean
     * it showed before.
     */
    override fun bindViewHolder(holder: ItemViewHolder, documentFileBean: DocumentFileBean, position: Int) {
        val cl = holder.findCachedView<ConstraintLayout>(R.id.ll_item)
        // The container's selected state follows the bean even in search state, unlike the marker
        // below.
        cl.isSelected = documentFileBean.isSelected
        val sivImg = holder.findCachedView<ShapeableImageView>(R.id.siv_img)
        // Glide loads the image from imgPath into the thumbnail, tied to the item view's context.
        Glide.with(holder.itemView.context)
            .load(documentFileBean.entity.imgPath)
            .into(sivImg)
        holder.setTextById(R.id.tv_title, documentFileBean.entity.topic)
        // The time uses a four-digit year, slash-separated date and 24-hour clock. The same
        // pattern is used in bindWithPayloads, so both paths show the same format.
        holder.setTextById(
            R.id.tv_time,
            TimeUtils.getFormatTime(documentFileBean.entity.time, "yyyy/MM/dd HH:mm")
        )
        // count is shown as plain digits, with no label or padding.
        holder.setTextById(R.id.tv_count, documentFileBean.entity.count.toString())
        val icSelected = holder.findCachedView<ImageView>(R.id.ic_selected)
        // The selection marker is hidden while searching
        if (documentFileBean.isSearchState) {
            icSelected.visibility = View.GONE
            // Clearing the marker's selected state here means a later bind with search state off
            // has to set it again, which the else branch does.
            icSelected.isSelected = false
        } else {
            icSelected.visibility = View.VISIBLE
            icSelected.isSelected = documentFileBean.isSelected
        }


    }


    /**
     * Partial bind. It expects at least one payload and reads only the first. A payload that is
     * not a DocumentFileBean leaves the views as they are. Image, count and selection are never
     * touched here.
     */
    override fun bindWithPayloads(holder: ItemViewHolder, payloads: List<Any>) {
        val item = payloads[0]
        if (item is DocumentFileBean) {
            holder.setTextById(R.id.tv_title, item.entity.topic)
            holder.setTextById(
                R.id.tv_time,
                TimeUtils.getFormatTime(item.entity.time, "yyyy/MM/dd HH:mm")
            )
        }
    }
}
