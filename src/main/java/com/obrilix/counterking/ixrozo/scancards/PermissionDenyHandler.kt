package com.obrilix.counterking.ixrozo.scancards

import com.obrilix.counterking.ixrozo.utils.ScannerApplicationUtils
import com.obrilix.counterking.permission.SettingDialogManager

/**
 * A denied read permission ends the export and offers the app settings; declining closes the
 * screen.
 */
internal class PermissionDenyHandler(private val activityView: CardsActivityView) : () -> Unit {
    override fun invoke() {
        activityView.exporting = false
        SettingDialogManager.showSettingDialog(activityView.activity, 2131951983, 2131951979,
            FinishActivityAction(activityView)) {
            ScannerApplicationUtils.openAppSettings(activityView.activity)
        }
    }
}
