/*
 * Album button handler. It reports an ALBUM click for the current entrance, then opens the picker
 * directly if album permissions are already granted. Otherwise it shows an explanation dialog
 * whose after-show listener starts the permission request. The report is sent even when the
 * fragment has no context, and in that case nothing else happens.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.dialog.KitPermissionDecCommonDialog
import com.obrilix.counterking.identify.main.report.MainReporter
import com.obrilix.counterking.identify.main.report.TakePhotoFunction
import com.obrilix.counterking.permission.PermissionHelper
import com.hjq.permissions.XXPermissions
import com.talmevan.kitcommon.log.LogHelper

class ChoiceAlbumPermissionAction(private val fragmentView: CameraPreviewFragmentView) : () -> Unit {
    override fun invoke() {
        // Reported before the context check, so every tap is counted whether or not the rest of
        // the flow runs.
        MainReporter.reportCameraClick(
            fragmentView.entrance, TakePhotoFunction.ALBUM
        )
        fragmentView.fragment.context?.let { context ->
            val checkAlbumPermission =
                XXPermissions.isGranted(context, PermissionHelper.albumPermissions())
            LogHelper.i("CameraPreview_FV", "checkAlbumPermission => $checkAlbumPermission")
            //检查权限
            if (checkAlbumPermission) {
                //跳转选择相册
                fragmentView.startChoiceAlbum()
            } else {
                //申请权限
                val dialog = KitPermissionDecCommonDialog(context, R.string.cjjsw_string_permission_storage_tag, R.string.cjjsw_string_permission_storage_dec)
                val listener = CheckAlbumPermissionListener(fragmentView)
                // The dialog was created just above. The listener is attached before show() so
                // that it is already set when the dialog is displayed.
                if (!dialog.isShowing) {
                    dialog.afterShowListener = listener
                    dialog.show()
                }
            }
        }
    }
}
