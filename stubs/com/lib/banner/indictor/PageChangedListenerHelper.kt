/*
 * Replacement for the banner library (com.lib.banner): marks the dot of the shown page.
 */
package com.lib.banner.indictor

class PageChangedListenerHelper(private val indicator: BannerIndicator) {
    fun onPageScrolled(offset: Float, position: Int) {
        indicator.selectedIndex = if (offset > 0.5f) position + 1 else position
        indicator.refreshDotsColors()
    }
}
