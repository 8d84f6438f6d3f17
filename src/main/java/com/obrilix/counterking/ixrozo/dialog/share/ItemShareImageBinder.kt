/*
 * Binds each image path to a preview cell that Glide loads into the iv ShapeableImageView; each
 * cell's width is set to the screen width divided by 2.5, so about two and a half cells fit
 * across.
 */
package com.obrilix.counterking.ixrozo.dialog.share

import android.content.res.Resources
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.widget.adapter.itembinder2.BaseItemBinder
import com.obrilix.counterking.ixrozo.widget.adapter.itembinder2.ItemViewHolder
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

class ItemShareImageBinder(layoutId: Int) : BaseItemBinder<String>(layoutId) {
    override fun bindViewHolder(holder: ItemViewHolder, imgPath: String, positionInAdapter: Int) {
        // For example, a 1080 px wide screen gives 432 px cells.
        holder.itemView.layoutParams.width = (Resources.getSystem().displayMetrics.widthPixels / 2.5).toInt()
        val iv = holder.findCachedView<ShapeableImageView>(R.id.iv)
        Glide.with(iv.context).load(imgPath).into(iv)
    }

}
