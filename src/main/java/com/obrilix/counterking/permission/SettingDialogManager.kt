/*
 * Shows a permission dialog whose two buttons run actions supplied by the caller. Every public
 * entry point ends in showSettingDialog. That method builds a PermissionDialog, gives it a
 * ToSetting holding the dialog and both callbacks, and shows it. The camera variants fix the title
 * and message resources, while showPermissionSettingDialog takes agree before decline and puts
 * them back in order.
 */
package com.obrilix.counterking.permission

import android.content.Context
import androidx.annotation.StringRes
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.dialog.PermissionDialog

/**
 * The dialog shown after a permission was denied: decline, or go to the app's settings page.
 */
object SettingDialogManager {

    /** What the dialog's buttons run, each after closing it. */
    class ToSetting(val dialog: PermissionDialog, val decline: () -> Unit, val agree: () -> Unit)

    @JvmStatic
    fun showSettingDialog(
        context: Context?,
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        declineAction: () -> Unit,
        agreeAction: () -> Unit,
    ) {
        /**
         * A null context returns before a dialog exists, so neither callback can ever run.
         */
        context ?: return
        val dialog = PermissionDialog(context, titleResId, messageResId)
        dialog.permClickListener = ToSetting(dialog, declineAction, agreeAction)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Passes the same two strings as showCameraSettingDialog, so the two calls behave identically.
     */
    @JvmStatic
    fun show(context: Context?, declineAction: () -> Unit, agreeAction: () -> Unit) =
        showSettingDialog(context, R.string.cjjsw_string_camera_no_permission, R.string.cjjsw_string_to_open_camera_permission, declineAction, agreeAction)

    @JvmStatic
    fun showCameraSettingDialog(context: Context?, declineAction: () -> Unit, agreeAction: () -> Unit) =
        showSettingDialog(context, R.string.cjjsw_string_camera_no_permission, R.string.cjjsw_string_to_open_camera_permission, declineAction, agreeAction)

    /**
     * The parameter order is agree then decline, the reverse of showSettingDialog. The call swaps
     * them back, so a caller passing arguments by position must follow this order.
     */
    @JvmStatic
    fun showPermissionSettingDialog(
        context: Context?,
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        agreeAction: () -> Unit,
        declineAction: () -> Unit,
    ) = showSettingDialog(context, titleResId, messageResId, declineAction, agreeAction)
}
