/*
 * Shows a settings dialog with the write-permission title and message strings. Declining does
 * nothing, and agreeing opens the app settings. The dialog's context comes from the view's
 * fragment activity, while the settings action uses the activity passed in.
 */
package com.obrilix.counterking.ixrozo.document

import androidx.fragment.app.FragmentActivity
import com.obrilix.counterking.R
import com.obrilix.counterking.permission.SettingDialogManager

internal class WritePermissionDeniedAction(
    private val view: IxrozoDocumentFragmentView,
    private val activity: FragmentActivity,
) : () -> Unit {
    override fun invoke() {
        SettingDialogManager.showSettingDialog(
            context = view.fragment.activity,
            titleResId = R.string.cjjsw_string_write_no_permission,
            messageResId = R.string.cjjsw_string_to_open_write_permission,
            declineAction = NoOpAction,
            agreeAction = OpenSettingsAction(activity),
        )
    }
}
