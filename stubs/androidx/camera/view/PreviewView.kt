/*
 * Stand-in for CameraX's PreviewView (androidx.camera:camera-view): shows what the stand-in camera
 * sees and turns view coordinates into metering points.
 */
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.lifecycle.StandInCamera

class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    enum class ImplementationMode { PERFORMANCE, COMPATIBLE }

    var implementationMode = ImplementationMode.PERFORMANCE

    private val screen = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(screen, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    val meteringPointFactory: MeteringPointFactory
        get() = MeteringPointFactory(width.toFloat(), height.toFloat())

    /**
     * Each surface request shows StandInCamera.scene as a still image rather than the live camera
     * stream that CameraX shows.
     */
    val surfaceProvider = Preview.SurfaceProvider { screen.setImageBitmap(StandInCamera.scene) }
}
