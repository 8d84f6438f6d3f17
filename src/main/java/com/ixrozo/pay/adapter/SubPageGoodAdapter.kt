/*
 * Shows review cards in a banner. Each element of list is cast to UerGoodBean and bound into an
 * inflated item layout. Glide loads the avatar and the star icon, and the name and message are
 * looked up as string resources.
 */
package com.ixrozo.pay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrozo.pay.R
import com.ixrozo.pay.bean.UerGoodBean
import com.ixrozo.pay.databinding.ItemSubPageGoodLayoutBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lib.banner.BannerAdapter

/**
 * Banner adapter showing the user reviews (header, name, message and star icon).
 */
class SubPageGoodAdapter(val list: List<Any>) : BannerAdapter() {

    class BannerViewHolder(val binding: ItemSubPageGoodLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * onBindView uses position as a direct index into list, so every position it receives must
     * fall below this count.
     */
    override fun getRealCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sub_page_good_layout, parent, false)
        return BannerViewHolder(ItemSubPageGoodLayoutBinding.bind(root))
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BannerViewHolder
        // Every element of list must be a UerGoodBean; any other type throws ClassCastException at
        // this cast.
        val subPageGoodEntity = list[position] as UerGoodBean
        val itemSubPageGoodIvHeader = holder.binding.itemSubPageGoodIvHeader
        val context = holder.binding.root.context
        // DiskCacheStrategy.NONE keeps the header image out of Glide's disk cache, so it is not
        // read back from disk on later binds.
        Glide.with(context)
            .load(subPageGoodEntity.header)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(itemSubPageGoodIvHeader)
        val tvName = holder.binding.itemSubPageGoodTvName
        // name and msg hold string resource ids, not text, so they are resolved through the
        // context.
        tvName.text = context.getString(subPageGoodEntity.name)
        val tvMsg = holder.binding.itemSubPageGoodTvMsg
        tvMsg.text = context.getString(subPageGoodEntity.msg)
        val starIv = holder.binding.itemSubPageGoodIvStar
        Glide.with(context)
            .load(R.drawable.ic_sub_page_star)
            .into(starIv)
    }


}
