package com.obrilix.counterking.ixrozo.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Repeats the configured texts in rows tilted by 45 degrees over [area]. The area is larger than
 * the card it covers, so the tilted rows still reach every corner; the view clips the rest.
 */
class ScannerWaterMarkDrawable(private val area: Rect) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var data: ScannerWaterMarkerConfig? = null
        set(value) {
            field = value
            invalidateSelf()
        }

    fun setConfig(config: ScannerWaterMarkerConfig) {
        data = config
    }

    override fun draw(canvas: Canvas) {
        val config = data ?: return
        if (config.texts.isEmpty()) return
        paint.color = config.textColor
        paint.textSize = config.textSize.toFloat()
        val lineHeight = paint.fontSpacing
        val rowStep = lineHeight * config.rowSpacing.coerceAtLeast(1)
        canvas.save()
        canvas.rotate(-45f, area.exactCenterX(), area.exactCenterY())
        var y = area.top + lineHeight
        var row = 0
        while (y < area.bottom) {
            val text = config.texts[row % config.texts.size]
            val step = paint.measureText(text) + lineHeight * 2
            // Every second row is shifted by half a step so the texts do not stand in columns.
            var x = area.left + if (row % 2 == 1) step / 2 else 0f
            while (x < area.right) {
                canvas.drawText(text, x, y, paint)
                x += step
            }
            y += rowStep
            row++
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
