/*
 * Same flow as the album listener, but for the single CAMERA permission. After the dialog appears
 * it requests camera access, and CameraPermissionCallback receives the dialog, the fragment view
 * and the outcome.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import android.Manifest
import com.obrilix.counterking.ixrozo.dialog.KitPermissionDecCommonDialog
import com.hjq.permissions.XXPermissions

class CheckCameraPermissionListener(private val fragmentView: CameraPreviewFragmentView) :
    KitPermissionDecCommonDialog.AfterShowListener {
    override fun onAfterShow(dialog: KitPermissionDecCommonDialog) {
        // Skipped without any effect when the fragment has no context.
        fragmentView.fragment.context?.let { context ->
            val permissions = XXPermissions.with(context)
            permissions.permission(Manifest.permission.CAMERA).unchecked()
            permissions.request(CameraPermissionCallback(dialog, fragmentView))
        }
    }
}
