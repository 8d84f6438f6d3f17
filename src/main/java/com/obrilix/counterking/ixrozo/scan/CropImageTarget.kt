/*
 * Glide target that passes a loaded bitmap to the activity's crop view and turns on its drag
 * limit.
 */
package com.obrilix.counterking.ixrozo.scan

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.talmevan.kitcommon.log.LogHelper

/**
 * 图片加载完成后设置到裁剪控件
 */
class CropImageTarget(
    private val activity: ScanImageActivityView,
    container: me.pqpo.smartcropperlib.view.CropImageView
) : com.bumptech.glide.request.target.CustomViewTarget<View, Bitmap>(container) {
    override fun onResourceReady(bitmap: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
        LogHelper.log(activity.logTag, "bitmap.width ${bitmap.width}bitmap.Height ${bitmap.height}")
        // Writes to activity.binding.cropImageView, not to the container passed to the
        // constructor.
        activity.binding.cropImageView.setImageToCrop(bitmap)
        activity.binding.cropImageView.setDragLimit(true)
    }

    /**
     * Clears and load failures do nothing, so the crop view keeps whatever image it already had.
     */
    override fun onResourceCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {}
}
