/*
 * Back-press handler that ignores the callback it is given and passes the press on to the fragment
 * view's clickFinish.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import androidx.activity.OnBackPressedCallback

class BackPressedAction(private val fragmentView: CameraPreviewFragmentView) :
    (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragmentView.clickFinish()
    }
}
