package com.obrilix.counterking.ixrozo.scancards

import com.obrilix.counterking.ixrozo.dialog.RenameDialog
import com.talmevan.kitcommon.log.LogHelper

/**
 * Rename confirm: the entered name becomes the file name and the label.
 */
internal class RenameDialogAction(
    private val dialog: RenameDialog,
    private val activityView: CardsActivityView
) : () -> Unit {
    override fun invoke() {
        val name = dialog.modifyName()
        LogHelper.d(activityView.logTag, "rename to $name")
        activityView.setTitle(name)
    }
}
