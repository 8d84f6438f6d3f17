/*
 * Keeps the activity's position, the page counter and the crop-button label in step with each page
 * ViewPager2 selects.
 */
package com.obrilix.counterking.ixrozo.scancards

import androidx.viewpager2.widget.ViewPager2

class CardCropPageChangeCallback(private val activity: CardCropActivityView) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.position = position
        activity.mViewBinding.pageNumberView.setCurrent(activity.position)
        activity.updateSelectText()
    }
}
