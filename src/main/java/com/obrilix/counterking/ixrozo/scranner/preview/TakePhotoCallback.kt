/*
 * Turns a CameraX in-memory capture into saved photos for the preview screen. Inside the
 * fragment's lifecycle scope it rotates the frame upright. In card type it crops the card area
 * drawn on the mask view, scaling it from preview coordinates to bitmap coordinates, and then
 * either keeps shooting or saves and tries to finish. In other types it saves the full photo and
 * opens the scan results. UI updates are posted to the main dispatcher, and the ImageProxy is
 * closed when the coroutine completes.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import android.graphics.Bitmap
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.lifecycle.lifecycleScope
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.scranner.ScannerPreviewPageManager
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TakePhotoCallback(private val fragmentView: CameraPreviewFragmentView) : ImageCapture.OnImageCapturedCallback() {

    override fun onCaptureSuccess(image: ImageProxy) {
        super.onCaptureSuccess(image)
        val lifecycleScope = fragmentView.fragment.lifecycleScope
        // The work only runs while the fragment's lifecycle is alive. If the binding is already
        // gone, the frame is just closed.
        lifecycleScope.launch {
            val fragmentBinding = fragmentView.binding
            if (fragmentBinding != null) {
                val rotationDegrees = image.imageInfo.rotationDegrees
                LogHelper.log("CameraPreview_FV", "take-photo-dress:$rotationDegrees")
                var sourceBitmap: Bitmap = image.toBitmap()
                val matrix = fragmentView.matrix
                //旋转并转正
                if (rotationDegrees != 0) {
                    matrix.reset()
                    matrix.postRotate(rotationDegrees.toFloat())
                    // The source region is the proxy's full width and height, so a 90 degree
                    // rotation turns a 4000x3000 frame into a 3000x4000 bitmap.
                    sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, image.width, image.height, matrix, true)
                }
                LogHelper.log("CameraPreview_FV", "bitmap-w:${sourceBitmap.width},h:${sourceBitmap.height}")

                //选择了卡片模式
                if (ScannerPreviewPageManager.isCardType()) {
                    val previewView = fragmentBinding.previewView
                    val previewViewWidth = previewView.width
                    val previewViewHeight = previewView.height
                    //因为裁剪后的矩形相对于 previewView 预览框的，但是用于裁剪的是拍照的原图，两者大小是不对等的
                    val sourceBitmapWidth = sourceBitmap.width
                    val sourceBitmapHeight = sourceBitmap.height
                    //计算卡片的Rect
                    val maskViewRect = fragmentBinding.maskView.cardRect
                    val cropRect = fragmentView.cropRect
                    cropRect.set(
                        maskViewRect.left,
                        maskViewRect.top,
                        maskViewRect.right,
                        maskViewRect.bottom
                    )
                    LogHelper.logDetail("CameraPreview_FV", "start - Rect:$cropRect")
                    // Each axis is scaled on its own. For example, a 3000x4000 bitmap behind a
                    // 1080x1440 preview gives about 2.78 for both, so a card left edge of 100 maps
                    // to about 278.
                    val scaleW = sourceBitmapWidth / previewViewWidth.toFloat()
                    val scaleH = sourceBitmapHeight / previewViewHeight.toFloat()
                    LogHelper.logDetail("CameraPreview_FV", "scaleW:$scaleW,scaleH:$scaleH")
                    //matrix已经被上面的旋转矩阵重新配置过了
                    matrix.reset()
                    matrix.setScale(scaleW, scaleH)
                    // mapRect rewrites cropRect in place in bitmap pixels; its boolean result is
                    // only logged.
                    val isAfterCompute = matrix.mapRect(cropRect)
                    LogHelper.logDetail("CameraPreview_FV", "end - Rect:$cropRect")
                    LogHelper.logDetail("CameraPreview_FV", "clip-card-isRect:$isAfterCompute")
                    // The scaled rect is truncated to ints. The crop must stay inside
                    // sourceBitmap, or createBitmap throws.
                    val clipBitmap = Bitmap.createBitmap(
                        sourceBitmap,
                        cropRect.left.toInt(),
                        cropRect.top.toInt(),
                        cropRect.width().toInt(),
                        cropRect.height().toInt()
                    )
                    // The count is taken before this shot is added: with 19 already stored in card
                    // mode, this capture is the 20th and ends the batch; in the other mode, any
                    // one stored photo ends it.
                    val isOverTotal = if (fragmentView.isCardMode) {
                        //卡片模式，当达到20张
                        fragmentView.capturedPhotos.size >= 19
                    } else {
                        //非卡片模式：当达到1张
                        fragmentView.capturedPhotos.size >= 1
                    }
                    //非卡片模式，或者卡片模式达到上限，则自动完成拍照
                    if (ScannerPreviewPageManager.isCardType() && !isOverTotal) {
                        // Below the limit, saving and the crop preview run in separate child
                        // coroutines, and the frame is closed before returning early.
                        launch {
                            fragmentView.saveCapturedPhotos(fragmentBinding, sourceBitmap, clipBitmap)
                        }
                        launch(Dispatchers.Main) {
                            fragmentView.showCapturedPreview(fragmentBinding, clipBitmap)
                        }
                        image.close()
                        return@launch
                    }
                    // At the limit, both bitmaps are saved in order, and the pair is recorded only
                    // if the card crop saved successfully.
                    val savePhoto = fragmentView.savePhotoBitmap(fragmentBinding, sourceBitmap)
                    val saveCardPhoto = fragmentView.saveCardPhoto(fragmentBinding, clipBitmap)
                    if (saveCardPhoto.enabled) {
                        fragmentView.addCapturedPhoto(CameraTemp(savePhoto.path, saveCardPhoto.path))
                    }
                    launch(Dispatchers.Main) {
                        if (saveCardPhoto.enabled) {
                            fragmentView.binding?.emptyGroup?.visibility = View.VISIBLE
                            if (fragmentView.isCardMode) {
                                fragmentView.tryFinishCapture(20)
                            } else {
                                fragmentView.tryFinishCapture(2)
                            }
                        } else {
                            showToast(R.string.capture_failed)
                        }
                    }
                } else {
                    // A non-card capture keeps the full upright bitmap with an empty crop path. A
                    // failed save shows a toast instead of opening the results.
                    val savePhoto = fragmentView.savePhotoBitmap(fragmentBinding, sourceBitmap)
                    if (savePhoto.enabled) {
                        fragmentView.addCapturedPhoto(CameraTemp(savePhoto.path, ""))
                    }
                    launch(Dispatchers.Main) {
                        if (savePhoto.enabled) {
                            fragmentView.openScanResults()
                        } else {
                            showToast(R.string.capture_failed)
                        }
                    }
                }

            }
            // Releases the frame after either branch finishes, so the capture buffer goes back to
            // the camera.
            image.close()
        }.invokeOnCompletion {
            // Also when the block threw or never ran because the lifecycle ended; closing twice is harmless.
            image.close()
        }
    }

    /**
     * An error only shows a toast; no photo is recorded and the callback's state is not touched.
     */
    override fun onError(exception: ImageCaptureException) {
        super.onError(exception)
        showToast(R.string.capture_failed)
    }
}
