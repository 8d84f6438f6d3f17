/*
 * Click handler that opens the activity view's delete-page confirmation dialog.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.view.View

class CardCropDeleteClickAction(private val activity: CardCropActivityView) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.mDeleteDialog.show()
    }
}
