/*
 * Builds a vertical title bar in code: a StatusBar view on top, then a 48dp-high row with a back
 * icon and a title text. The back and title views exist from construction, so the setters work
 * before setup, but nothing shows until setup adds the children. After that, the setters change
 * those same two views.
 */
package com.obrilix.counterking.identify.base.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obrilix.counterking.R
import com.talmevan.kitcommon.utils.DimensionUtil
import com.talmevan.kitcommon.widget.StatusBar

/**
 * The AI pages' title bar: a status bar spacer over a row with the back button and the title.
 */
class AIToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val backButton = ImageView(context)
    private val titleText = TextView(context)

    init {
        orientation = VERTICAL
    }

    /** Adds the spacer and the row; a second call does nothing. */
    fun setup() {
        if (childCount > 0) return
        // 48dp is both the row height and the back icon's square size, and the icon is padded by a
        // quarter of that on each side. For example, if 48dp converts to 144px, the padding is
        // 36px and the image gets 72px.
        val size = DimensionUtil.dp2px(48)
        addView(StatusBar(context))
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            backButton.setPadding(size / 4, size / 4, size / 4, size / 4)
            backButton.setImageResource(R.drawable.cjjsw_ic_back_black)
            addView(backButton, LayoutParams(size, size))
            titleText.textSize = 17f
            titleText.setTextColor(Color.BLACK)
            addView(titleText)
        }, LayoutParams(LayoutParams.MATCH_PARENT, size))
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    fun setTitle(@StringRes title: Int) {
        titleText.setText(title)
    }

    /**
     * This sets the background of the whole LinearLayout, which sits behind both the spacer and
     * the row.
     */
    fun setStatusBarColor(color: Int) = setBackgroundColor(color)

    fun setTitleColor(color: Int) = titleText.setTextColor(color)

    fun setBackBtnImage(@DrawableRes image: Int) = backButton.setImageResource(image)

    fun setBackListener(listener: () -> Unit) = backButton.setOnClickListener { listener() }
}
