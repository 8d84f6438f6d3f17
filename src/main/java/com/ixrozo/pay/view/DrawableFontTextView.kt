/*
 * Draws up to four drawables (left, top, right, bottom) around the text of a FontTextview, each at
 * a fixed size read from XML attributes. The constructor fills three parallel four-slot arrays,
 * and onDraw reads them on every frame. onDraw first shifts the canvas so that the text and its
 * drawables sit centered as one group. It then lets the superclass draw the text and places each
 * drawable relative to the view's padded center and the measured text width.
 */
package com.ixrozo.pay.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import com.base.subscribe.widget.FontTextview
import com.ixrozo.pay.R

class DrawableFontTextView : FontTextview {
    /**
     * The slot order 0 left, 1 top, 2 right, 3 bottom is shared by all three arrays, and a null
     * slot means that side has no drawable.
     */
    val drawables: Array<Drawable?> = arrayOfNulls(4)
    /**
     * Sizes are in pixels and default to 0 when the attribute is absent, which gives that drawable
     * empty bounds.
     */
    val drawableWidths = IntArray(4)
    val drawableHeights = IntArray(4)

    /**
     * Delegates with the platform textViewStyle as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // Text must be centered, because onDraw places the drawables around the view's center
        // rather than around the text's actual position.
        gravity = Gravity.CENTER


        // 获得我们所定义的自定义样式属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView)
        drawables[0] = typedArray.getDrawable(R.styleable.DrawableTextView_leftDrawable)
        drawables[1] = typedArray.getDrawable(R.styleable.DrawableTextView_topDrawable)
        drawables[2] = typedArray.getDrawable(R.styleable.DrawableTextView_rightDrawable)
        drawables[3] = typedArray.getDrawable(R.styleable.DrawableTextView_bottomDrawable)

        drawableWidths[0] = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_leftDrawableWidth, 0)
        drawableWidths[1] = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_topDrawableWidth, 0)
        drawableWidths[2] = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_rightDrawableWidth, 0)
        drawableWidths[3] = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_bottomDrawableWidth, 0)

        drawableHeights[0] = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_leftDrawableHeight, 0)
        drawableHeights[1] = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_topDrawableHeight, 0)
        drawableHeights[2] = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_rightDrawableHeight, 0)
        drawableHeights[3] = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_bottomDrawableHeight, 0)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) { // 得到文字与drawable的间距
        val space = this.compoundDrawablePadding

        val left = drawables[0] // 得到文字左边的图片
        val top = drawables[1] // 得到文字上面的图片
        val right = drawables[2] // 得到文字右边的图片
        val bottom = drawables[3] // 得到文字下面的图片

        var offsetX = 0 // 绘制图片时x的偏移量
        var offsetY = 0 // 绘制图片时y的偏移量

        // With both drawables present, the group's center sits off the view center by half their
        // width difference: left 40 and right 20 gives offsetX 10. With only a left drawable of
        // width 40 and space 8, the group spans from the text's right edge to 48 px past its left
        // edge, so offsetX is 24.
        if (left != null && right != null) {        // 文字左右两侧都有图片，偏移量为二者宽度之差除以2
            offsetX = (drawableWidths[0] - drawableWidths[2]) / 2
        } else if (left != null) {        // 文字左侧有图片，偏移量为文字左侧图片宽度加上间距之和除以2
            offsetX = (drawableWidths[0] + space) / 2
        } else if (right != null) {        // 文字右侧有图片，偏移量为文字右侧图片宽度加上间距之和除以2的相反数
            offsetX = -(drawableWidths[2] + space) / 2
        }

        if (top != null && bottom != null) {        // 文字上下两侧都有图片，偏移量为二者高度之差除以2
            // For example, top 30 and bottom 10 give offsetY 10, and a lone top drawable shifts
            // the group down by half of its height plus the spacing.
            offsetY = (drawableHeights[1] - drawableHeights[3]) / 2
        } else if (top != null) {
            // 文字上侧有图片，偏移量为文字上侧图片高度加上间距之和除以2
            offsetY = (drawableHeights[1] + space) / 2
        } else if (bottom != null) {    // 文字下侧有图片，偏移量为文字下侧图片高度加上间距之和除以2的相反数
            offsetY = -(drawableHeights[3] + space) / 2
        }

        // The translation is never undone before the drawables are drawn, so the text and the
        // drawables move together.
        canvas.translate(offsetX.toFloat(), offsetY.toFloat())        // 画布平移
        super.onDraw(canvas)

        // This is the center of the padded content area, and integer division truncates it.
        val centerX = ((paddingLeft + width - paddingRight) / 2).toFloat()
        val centerY = ((paddingTop + height - paddingBottom) / 2).toFloat()
        // Empty text is measured by its hint instead, and the width is measured as a single line.
        val textWidth = paint.measureText(if (text.toString().isEmpty()) hint.toString() else text.toString())
        val halfTextWidth = textWidth / 2
        val fm = getPaint().fontMetrics
        // The line box runs from ascent to descent, and the top and bottom drawables sit outside
        // it.
        val lineHeight = fm.descent - fm.ascent
        val halfLineHeight = lineHeight / 2

        if (left != null) {
            // The left drawable's right edge ends space pixels before the text's left edge, and it
            // is vertically centered on centerY.
            val x = (centerX - space - halfTextWidth - drawableWidths[0]).toInt()
            val y = (centerY - drawableHeights[0] / 2).toInt()
            left.setBounds(x, y, x + drawableWidths[0], y + drawableHeights[0])
            canvas.save()
            left.draw(canvas)
            canvas.restore()
        }
        if (right != null) {
            // The right drawable starts space pixels past the text's right edge.
            val x = (halfTextWidth + centerX + space).toInt()
            val y = (centerY - drawableHeights[2] / 2).toInt()
            right.setBounds(x, y, drawableWidths[2] + x, drawableHeights[2] + y)
            canvas.save()
            right.draw(canvas)
            canvas.restore()
        }
        if (top != null) {
            val x = (centerX - drawableWidths[1] / 2).toInt()
            // Here y is the top drawable's bottom edge, so its bounds extend upward by its height.
            val y = (centerY - halfLineHeight - space).toInt()
            top.setBounds(x, y - drawableHeights[1], drawableWidths[1] + x, y)
            canvas.save()
            top.draw(canvas)
            canvas.restore()
        }
        if (bottom != null) {
            val x = (centerX - drawableWidths[3] / 2).toInt()
            // Here y is the bottom drawable's top edge, space pixels below the line box.
            val y = (centerY + halfLineHeight + space).toInt()
            bottom.setBounds(x, y, drawableWidths[3] + x, drawableHeights[3] + y)
            canvas.save()
            bottom.draw(canvas)
            canvas.restore()
        }
    }
}
