package com.obrilix.counterking.ixrozo.scan

import com.obrilix.counterking.permission.SettingDialogManager

/**
 * Shows the settings dialog, wiring finish-activity and open-app-settings as its two actions.
 */
internal class SettingDialogAction(
    private val view: ScanImageActivityView
) : () -> Unit {
    override fun invoke() {
        SettingDialogManager.showSettingDialog(view.activity, 2131951983, 2131951979, FinishActivityAction(view), OpenAppSettingsAction(view))
    }
}
