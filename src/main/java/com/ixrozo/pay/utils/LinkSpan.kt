package com.ixrozo.pay.utils

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A link in the agreement texts: drawn in the given colour, without underline.
 */
abstract class LinkSpan(private val color: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
