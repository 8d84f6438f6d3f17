/*
 * Replacement for the subscription framework's image span (com.base.subscribe): an image centred
 * on the text line instead of sitting on its baseline.
 */
package com.base.subscribe.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class VerticalImageSpan(drawable: Drawable) : ImageSpan(drawable.apply {
    if (bounds.isEmpty) setBounds(0, 0, intrinsicWidth, intrinsicHeight)
}) {
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        canvas.save()
        canvas.translate(x, (top + bottom - d.bounds.height()) / 2f)
        d.draw(canvas)
        canvas.restore()
    }
}
