package com.talmevan.kitcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.talmevan.kitcommon.utils.ScreenUtil

/**
 * An empty view as tall as the status bar, for screens drawn under it.
 */
class StatusBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), ScreenUtil.getStatusBarHeight())
    }
}
