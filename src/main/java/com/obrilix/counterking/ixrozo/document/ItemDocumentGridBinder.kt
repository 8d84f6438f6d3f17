/*
 * Binds one document entry in grid form, using the grid_ view ids. It mirrors the list binder. A
 * full bind sets container selection, thumbnail, title, count, time and the selection marker, and
 * the marker is hidden and cleared in search state. A payload bind refreshes only title and time
 * from the first payload, so changes to image, count or selection need a full rebind.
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

class ItemDocumentGridBinder(type: Int) : BaseItemBinder<DocumentFileBean>(type) {
    /**
     * Sets every view on each call, so recycled grid cells carry no state over from their previous
     * bean.
     */
    override fun bindViewHolder(holder: ItemViewHolder, documentFileBean: DocumentFileBean, position: Int) {
        val cl = holder.findCachedView<ConstraintLayout>(R.id.grid_ll_item)
        // The container shows the bean's selection even while searching. Only the marker below is
        // hidden.
        cl.isSelected = documentFileBean.isSelected
        val sivImg = holder.findCachedView<ShapeableImageView>(R.id.grid_siv_img)
        // Glide loads imgPath into the grid thumbnail using the item view's context.
        Glide.with(holder.itemView.context)
            .load(documentFileBean.entity.imgPath)
            .into(sivImg)
        holder.setTextById(R.id.grid_tv_title, documentFileBean.entity.topic)
        holder.setTextById(R.id.grid_tv_count, documentFileBean.entity.count.toString())
        // Uses the same time pattern as bindWithPayloads, so full and partial binds format the
        // time alike.
        holder.setTextById(
            R.id.grid_tv_time,
            TimeUtils.getFormatTime(documentFileBean.entity.time, "yyyy/MM/dd HH:mm")
        )
        val icSelected = holder.findCachedView<ImageView>(R.id.grid_ic_selected)
        // The selection marker is hidden while searching
        if (documentFileBean.isSearchState) {
            icSelected.visibility = View.GONE
            icSelected.isSelected = false
        } else {
            icSelected.visibility = View.VISIBLE
            icSelected.isSelected = documentFileBean.isSelected
        }

    }


    /**
     * Expects a non-empty payload list and reads only its first element. Anything other than a
     * DocumentFileBean is ignored. Count, image and selection stay unchanged.
     */
    override fun bindWithPayloads(holder: ItemViewHolder, payloads: List<Any>) {
        val item = payloads[0]
        if (item is DocumentFileBean) {
            holder.setTextById(R.id.grid_tv_title, item.entity.topic)
            holder.setTextById(
                R.id.grid_tv_time,
                TimeUtils.getFormatTime(item.entity.time, "yyyy/MM/dd HH:mm")
            )
        }
    }
}
