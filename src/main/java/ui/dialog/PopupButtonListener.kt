/*
 * Handles a popup dialog button. Mode 0 dismisses, and any other mode runs the optional callback
 * before dismissing, so the dialog is still showing while the callback runs.
 */
package ui.dialog

import android.view.View
import jy.login.PopupDialog

internal class PopupButtonListener(
    private val dialog: PopupDialog,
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
