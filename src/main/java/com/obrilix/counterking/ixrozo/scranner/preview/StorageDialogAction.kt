/*
 * No-argument action that first dismisses the permission dialog, then opens the app settings
 * screen for the given context.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import android.content.Context
import com.obrilix.counterking.ixrozo.dialog.KitPermissionDecCommonDialog
import com.obrilix.counterking.ixrozo.utils.ScannerApplicationUtils

class StorageDialogAction(
    private val dialog: KitPermissionDecCommonDialog,
    private val context: Context
) : Function0<Unit> {

    override fun invoke() {
        dialog.dismiss()
        ScannerApplicationUtils.openAppSettings(context)
    }
}
