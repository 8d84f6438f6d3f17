/*
 * Turns album picks held in pickedImages into CameraTemp entries, merges them into capturedPhotos,
 * then decides the next step. Card-type pages add picks only while the count is under a cap, which
 * is 20 in card mode and 2 otherwise, and then try to finish capture. Other pages replace all
 * captured photos and open the scan results. The Boolean argument is not used.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import android.view.View
import com.obrilix.counterking.ixrozo.scranner.ScannerPreviewPageManager

class OnResumeAction(private val fragmentView: CameraPreviewFragmentView) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // Nothing happens once the capture limit is reached. A null pickedImages list also adds
        // nothing.
        fragmentView.takeIf { !it.isCaptureLimitReached() }?.run {
            pickedImages?.let { imageMedias ->
                imageMedias.map {
                    // Each picked URI string fills both paths of the CameraTemp.
                    CameraTemp(it.uri.toString(), it.uri.toString())
                }
            }.also { list ->
                list?.let {
                    if (ScannerPreviewPageManager.isCardType()) {
                        if (isCardMode) {
                            // The cap is checked before adding, so a whole pick can push the count
                            // past it. For example, 19 photos plus 5 picks gives 24.
                            if (capturedPhotos.size < 20) {
                                capturedPhotos.addAll(list)
                            }
                        } else {
                            if (capturedPhotos.size < 2) {
                                capturedPhotos.addAll(list)
                            }
                        }
                    } else {
                        // Non-card pages keep only the latest pick.
                        capturedPhotos.clear()
                        capturedPhotos.addAll(list)
                    }
                    // UI updates and navigation need at least one photo and an attached activity.
                    if (capturedPhotos.isNotEmpty() && fragment.activity != null) {
                        if (ScannerPreviewPageManager.isCardType()) {
                            binding?.emptyGroup?.visibility = View.VISIBLE
                            if (isCardMode) {
                                tryFinishCapture(capturedPhotos.size)
                            } else {
                                // Card type 3 is set on the mask only with 1 or 2 photos. This
                                // branch always passes 2 to tryFinishCapture, while card mode
                                // passes the real count.
                                if (capturedPhotos.size <= 2) {
                                    if (capturedPhotos.size >= 1) {
                                        binding?.maskView?.setCardType(3)
                                    }
                                    updatePreviewBar(false)
                                }
                                tryFinishCapture(2)
                            }
                        } else {
                            openScanResults()
                        }
                    }
                }
            }
        }
    }
}
