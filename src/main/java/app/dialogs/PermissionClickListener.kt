package app.dialogs

import android.view.View

import com.obrilix.counterking.ixrozo.dialog.PermissionDialog
import com.obrilix.counterking.permission.`SettingDialogManager$toSetting$3$1`

class PermissionClickListener(
    val dialog: PermissionDialog,
    val id: Int,
) : View.OnClickListener {

    /**
     * Id 0 runs b and any other id runs c, each after dismissing a. No listener means nothing
     * happens, and a listener of another type fails the cast.
     */
    override fun onClick(view: View) {
        when (id) {
            0 -> {
        val permissionDialogClickListener = dialog.permClickListener
        if (permissionDialogClickListener != null) {
                val callback = permissionDialogClickListener as `SettingDialogManager$toSetting$3$1`
                callback.a.dismiss()
                callback.b.invoke()
        }
            }
            else -> {
        val permissionDialogClickListener = dialog.permClickListener
        if (permissionDialogClickListener != null) {
                val callback = permissionDialogClickListener as `SettingDialogManager$toSetting$3$1`
                callback.a.dismiss()
                callback.c.invoke()
        }
            }
        }
    }
}
