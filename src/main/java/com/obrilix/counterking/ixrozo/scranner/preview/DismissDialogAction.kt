/*
 * No-argument action that only dismisses the given permission dialog when invoked.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import com.obrilix.counterking.ixrozo.dialog.KitPermissionDecCommonDialog

class DismissDialogAction(
    private val dialog: KitPermissionDecCommonDialog
) : Function0<Unit> {

    override fun invoke() {
        dialog.dismiss()
    }
}
