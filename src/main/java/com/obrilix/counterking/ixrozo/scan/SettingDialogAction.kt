/*
 * Shows the settings dialog with the write-permission strings, passing one callback that closes
 * the activity and one that opens the app settings.
 */
package com.obrilix.counterking.ixrozo.scan

import com.obrilix.counterking.R
import com.obrilix.counterking.permission.SettingDialogManager

internal class SettingDialogAction(
    private val view: ScanImageActivityView
) : () -> Unit {
    override fun invoke() {
        SettingDialogManager.showSettingDialog(view.activity, R.string.cjjsw_string_write_no_permission, R.string.cjjsw_string_to_open_write_permission, FinishActivityAction(view), OpenAppSettingsAction(view))
    }
}
