/*
 * Opens the rename dialog filled with the current topic.
 */
package com.obrilix.counterking.ixrozo.scan

import android.view.View

/** 显示重命名 Dialog */
class RenameClick(private val activity: ScanImageActivityView) : (View) -> Unit {
    override fun invoke(v: View) {
        // The name is set before show so that the dialog opens with it.
        activity.renameDialogLazy.value.currentName = activity.topic
        activity.renameDialogLazy.value.show()
    }
}
