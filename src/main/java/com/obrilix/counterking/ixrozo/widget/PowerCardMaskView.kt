package com.obrilix.counterking.ixrozo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Dims the camera preview outside a card-shaped window. [cardRect] is that window in view
 * coordinates, the part of the photo cut out as the card. Card types: 1 multi-card, 2 ID front,
 * 3 ID back.
 */
class PowerCardMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    val cardRect = RectF()
    var cardType = 1
        private set

    private val dimPaint = Paint().apply { color = Color.argb(0x99, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val hole = Path()

    fun setCardType(type: Int) {
        cardType = type
        framePaint.color = if (type == 3) Color.YELLOW else Color.WHITE
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // An ID-1 card (85.6 x 54 mm) across 85% of the width, centred.
        val cardWidth = w * 0.85f
        val cardHeight = cardWidth * 54f / 85.6f
        cardRect.set((w - cardWidth) / 2, (h - cardHeight) / 2, (w + cardWidth) / 2, (h + cardHeight) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        hole.reset()
        hole.fillType = Path.FillType.EVEN_ODD
        hole.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        hole.addRect(cardRect, Path.Direction.CW)
        canvas.drawPath(hole, dimPaint)
        canvas.drawRect(cardRect, framePaint)
    }
}
