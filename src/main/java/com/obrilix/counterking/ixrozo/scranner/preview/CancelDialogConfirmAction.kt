/*
 * Same body as BackChoiceCardAction: calls backChoiceCardView(false) on the fragment view.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

class CancelDialogConfirmAction(private val fragmentView: CameraPreviewFragmentView) : () -> Unit {
    override fun invoke() {
        fragmentView.backChoiceCardView(false)
    }
}
