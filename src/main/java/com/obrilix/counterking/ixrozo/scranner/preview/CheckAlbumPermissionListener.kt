/*
 * Runs once the permission explanation dialog has been shown. It builds an XXPermissions request
 * for the album permission set and passes the dialog and the fragment view to
 * AlbumPermissionCallback, which receives the result.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import com.obrilix.counterking.ixrozo.dialog.KitPermissionDecCommonDialog
import com.obrilix.counterking.permission.PermissionHelper
import com.hjq.permissions.XXPermissions

class CheckAlbumPermissionListener(private val fragmentView: CameraPreviewFragmentView) :
    KitPermissionDecCommonDialog.AfterShowListener {
    override fun onAfterShow(dialog: KitPermissionDecCommonDialog) {
        // With no context, because the fragment is detached, no request is made and the dialog is
        // left as it is.
        fragmentView.fragment.context?.let { context ->
            val permissions = XXPermissions.with(context)
            permissions.permission(PermissionHelper.albumPermissions())
            permissions.unchecked()
            permissions.request(AlbumPermissionCallback(dialog, fragmentView))
        }
    }
}
