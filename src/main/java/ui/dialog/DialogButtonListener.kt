/*
 * Handles a confirm dialog button. Mode 0 only dismisses, while any other mode first invokes the
 * dialog's callback, if one is set, then dismisses.
 */
package ui.dialog

import android.view.View
import jy.login.ConfirmDialog

internal class DialogButtonListener(
    private val dialog: ConfirmDialog,
    private val mode: Int
)
    : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()

            }
            else -> {
                dialog.callback?.invoke()
                dialog.dismiss()
            }
        }
    }
}
