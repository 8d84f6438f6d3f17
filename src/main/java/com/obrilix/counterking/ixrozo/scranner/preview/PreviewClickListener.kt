/*
 * Handles every click in the camera preview through an integer code fixed at construction, so one
 * class serves many views. Each branch acts on the owning CameraPreviewFragmentView: it changes
 * layout visibility, sets isCardMode before calling updateModeViews, hands work to guide-gated or
 * confirm-gated actions, or toggles the torch. Any code outside 0 to 10 is treated as a shutter
 * press.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import com.obrilix.counterking.R
import android.view.View
import com.obrilix.counterking.identify.main.report.MainReporter
import com.obrilix.counterking.identify.main.report.TakePhotoFunction

class PreviewClickListener(
    private val fragment: CameraPreviewFragmentView,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.binding?.let {
                    it.previewContainer.visibility = View.GONE
                    it.resultGroup.visibility = View.INVISIBLE
                    it.panelTop.visibility = View.VISIBLE
                    it.maskView.visibility = View.VISIBLE
                    // The mask type maps inversely to the mode: 1 when isCardMode is true, 2 when
                    // it is false.
                    it.maskView.setCardType(if (!fragment.isCardMode) 2 else 1)
                }
            }
            1 -> {
                // Codes 1 and 2 set the mode explicitly instead of toggling it, so repeated taps
                // leave the same mode.
                fragment.isCardMode = true
                fragment.updateModeViews()
            }
            2 -> {
                fragment.isCardMode = false
                fragment.updateModeViews()
            }
            3 -> {
                fragment.binding?.let {
                    it.overlayContainer.visibility = View.GONE
                    it.guideAnimation.cancelAnimation()
                }
            }
            4 -> {
                fragment.binding?.let {
                    it.overlayContainer.visibility = View.GONE
                    it.guideAnimation.cancelAnimation()
                }
            }
            5 -> {
                fragment.clickFinish()
            }
            6 -> {
                fragment.whenGuideHidden(ChoiceAlbumPermissionAction(fragment))
            }
            7 -> {
                fragment.showGuideDialog(true)
            }
            8 -> {
                fragment.confirmCancelOrRun(BackChoiceCardAction(fragment))
            }
            9 -> {
                // Ignored when no photo has been captured, or while TakePhotoAnimListener still
                // marks the capture animation as running.
                if (fragment.capturedPhotos.isNotEmpty() && !fragment.isCaptureAnimating) {
                    fragment.openScanResults()
                    fragment.backChoiceCardView(true)
                }
            }
            10 -> {
                MainReporter.reportCameraClick(fragment.entrance, TakePhotoFunction.FLASH)
                // Flips torchState between 0 and 1; for example, 0 becomes 1, which selects the
                // open icon and turns the torch on.
                fragment.torchState = 1 - fragment.torchState
                // Drawable ids of the torch-off and torch-on icons
                val flashIcon = if (fragment.torchState == 0) {
                    R.drawable.cjjsw_ic_camera_flash_close
                } else {
                    R.drawable.cjjsw_ic_camera_flash_open
                }
                fragment.binding?.flashButton?.setImageResource(flashIcon)
                // With no bound camera, only the icon changes.
                fragment.camera?.cameraControl?.enableTorch(fragment.torchState == 1)
            }
            else -> {
                // Shutter presses are dropped once the capture limit is reached, and otherwise
                // wait until the guide is hidden.
                if (!fragment.isCaptureLimitReached()) {
                    fragment.whenGuideHidden(TakePhotoClickAction(view, fragment))
                }
            }
        }
    }
}
