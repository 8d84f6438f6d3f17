/*
 * Shows the rename dialog after setting its currentName to the activity's fileName.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.view.View

internal class ShowRenameDialogClick(
    private val activityView: CardsActivityView
) : (View) -> Unit {

    override fun invoke(view: View) {
        activityView.renameDialog.currentName = activityView.fileName
        activityView.renameDialog.show()
    }
}
