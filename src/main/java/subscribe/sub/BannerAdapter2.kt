/*
 * Abstract adapter that repeats a banner list to look endless. Subclasses create
 * BannerViewHolders, and binding maps each position back to a banner and loads its image with
 * Glide.
 */
package subscribe.sub

import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.bean.BannerInfo
import com.bumptech.glide.Glide

abstract class BannerAdapter2(val banners: List<BannerInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var spanCount = 2

    private fun loopItemCount(): Int {
        val itemCount = banners.size
        // With more than one banner, the count is spanCount (at least 2) times the list size, so 5
        // banners at spanCount 3 give 15; one banner gives 1, and none gives 0.
        val total =
            (if (isSingleItem()) spanCount.takeIf { it > 2 } ?: 3
            else spanCount.takeIf { it >= 2 } ?: 2) * itemCount
        return if (isSingleItem()) 1 else when {
            total <= 0 -> 0
            total >= 3 -> total
            else -> 3
        }
    }

    override fun getItemCount(): Int {
        return loopItemCount()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val size = banners.size
        var index = position
        index %= size
        (holder as BannerViewHolder).run {
            val banner: BannerInfo = banners[index]
            Glide.with(itemView.context).load(banner.imgRes).into(binding.icon)
        }
    }

    fun isSingleItem() = banners.size == 1
}
