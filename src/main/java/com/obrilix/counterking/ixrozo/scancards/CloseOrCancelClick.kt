/*
 * Close-button handler: when exporting is set it finishes the activity at once; otherwise it shows
 * the cancel dialog.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.view.View

internal class CloseOrCancelClick(
    private val activityView: CardsActivityView
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (activityView.exporting) {
            activityView.activity.finish()
        } else {
            activityView.cancelDialog.show()
        }
    }
}
