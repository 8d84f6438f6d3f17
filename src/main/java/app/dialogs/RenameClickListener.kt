package app.dialogs

import android.view.View

import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.dialog.RenameDialog
import com.talmevan.kitcommon.utils.showToast

class RenameClickListener(
    val dialog: RenameDialog,
    val id: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
        dialog.dismiss()
        // Cancel closes the dialog (and the keyboard with its window) even when the name is empty.
        dialog.onCancel?.invoke()
        }
            1 -> {
        // An empty name keeps the dialog open with a hint, so onConfirm only ever runs with some
        // text entered.
        if (dialog.binding.etName.getText().length == 0) {
            showToast(R.string.rename_please_input_name_hint)
        } else {
                dialog.dismiss()
            dialog.onConfirm?.invoke()
        }
        }
            else -> {
        // Ids other than 0 and 1 clear the field without closing.
        dialog.binding.etName.setText("")
            }
        }
    }
}
