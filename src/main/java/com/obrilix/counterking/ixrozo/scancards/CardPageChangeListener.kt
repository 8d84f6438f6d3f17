/*
 * Keeps the cards screen in step with the pager: each selected page is stored as currentPage,
 * shown in the page number view, and then updateFilterSelection runs.
 */
package com.obrilix.counterking.ixrozo.scancards

import androidx.viewpager2.widget.ViewPager2

internal class CardPageChangeListener(
    private val activity: CardsActivityView
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.currentPage = position
        activity.viewBinding.pageNumberView.setCurrent(position)
        activity.updateFilterSelection()
    }
}
