/*
 * Runs one of two main-thread jobs for the camera preview fragment, chosen by runMode, with target
 * cast to the matching type. Mode 0 records the capture time and plays a 500 ms animation that
 * shrinks the thumbnail and moves it onto the avatar image. Any other mode does nothing while the
 * fragment is paused. Otherwise it switches the preview to compatible mode and, once the camera
 * provider future completes, runs a ScanDispatchRunnable on the main executor.
 */
package app.scan.preview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import androidx.camera.core.processing.ScanDispatchRunnable
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.obrilix.counterking.ixrozo.scranner.preview.CameraPreviewFragmentView
import com.obrilix.counterking.ixrozo.scranner.preview.TakePhotoAnimListener
import com.obrilix.counterking.databinding.CjjswFragmentCameraPreviewLayoutBinding
import com.talmevan.kitcommon.utils.DimensionUtil

internal class CameraTaskRunnable(
    private val fragment: CameraPreviewFragmentView,
    private val target: Any,
    private val runMode: Int
)
    : Runnable {
    override fun run() {
        when (runMode) {
            0 -> {
                val binding = target as CjjswFragmentCameraPreviewLayoutBinding
                fragment.lastCaptureTime = System.currentTimeMillis()
                // thumbnail animation
                binding.thumbnailImage.apply {
                    alpha = 1.0f

                    // Sizes and window positions are read when the job runs, so it must run after
                    // layout; before layout, width and height are still zero.
                    val width = this.width
                    val height = this.height
                    val anchorPoint = IntArray(2)
                    this.getLocationInWindow(anchorPoint)

                    val avatarPoint = IntArray(2)
                    binding.avatarImage.getLocationInWindow(avatarPoint)

                    // shrinkWidth is how much the size animator takes off. For a 300 px thumbnail
                    // where 60 dp is 180 px, it is 120 px.
                    val shrinkWidth = width - DimensionUtil.dp2px(60)
                    val animSize = ValueAnimator.ofInt(width, DimensionUtil.dp2px(60))
                    animSize.addUpdateListener(TakePhotoUpdateListener(binding))

                    val moveToX = avatarPoint[0] - anchorPoint[0]
                    val objectAnimatorX = ObjectAnimator.ofFloat(
                        this,
                        "translationX",
                        0f,
                        moveToX.toFloat()
                    )
                    // The Y target is lowered by half the shrink, so with the 120 px example the
                    // thumbnail stops 60 px above the raw avatar offset.
                    val moveToY = avatarPoint[1] - anchorPoint[1]
                    val objectAnimatorY = ObjectAnimator.ofFloat(
                        this,
                        "translationY",
                        0f,
                        moveToY - shrinkWidth / 2f
                    )

                    fragment.animatorSet = AnimatorSet().apply {
                        // All three animators run together for 500 ms on a new set for this photo,
                        // which the fragment keeps to cancel it and to hold the shutter meanwhile.
                        play(animSize).with(objectAnimatorX).with(objectAnimatorY)
                        addListener(TakePhotoAnimListener(fragment, binding))
                        duration = 500L
                        start()
                    }

                }
            }
            else -> {
                val previewView = target as PreviewView
                if (!fragment.isPaused) {
                    previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE

                    // getInstance gives a future; the listener runs on the main executor once the
                    // provider is ready, and the ScanDispatchRunnable gets the view, the fragment,
                    // the future and the value 11.
                    val cameraProviderFuture = ProcessCameraProvider.getInstance(previewView.context)
                    cameraProviderFuture.addListener(
                        ScanDispatchRunnable(
                            previewView,
                            fragment,
                            cameraProviderFuture,
                            11
                        ),
                        ContextCompat.getMainExecutor(previewView.context)
                    )
                }
            }
        }
    }
}
