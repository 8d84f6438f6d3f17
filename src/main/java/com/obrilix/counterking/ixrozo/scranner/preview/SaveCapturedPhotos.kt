/*
 * Saves the full bitmap and the card bitmap, then records both paths together as one CameraTemp.
 * Both saves run before the enabled check, so the full photo is still written when the card result
 * is not enabled and nothing gets added.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import android.graphics.Bitmap
import com.obrilix.counterking.databinding.CjjswFragmentCameraPreviewLayoutBinding

fun CameraPreviewFragmentView.saveCapturedPhotos(
    cjjswFragmentCameraPreviewLayoutBinding: CjjswFragmentCameraPreviewLayoutBinding,
    bitmap: Bitmap,
    cardBitmap: Bitmap,
) {
    val capturedPhotoDataBean =
        savePhotoBitmap(cjjswFragmentCameraPreviewLayoutBinding, bitmap)
    val theCardImageTemp = saveCardPhoto(
        cjjswFragmentCameraPreviewLayoutBinding, cardBitmap
    )
    if (theCardImageTemp.enabled) {
        addCapturedPhoto(
            CameraTemp(
                capturedPhotoDataBean.path, theCardImageTemp.path
            )
        )
    }
}
