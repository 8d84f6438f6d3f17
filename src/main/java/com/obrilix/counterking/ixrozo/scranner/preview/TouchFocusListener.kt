/*
 * Handles taps on the camera preview. Each single tap moves the binding's albumButton so it is
 * centred on the touch point and clamped inside the preview, makes it fully opaque, and posts a
 * HideViewRunnable after 600 ms. It then asks the bound camera to focus and meter at the tapped
 * point. The indicator size is computed once from 60 dp and cached on the fragment view.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import com.talmevan.kitcommon.manager.KitCommManager
import app.scan.preview.HideViewRunnable

class TouchFocusListener(
    private val previewView: PreviewView,
    private val fragmentView: CameraPreviewFragmentView
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true claims the gesture, so the detector goes on to report onSingleTapUp.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y
        val eventX = e.x.toInt()
        val eventY = e.y.toInt()
        val fragmentBinding = fragmentView.binding
        if (fragmentBinding != null) {
            // Clears every pending post on this handler, so an earlier delayed runnable cannot act
            // on the new position.
            fragmentView.mainHandler.removeCallbacksAndMessages(null)
            // Zero means the size has not been computed yet; for example, 60 dp at density 3 gives
            // 180 px.
            if (fragmentView.focusIndicatorSize == 0) {
                fragmentView.focusIndicatorSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    60f,
                    KitCommManager.mApplication.resources.displayMetrics
                ).toInt()
            }
            //居中
            var targetX = eventX - fragmentView.focusIndicatorSize / 2f
            // For example, a tap at (20, 500) with a 180 px indicator gives (-70, 410), and the
            // left clamp below moves x to 0.
            var targetY = (eventY - fragmentView.focusIndicatorSize / 2f)
            //先限制边界
            if (targetX < 0) {
                targetX = 0f
            } else if (targetX + fragmentView.focusIndicatorSize > previewView.width) {
                // For example, in a 1080 px wide preview the indicator is placed at 900, so its
                // right edge lines up with the preview's edge.
                targetX = (previewView.width - fragmentView.focusIndicatorSize).toFloat()
            }
            if (targetY < 0) {
                targetY = 0f
            } else if (targetY + fragmentView.focusIndicatorSize > previewView.height) {
                targetY = (previewView.height - fragmentView.focusIndicatorSize).toFloat()
            }
            fragmentBinding.albumButton.translationX = targetX
            fragmentBinding.albumButton.translationY = targetY
            //显示自身
            fragmentBinding.albumButton.alpha = 1f
            //多少秒后自动隐藏
            fragmentView.mainHandler.postDelayed(HideViewRunnable(fragmentBinding), 600)
        }
        // Focusing runs even when the binding is null, using the raw float touch point rather than
        // the clamped indicator position.
        val meteringPointFactory = previewView.meteringPointFactory
        val focusPoint = meteringPointFactory.createPoint(x, y)
        val meteringAction = FocusMeteringAction.Builder(focusPoint).build()
        // If no camera is bound yet, the safe calls skip focusing silently.
        fragmentView.camera?.cameraControl?.startFocusAndMetering(meteringAction)
        return true
    }
}
