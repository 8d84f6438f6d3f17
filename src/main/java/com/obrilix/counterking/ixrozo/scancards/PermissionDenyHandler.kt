package com.obrilix.counterking.ixrozo.scancards

import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.utils.ScannerApplicationUtils
import com.obrilix.counterking.permission.SettingDialogManager

/**
 * A denied read permission ends the export and offers the app settings; declining closes the
 * screen.
 */
internal class PermissionDenyHandler(private val activityView: CardsActivityView) : () -> Unit {
    override fun invoke() {
        activityView.exporting = false
        SettingDialogManager.showSettingDialog(activityView.activity, R.string.cjjsw_string_write_no_permission, R.string.cjjsw_string_to_open_write_permission,
            FinishActivityAction(activityView)) {
            ScannerApplicationUtils.openAppSettings(activityView.activity)
        }
    }
}
