/*
 * Carries out one deferred step of the scan and camera-preview screens, picked by taskType, using
 * three untyped arguments that each branch casts to its own types. Branches 8 and 9 close the scan
 * screen and open the result screen with an image path and text. Branch 10 fits the preview layout
 * to the screen height. Any other value builds CameraX preview and capture use cases and binds
 * them to the fragment's lifecycle. Results are shared by writing into the cast views (stage,
 * previewSize, cameraProvider, imageCapture, camera), so callers must pack the arguments in the
 * order of the branch they name.
 */
package androidx.camera.core.processing

import android.util.Size
import android.view.GestureDetector
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.fragment.app.FragmentActivity
import com.obrilix.counterking.ixrozo.scan.ScanImageActivityView
import com.obrilix.counterking.ixrozo.scanresult.ScanResultActivity
import com.obrilix.counterking.ixrozo.scranner.TextDataHolder
import com.obrilix.counterking.ixrozo.scranner.preview.CameraPreviewFragmentView
import com.obrilix.counterking.ixrozo.scranner.preview.TouchFocusListener
import com.obrilix.counterking.databinding.CjjswFragmentCameraPreviewLayoutBinding
import com.ixrozo.pay.utils.UiUtils
import com.google.common.util.concurrent.ListenableFuture
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.ExecutorsUtils
import kotlin.jvm.internal.Ref
import app.scan.preview.CameraTouchListener

/**
 * Runs one of several deferred actions, chosen by [taskType], on the captured objects [firstArg],
 * [secondArg] and [thirdArg].
 */
class ScanDispatchRunnable(
    @JvmField val firstArg: Any,
    @JvmField val secondArg: Any,
    @JvmField val thirdArg: Any,
    @JvmField val taskType: Int
) : Runnable {
    /**
     * Picks the action by taskType. The casts assume the three args were passed in the order and
     * types that branch expects; any mismatch throws ClassCastException.
     */
    override fun run() {
        when (taskType) {
            8 -> {
                val imgPath = secondArg as String
                // The text is read through the ref when this runs, not when the runnable is built;
                // a null element or a null textData sends an empty string.
                val curTextData = thirdArg as Ref.ObjectRef<*>
                (firstArg as ScanImageActivityView).run {
                    // The scan view is refreshed and moved to typeTwo before the result screen
                    // starts, and its activity is finished afterwards so going back does not
                    // return to it.
                    refreshUi()
                    stage = typeTwo
                    ScanResultActivity.startWithImage(
                        activity,
                        imgPath,
                        (curTextData.element as TextDataHolder?)?.textData ?: ""
                    )
                    activity.finish()
                }
            }
            9 -> {
                // Same flow as branch 8, but the text is a plain String fixed when the runnable
                // was built.
                val imgPath = secondArg as String
                val result = thirdArg as String
                (firstArg as ScanImageActivityView).run {
                    refreshUi()
                    stage = typeTwo
                    ScanResultActivity.startWithImage(activity, imgPath, result)
                    activity.finish()
                }
            }
            10 -> {
                val activity = secondArg as FragmentActivity
                val binding = thirdArg as CjjswFragmentCameraPreviewLayoutBinding
                (firstArg as CameraPreviewFragmentView).run {
                    // A paused view gets no layout changes at all.
                    if (!isPaused) {
                        val screenWidth = UiUtils.getScreenWidth(activity)
                        previewSize = Size(screenWidth, screenWidth)
                        val screenHeight = UiUtils.getScreenHeight(activity)
                        LogHelper.log("CameraPreview_FV", "screenHeight:${binding.rootView.height},screenHeight:${screenHeight}")
                        val rotIconHeight = UiUtils.dp2px(activity, 56f)
                        val lineHeight = UiUtils.dp2px(activity, 44f)
                        // This is the slack the top spacer can give up: 56dp minus 44dp, which is
                        // 36px at density 3.
                        val errorHeight = rotIconHeight - lineHeight
                        val bottomHeight = UiUtils.dp2px(activity, 126f)
                        // This is the height of a 4:3 preview at full width; dividing first
                        // truncates, so widths 1080 and 1081 both give 1440.
                        val ratioHeight = screenWidth / 3 * 4
                        val calculateHeight = (binding.statusBar.height) + rotIconHeight + ratioHeight + bottomHeight

                        // Shrink the top spacer first; if that is not enough, hide it and shrink the preview.
                        if (screenHeight <= calculateHeight) {
                            // This is the overflow in pixels. At density 3, with a 72px status bar
                            // and width 1080, the layout needs 72+168+1440+378 = 2058. A 2040
                            // screen gives 18, which fits in the 36 slack, so the spacer becomes
                            // 18. A 1980 screen gives 78, so the spacer is hidden and the preview
                            // becomes 1440-(78-36) = 1398.
                            val scale = calculateHeight - screenHeight
                            if (errorHeight >= scale) {
                                binding.topElasticSpace.layoutParams.run {
                                    height = errorHeight - scale
                                    // Reassigning the params makes the view lay out again with the
                                    // new height.
                                    binding.topElasticSpace.layoutParams = this
                                }
                            } else {
                                binding.topElasticSpace.visibility = View.GONE
                                binding.previewView.layoutParams.run {
                                    height = ratioHeight - (scale - errorHeight)
                                    binding.previewView.layoutParams = this
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Every taskType outside 0..10 lands here and binds the camera.
                val pv = firstArg as PreviewView
                val cameraProviderFuture = thirdArg as ListenableFuture<*>
                (secondArg as CameraPreviewFragmentView).run {
                    val preview = Preview.Builder()
                        .setTargetRotation(pv.display.rotation)
                        .build()
                        .apply {
                            setSurfaceProvider(pv.surfaceProvider)
                        }
                    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    // get() blocks this thread until the provider future completes; the provider
                    // is then kept on the view.
                    cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
                    // 1600x1200 is a 4:3 bound, matching the 4:3 height that branch 10 lays out.
                    val resolutionSelector = ResolutionSelector.Builder()
                        .setResolutionStrategy(ResolutionStrategy(Size(1600, 1200), 2))
                        .build()
                    LogHelper.log("CameraPreview_FV", "w:${pv.width},h:${pv.height}")
                    // Still capture favors quality, keeps the flash off and does its file I/O on
                    // the shared IO executor.
                    imageCapture = ImageCapture.Builder()
                            .setTargetRotation(pv.display.rotation)
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                        .setFlashMode(ImageCapture.FLASH_MODE_OFF)
                        .setIoExecutor(ExecutorsUtils.ioExecutor)
                        .setResolutionSelector(resolutionSelector)
                        .build()
                    // Clearing earlier bindings first lets this branch run again without use cases
                    // still bound from a previous run.
                    cameraProvider?.unbindAll()
                    // Binding to the fragment's lifecycle starts and stops the back camera with
                    // it; the resulting camera is kept on the view.
                    camera = cameraProvider?.bindToLifecycle(
                            fragment, cameraSelector,
                            preview, imageCapture
                        )
                    // Touches on the preview go through CameraTouchListener into a GestureDetector
                    // whose listener gets the preview and this view.
                    val gestureDetector = GestureDetector(
                        pv.context,
                        TouchFocusListener(pv, this)
                    )
                    pv.setOnTouchListener(CameraTouchListener(gestureDetector, this))
                }
            }
        }
    }
}
