/*
 * Replacement for the banner library (com.lib.banner): hands a banner's page changes, as real
 * positions, to the indicator's helper.
 */
package com.lib.banner.indictor

import androidx.viewpager2.widget.ViewPager2
import com.lib.banner.BannerAdapter

class PageChangeListenerAdapter(
    private val adapter: BannerAdapter,
    private val helper: PageChangedListenerHelper
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) = helper.onPageScrolled(0f, adapter.realPosition(position))
}
