/*
 * Callback that tells the fragment view to go back to its choice card, passing false.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

class BackChoiceCardAction(private val fragmentView: CameraPreviewFragmentView) : () -> Unit {
    override fun invoke() {
        fragmentView.backChoiceCardView(false)
    }
}
