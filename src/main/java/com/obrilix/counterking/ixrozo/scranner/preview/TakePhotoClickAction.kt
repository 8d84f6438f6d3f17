/*
 * Shutter handler. On card-type pages it first runs PayHelper's free-use check for "card", and
 * FreeUseResultAction takes the photo once that check calls back. Other pages take the photo at
 * once.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import android.view.View
import com.obrilix.counterking.ixrozo.scranner.ScannerPreviewPageManager
import com.ixrozo.pay.PayHelper

class TakePhotoClickAction(
    private val view: View,
    private val fragmentView: CameraPreviewFragmentView
) : () -> Unit {
    override fun invoke() {
        if (ScannerPreviewPageManager.isCardType()) {
            PayHelper.checkFreeUse(
                view.context,
                "card",
                FreeUseResultAction(fragmentView),
                null
            )
        } else {
            fragmentView.takePhoto()
        }
    }
}
