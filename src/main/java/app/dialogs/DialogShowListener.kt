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
        // Runs 64 ms after the show callback rather than inside it. Id 0 expects an
        // EditWatermarkDialog, and any other id must be a RenameDialog or the cast fails.
        editWatermarkDialog.binding.etWatermark.postDelayed(androidx.camera.camera2.interop.c_2(editWatermarkDialog, 17), 64L)
            }
            else -> {
        val renameDialog = dialog as RenameDialog
        renameDialog.binding.etName.postDelayed(androidx.camera.camera2.interop.c_2(renameDialog, 18), 64L)
            }
        }
    }
}
