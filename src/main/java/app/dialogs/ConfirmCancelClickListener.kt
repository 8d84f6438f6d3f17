/*
 * Routes a dialog button click by id: 0 dismisses and runs the confirm callback, and any other id
 * dismisses and runs the cancel callback.
 */
package app.dialogs

import android.view.View

import com.obrilix.counterking.ixrozo.dialog.ConfirmCancelDialog

class ConfirmCancelClickListener(
    val dialog: ConfirmCancelDialog,
    val id: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                dialog.dismiss()
                dialog.onConfirm?.invoke()
            }
            else -> {
                dialog.dismiss()
                dialog.onCancel?.invoke()
            }
        }
    }
}
