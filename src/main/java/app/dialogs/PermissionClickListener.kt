package app.dialogs

import android.view.View

import com.obrilix.counterking.ixrozo.dialog.PermissionDialog

class PermissionClickListener(
    val dialog: PermissionDialog,
    val id: Int,
) : View.OnClickListener {

    /**
     * Id 0 declines and any other id agrees, each after dismissing the dialog. No listener means
     * nothing happens.
     */
    override fun onClick(view: View) {
        when (id) {
            0 -> {
        val callback = dialog.permClickListener
        if (callback != null) {
                callback.dialog.dismiss()
                callback.decline.invoke()
        }
            }
            else -> {
        val callback = dialog.permClickListener
        if (callback != null) {
                callback.dialog.dismiss()
                callback.agree.invoke()
        }
            }
        }
    }
}
