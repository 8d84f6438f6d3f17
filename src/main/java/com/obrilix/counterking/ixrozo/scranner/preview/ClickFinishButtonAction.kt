/*
 * Finishes the hosting activity, and does nothing if the fragment is not attached to one.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

class ClickFinishButtonAction(private val fragmentView: CameraPreviewFragmentView) : () -> Unit {
    override fun invoke() {
        fragmentView.fragment.activity?.finish()
    }
}
