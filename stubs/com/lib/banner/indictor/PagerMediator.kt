/*
 * Replacement for the banner library (com.lib.banner): what an indicator knows of its banner.
 */
package com.lib.banner.indictor

import androidx.viewpager2.widget.ViewPager2
import com.lib.banner.BannerAdapter

class PagerMediator(val viewPager: ViewPager2, val adapter: BannerAdapter) {
    var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    fun currentItem(): Int = adapter.realPosition(viewPager.currentItem)
}
