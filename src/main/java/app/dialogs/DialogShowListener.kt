package app.dialogs

import android.app.Dialog
import android.content.DialogInterface

import com.obrilix.counterking.ixrozo.dialog.EditWatermarkDialog
import com.obrilix.counterking.ixrozo.dialog.RenameDialog

class DialogShowListener(
    val dialog: Dialog,
    val id: Int,
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        when (id) {
            0 -> {
        val editWatermarkDialog = dialog as EditWatermarkDialog
        // Focuses the field 64 ms after the show callback rather than inside it. Id 0 expects an
        // EditWatermarkDialog, and any other id must be a RenameDialog or the cast fails.
        editWatermarkDialog.binding.etWatermark.postDelayed({ editWatermarkDialog.binding.etWatermark.requestFocus() }, 64L)
            }
            else -> {
        val renameDialog = dialog as RenameDialog
        renameDialog.binding.etName.postDelayed({ renameDialog.binding.etName.requestFocus() }, 64L)
            }
        }
    }
}
