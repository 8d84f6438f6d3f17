/*
 * Replacement for the banner library (com.lib.banner): a row of dots, one per real banner page;
 * refreshing runs app.banner.BannerIndicatorTask, which fits the dots to the pages.
 */
package com.lib.banner.indictor

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.banner.BannerIndicatorTask

abstract class BaseBannerIndicator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val dots = mutableListOf<View>()
    var pager: Any? = null
    var dotsSize = 6 * resources.displayMetrics.density
    var selectedIndex = 0
    var dotsColor = 0x66FFFFFF
    var selectedDotColor = 0xFFFFFFFF.toInt()

    abstract fun addDots(count: Int)

    fun refreshDots() {
        if (pager != null) post(BannerIndicatorTask(this, 2))
    }

    fun refreshDotsColors() = dots.forEachIndexed { i, dot ->
        dot.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(if (i == selectedIndex) selectedDotColor else dotsColor)
        }
    }
}
