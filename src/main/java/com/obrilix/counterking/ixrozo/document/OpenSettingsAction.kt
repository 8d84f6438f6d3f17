/*
 * Function object that, when invoked, asks ScannerApplicationUtils to open the app settings screen
 * for the activity it was built with; WritePermissionDeniedAction uses it as the agree action.
 */
package com.obrilix.counterking.ixrozo.document

import androidx.fragment.app.FragmentActivity
import com.obrilix.counterking.ixrozo.utils.ScannerApplicationUtils

internal class OpenSettingsAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        ScannerApplicationUtils.openAppSettings(activity)
    }
}
