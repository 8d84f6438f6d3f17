/*
 * Replacement for the banner library (com.lib.banner): a ViewPager2 adapter that loops over its
 * real items, so the banner can scroll on past the last one.
 */
package com.lib.banner

import androidx.recyclerview.widget.RecyclerView

abstract class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getRealCount(): Int

    abstract fun onBindView(holder: RecyclerView.ViewHolder, position: Int)

    override fun getItemCount(): Int = getRealCount().let { if (it > 1) it * LOOPS else it }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindView(holder, realPosition(position))

    fun realPosition(position: Int): Int = getRealCount().let { if (it == 0) 0 else position % it }

    /** A page in the middle of the loop, whose real position is 0. */
    fun startPosition(): Int = getRealCount() * (LOOPS / 2)

    companion object {
        const val LOOPS = 200
    }
}
