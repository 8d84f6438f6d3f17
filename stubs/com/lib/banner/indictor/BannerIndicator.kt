/*
 * Replacement for the banner library (com.lib.banner): the dot indicator laid out in a row.
 */
package com.lib.banner.indictor

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

class BannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseBannerIndicator(context, attrs) {
    val linearLayout = LinearLayout(context).also {
        it.gravity = Gravity.CENTER
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun addDots(count: Int) = repeat(count) {
        val dot = View(context)
        linearLayout.addView(dot, LinearLayout.LayoutParams(dotsSize.toInt(), dotsSize.toInt()).apply {
            marginStart = (dotsSize / 2).toInt()
            marginEnd = (dotsSize / 2).toInt()
        })
        dots.add(dot)
    }
}
