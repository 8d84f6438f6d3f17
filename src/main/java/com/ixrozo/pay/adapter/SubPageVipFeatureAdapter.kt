/*
 * Shows a fixed list of VIP features, one row each, through a view-binding holder. Each row takes
 * its text from a string resource id and loads its icon with Glide.
 */
package com.ixrozo.pay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrozo.pay.bean.VipFeatureBean
import com.ixrozo.pay.databinding.ItemSubPageVipFeatureLayoutBinding
import com.bumptech.glide.Glide

class SubPageVipFeatureAdapter(val list: List<VipFeatureBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class ItemVipFeatureViewHolder(val binding: ItemSubPageVipFeatureLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
       return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ItemVipFeatureViewHolder.
        val featureHolder = holder as ItemVipFeatureViewHolder
        val bean = list[position]
        // bean.info is used as a string resource id and resolved with the row's context.
        featureHolder.binding.itemSubVipFeatureTv.text = featureHolder.binding.root.context.getString(bean.info)
        // Glide loads bean.icon into the row's image view, with its request tied to the item
        // view's context.
        Glide.with(featureHolder.itemView.context).load(bean.icon).into(featureHolder.binding.itemSubVipFeatureIv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return ItemVipFeatureViewHolder(
           ItemSubPageVipFeatureLayoutBinding.inflate(
               LayoutInflater.from(parent.context),
               parent,
               false
           )
       )
    }

}
