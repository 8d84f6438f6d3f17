/*
 * A no-argument callback that passes the view's activity to
 * ScannerApplicationUtils.openAppSettings when invoked.
 */
package com.obrilix.counterking.ixrozo.scan

import com.obrilix.counterking.ixrozo.utils.ScannerApplicationUtils

internal class OpenAppSettingsAction(
    private val view: ScanImageActivityView
) : () -> Unit {
    override fun invoke() {
        ScannerApplicationUtils.openAppSettings(view.activity)
    }
}
