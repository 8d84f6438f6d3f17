/*
 * Shows the empty group, sets the card group's visibility for the current mode and puts the bitmap
 * into the thumbnail. It then posts a CameraTaskRunnable, with 0, on the thumbnail so that it runs
 * after work already queued on the UI thread.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import android.graphics.Bitmap
import android.view.View
import com.obrilix.counterking.databinding.CjjswFragmentCameraPreviewLayoutBinding
import app.scan.preview.CameraTaskRunnable

fun CameraPreviewFragmentView.showCapturedPreview(
    cjjswFragmentCameraPreviewLayoutBinding: CjjswFragmentCameraPreviewLayoutBinding,
    bitmap: Bitmap,
) {
    binding?.emptyGroup?.visibility = View.VISIBLE
    if (isCardMode) {
        // In card mode an already visible card group stays visible, and otherwise becomes
        // INVISIBLE, which keeps its space. Non-card mode uses GONE.
        if (binding?.cardGroup?.visibility != View.VISIBLE) {
            binding?.cardGroup?.visibility = View.INVISIBLE
        }
    } else {
        binding?.cardGroup?.visibility = View.GONE
    }
    cjjswFragmentCameraPreviewLayoutBinding.thumbnailImage.setImageBitmap(
        bitmap
    )
    cjjswFragmentCameraPreviewLayoutBinding.thumbnailImage.post(
        CameraTaskRunnable(
            this, cjjswFragmentCameraPreviewLayoutBinding, 0
        )
    )
}
