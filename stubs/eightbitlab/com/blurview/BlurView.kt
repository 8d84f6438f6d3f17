/*
 * Replacement for BlurView (eightbitlab.com.blurview, not on Maven Central): draws a blurred copy
 * of what the root view shows behind it (the root drawn small, then scaled back up with filtering).
 */
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

interface BlurViewFacade {
    fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade
    fun setBlurRadius(radius: Float): BlurViewFacade
}

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), BlurViewFacade {
    private var root: ViewGroup? = null
    private var radius = 16f
    private var autoUpdate = true
    private var blurred: Bitmap? = null
    private var capturing = false
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    init {
        setWillNotDraw(false)
    }

    fun setupWith(rootView: ViewGroup): BlurViewFacade {
        root = rootView
        blurred = null
        invalidate()
        return this
    }

    override fun setBlurAutoUpdate(enabled: Boolean) = apply { autoUpdate = enabled }

    override fun setBlurRadius(radius: Float) = apply {
        this.radius = radius
        blurred = null
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        // While the root is captured this view leaves itself out.
        if (capturing) return
        val rootView = root
        if (rootView != null && width > 0 && height > 0 && (autoUpdate || blurred == null)) {
            // The radius only sets how small the root is drawn (radius 16 gives 1/32 size) before
            // it is stretched back with filtering; unlike BlurView, no blur algorithm is run over
            // the captured bitmap.
            val scale = 1f / (radius.coerceAtLeast(1f) * 2f)
            val small = Bitmap.createBitmap(
                (width * scale).toInt().coerceAtLeast(1), (height * scale).toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888
            )
            val here = IntArray(2).also { getLocationInWindow(it) }
            val there = IntArray(2).also { rootView.getLocationInWindow(it) }
            Canvas(small).apply {
                scale(scale, scale)
                translate((there[0] - here[0]).toFloat(), (there[1] - here[1]).toFloat())
                capturing = true
                try {
                    rootView.draw(this)
                } finally {
                    capturing = false
                }
            }
            blurred = small
        }
        blurred?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), paint) }
        super.draw(canvas)
    }
}
