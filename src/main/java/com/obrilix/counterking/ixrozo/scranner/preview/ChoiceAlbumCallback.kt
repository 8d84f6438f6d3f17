/*
 * Receives images picked from the album and stores them in pickedImages, which OnResumeAction
 * later turns into captured photos. It also sets pendingPayment, and does no other processing
 * itself.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import com.media.picker.PickCallBack
import com.media.picker.bean.ImageMedia
import com.talmevan.kitcommon.log.LogHelper

class ChoiceAlbumCallback(private val fragmentView: CameraPreviewFragmentView) : PickCallBack {
    override fun onPickResult(imageMedias: ArrayList<ImageMedia>) {
        LogHelper.i("CameraPreview_FV", "imageMedias = ${imageMedias.size}")
        // An empty pick leaves pickedImages and pendingPayment unchanged.
        if (imageMedias.isEmpty()) {
            return
        }
        //有结果了，往下处理吧
        LogHelper.i("CameraPreview_FV", "ImagePicker toCropFragmentImpl")
        // The picked list is stored as given and replaces any earlier pick.
        fragmentView.pickedImages = imageMedias
        fragmentView.pendingPayment = true
    }
}
