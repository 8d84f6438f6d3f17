/*
 * Tracks single-finger touches on the camera preview and turns horizontal swipes into tab changes
 * on the camera indicator. Every event first goes to the gesture detector and triggers
 * performClick. The down and move points live in fields on the fragment, so that state carries
 * across calls. They are read on up and then reset to zero.
 */
package app.scan.preview

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.obrilix.counterking.ixrozo.scranner.preview.CameraPreviewFragmentView
import kotlin.math.absoluteValue

internal class CameraTouchListener (
    private val gestureDetector: GestureDetector,
    private val fragment: CameraPreviewFragmentView
)
    : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        v.performClick()

        // Events with more than one pointer skip the swipe tracking, though the gesture detector
        // has already seen them.
        if (event.pointerCount == 1) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // downY and downX hold the down point's y and x. moveY and moveX hold
                    // the latest move's y and x.
                    fragment.downY = event.y
                    fragment.downX = event.x
                }
                MotionEvent.ACTION_MOVE -> {
                    // A zero downY means no down was recorded, so the first move becomes the
                    // start point.
                    if (fragment.downY == 0f) {
                        fragment.downY = event.y
                        fragment.downX = event.x
                    }
                    fragment.moveY = event.y
                    fragment.moveX = event.x
                }
                MotionEvent.ACTION_UP -> {
                    val resultGroup = fragment.binding?.resultGroup
                    if (resultGroup != null && resultGroup.visibility != View.INVISIBLE) {
                        if (fragment.downY != 0f && fragment.moveY != 0f) {
                            // For a down at x 500 and a last move at x 300, the offset is -200. If
                            // that exceeds minSwipeDistance and the vertical travel is smaller,
                            // this leftward swipe selects the next tab; a rightward swipe selects
                            // the previous one.
                            val xMoveOffset = fragment.moveX - fragment.downX
                            // a horizontal swipe switches the camera tab
                            if (xMoveOffset.absoluteValue > fragment.minSwipeDistance) {
                                if (xMoveOffset.absoluteValue > (fragment.moveY - fragment.downY).absoluteValue) {
                                    if (xMoveOffset < 0) fragment.binding?.cameraIndicator?.selectNext()
                                    else fragment.binding?.cameraIndicator?.selectPrevious()
                                }
                            }
                        }
                    }
                    // Resetting on every up, even when no swipe fired, lets the zero check on move
                    // detect a missing down.
                    fragment.downY = 0f
                    fragment.downX = 0f
                    fragment.moveY = 0f
                    fragment.moveX = 0f
                }
            }
        }
        // Returning true consumes every event, including those with several pointers.
        return true
    }
}
