/*
 * Handles the result of the album (storage) permission request for the camera preview screen. If
 * the permission is denied, it shows a settings dialog built from the storage strings, with two
 * actions that both get the permission dialog. If it is granted, it closes that dialog and starts
 * album selection.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import android.content.Context
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.dialog.KitPermissionDecCommonDialog
import com.obrilix.counterking.permission.SettingDialogManager
import com.hjq.permissions.OnPermissionCallback

//如果相册权限被禁止，则显示无权限对话框
class AlbumPermissionCallback(
    private val permissionDialog: KitPermissionDecCommonDialog,
    private val fragmentView: CameraPreviewFragmentView
) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // If the fragment is detached, no dialog is shown and the permission dialog stays open.
        val mContext: Context = fragmentView.fragment.context ?: return
        SettingDialogManager.showPermissionSettingDialog(
            mContext, R.string.camera_preview_writeStorage, R.string.camera_preview_writeStorageDesc,
            StorageDialogAction(permissionDialog, mContext),
            DismissDialogAction(permissionDialog)
        )
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        permissionDialog.dismiss()
        fragmentView.startChoiceAlbum()
    }
}
