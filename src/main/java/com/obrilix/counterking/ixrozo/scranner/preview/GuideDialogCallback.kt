/*
 * Takes the three results of a guide check and lays out the camera preview to match. When the card
 * flag is false, it shows the switch-camera button and either fills the guide overlay from the
 * bean or hides it. When the card flag is true, it clears the thumbnail, card and option views and
 * shows the result layout. It also wires the title, toolbar and action views to
 * PreviewClickListener codes 0, 1 and 2.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import android.view.View
import com.obrilix.counterking.ixrozo.scranner.GuideDialogBean
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.ResourceUtil

class GuideDialogCallback(
    private val owner: CameraPreviewFragmentView
) : Function3<Boolean, Boolean, GuideDialogBean?, Unit> {

    override fun invoke(
        isNeedShow: Boolean,
        isNeedShowCard: Boolean,
        bean: GuideDialogBean?
    ) {
        LogHelper.log("CameraPreview_FV", "isNeedShow = $isNeedShow")
        LogHelper.log("CameraPreview_FV", "isNeedShowCard = $isNeedShowCard")
        LogHelper.log("CameraPreview_FV", "bean = $bean")

        // The card flag wins: isNeedShow and bean are read only when it is false.
        if (!isNeedShowCard) {
            owner.binding?.let {
                it.switchCameraButton.visibility = View.VISIBLE
                it.previewContainer.visibility = View.GONE
            }

            // This needs both a true isNeedShow and a non-null bean; a null bean hides the overlay
            // just as a false flag does.
            if (isNeedShow && bean != null) {
                // Without an attached context, the overlay is left as it was, neither shown nor
                // hidden.
                if (owner.fragment.context != null) {
                    owner.binding?.let {
                        it.overlayContainer.visibility = View.VISIBLE
                        it.resultText.text = ResourceUtil.getString(bean.titleResId)
                        it.tipText.text = ResourceUtil.getString(bean.descResId)
                        it.guideAnimation.setAnimation(bean.lottieFileName)
                        it.guideAnimation.playAnimation()
                        // Codes 3 and 4 both hide the overlay and cancel the Lottie animation, so
                        // tapping either view dismisses the guide.
                        it.coverImage.setOnClickListener(PreviewClickListener(owner, 3))
                        it.countText.setOnClickListener(PreviewClickListener(owner, 4))
                    }
                }
            } else {
                owner.binding?.let {
                    it.overlayContainer.visibility = View.GONE
                }
            }
        } else {
            owner.binding?.let {
                it.thumbnailImage.alpha = 0.0f
                it.cardGroup.visibility = View.GONE
                it.avatarImage.setImageDrawable(null)
                it.thumbnailImage.setImageDrawable(null)
                it.optionTwoText.visibility = View.GONE
                it.emptyGroup.visibility = View.GONE
                it.optionTwoText.text = ""
                it.overlayContainer.visibility = View.GONE
                it.switchCameraButton.visibility = View.GONE
                it.previewContainer.visibility = View.VISIBLE
                it.panelTop.visibility = View.GONE
                it.maskView.visibility = View.GONE
                it.resultGroup.visibility = View.VISIBLE
            }

            owner.binding?.titleText?.setOnClickListener(PreviewClickListener(owner, 0))
            // Runs after the title listener is set; the toolbar and action listeners call it again
            // after they set isCardMode.
            owner.updateModeViews()

            owner.binding?.toolbarLayout?.setOnClickListener(PreviewClickListener(owner, 1))
            owner.binding?.actionLayout?.setOnClickListener(PreviewClickListener(owner, 2))
        }
    }
}
