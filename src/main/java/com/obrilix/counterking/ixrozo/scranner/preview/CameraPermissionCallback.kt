/*
 * Handles the result of the camera permission request for the preview screen. If the permission is
 * denied, it shows the camera settings dialog with two callbacks: both dismiss the permission
 * dialog and finish the hosting activity, and the second one also opens the app settings. If it is
 * granted, it closes the dialog and only then sets up the click listeners.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import android.content.Context
import com.obrilix.counterking.ixrozo.dialog.KitPermissionDecCommonDialog
import com.obrilix.counterking.ixrozo.utils.ScannerApplicationUtils
import com.obrilix.counterking.permission.SettingDialogManager
import com.hjq.permissions.OnPermissionCallback

//如果相机权限被禁止，则显示无权限对话框
class CameraPermissionCallback(
    private val permissionDialog: KitPermissionDecCommonDialog,
    private val fragmentView: CameraPreviewFragmentView
) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // A detached fragment returns here, so neither callback is ever registered.
        val mContext: Context = fragmentView.fragment.context ?: return
        SettingDialogManager.showCameraSettingDialog(mContext, {
            permissionDialog.dismiss()
            //关闭当前界面
            fragmentView.fragment.activity?.finish()
        }, {
            permissionDialog.dismiss()
            // The settings screen is launched before finish(), while the context is still in use.
            ScannerApplicationUtils.openAppSettings(mContext)
            //关闭当前界面
            fragmentView.fragment.activity?.finish()
        })
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        //关闭权限对话框，初始化基础点击事件
        permissionDialog.dismiss()
        // Click listeners are attached here, once the camera permission has been granted.
        fragmentView.initClickListeners()
    }
}
