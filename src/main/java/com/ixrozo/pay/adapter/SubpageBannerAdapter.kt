/*
 * Shows subscription-page banners whose layout and images are fixed by the plan page.
 * onCreateViewHolder picks one of two view bindings and wraps it in BannerViewHolder. onBindView
 * then branches on that binding's runtime type, not on planPage, so the two stay in step only
 * because both follow the same planPage. Glide loads the images, and the item3 texts are resolved
 * from string resource ids.
 */
package com.ixrozo.pay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixrozo.pay.databinding.LayoutSubBannerItem3Binding
import com.ixrozo.pay.databinding.LayoutSubBannerItemBinding
import com.ixrozo.pay.manager.SubPageLocalDataManager
import com.ixrozo.pay.ui.PlanPageEnum
import com.bumptech.glide.Glide
import com.lib.banner.BannerAdapter
import com.talmevan.kitcommon.manager.KitCommManager

/**
 * Both the layout and the image list depend on planPage. Only PLAN_THREE gets the item3 layout with a
 * mask and texts.
 */
class SubpageBannerAdapter(private val planPage: PlanPageEnum) : BannerAdapter() {

    /**
     * Chosen once at construction. PLAN_THREE uses bannerPlanImages and every other page uses
     * bannerImages.
     */
    private val banners = when (planPage) {
        PlanPageEnum.PLAN_THREE -> SubPageLocalDataManager.bannerPlanImages
        else -> SubPageLocalDataManager.bannerImages
    }

    /**
     * For PLAN_THREE, bannerMaskImages and bannerTexts are read at the same position. They must be at
     * least this long or binding throws.
     */
    override fun getRealCount(): Int {
        return banners.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This choice must match onBindView, which casts any binding other than item3 to
        // LayoutSubBannerItemBinding.
        val binding: ViewBinding = when (planPage) {
            PlanPageEnum.PLAN_THREE -> {
                LayoutSubBannerItem3Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
            else -> {
                LayoutSubBannerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
        }
        // The holder keeps the binding so that onBindView can check its concrete type.
        return BannerViewHolder(binding)
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        val bannerHolder = holder as BannerViewHolder
        val binding = bannerHolder.binding
        when (binding) {
            is LayoutSubBannerItem3Binding -> {
                binding.subBannerIv.run {
                    Glide.with(bannerHolder.itemView.context)
                            .load(banners[position])
                            .into(this)
                }

                binding.bottomMask.run {
                    Glide.with(context)
                            .load(SubPageLocalDataManager.bannerMaskImages[position])
                            .into(this)
                }
                // Each bannerTexts entry holds a title resource id first and a description
                // resource id second.
                bind(binding, position, SubPageLocalDataManager.bannerTexts[position])
            }
            else -> {
                // Only two binding types are created, so this cast holds; any other type would
                // throw ClassCastException.
                val itemBinding = binding as LayoutSubBannerItemBinding
                itemBinding.subBannerIv.run {
                    Glide.with(bannerHolder.itemView.context)
                            .load(banners[position])
                            .into(this)
                }
            }
        }

    }

    private fun bind(itemBinding: LayoutSubBannerItem3Binding, position: Int, pair: Pair<Int, Int>) {
        // The strings come from the context held by KitCommManager, not from the item view's
        // context.
        itemBinding.subTitle.text = KitCommManager.getContext().getString(pair.first)
        itemBinding.subDesc.text = KitCommManager.getContext().getString(pair.second)
    }

    inner class BannerViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

}
