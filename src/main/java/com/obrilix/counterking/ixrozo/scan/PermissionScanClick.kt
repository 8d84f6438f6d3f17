/*
 * Scan button handler that first requests read permissions for types 2 and 3 on API 28 or lower,
 * and otherwise calls clickScan directly.
 */
package com.obrilix.counterking.ixrozo.scan

import android.os.Build
import android.view.View
import com.obrilix.counterking.permission.PermissionHelper
import com.pellenor.manager.charging.permission.PermissionRequest

/**
 * 扫描按钮点击
 * 类型 2、3：Android 9 及以下需先申请读取权限
 * 其他类型：直接扫描
 */
class PermissionScanClick(private val activity: ScanImageActivityView) : (View) -> Unit {
    override fun invoke(v: View) {
        when (activity.currentType) {
            2, 3 -> {
                // API 28 is Android 9. Newer versions skip the request.
                if (Build.VERSION.SDK_INT <= 28) {
                    // Builds one request per read permission, each with a no-op action and a
                    // settings dialog action.
                    val list = mutableListOf<PermissionRequest>()
                    for (s in PermissionHelper.readPermissions()) {
                        list.add(
                            PermissionRequest(s, ReadPermissionNoOp, SettingDialogAction(activity))
                        )
                    }
                    // ClickScanAction is passed as the callback, so clickScan is not called
                    // directly on this path.
                    PermissionHelper.requestPermissions(
                        activity.activity,
                        list,
                        ClickScanAction(activity),
                        PermissionInfoProvider
                    )
                } else {
                    activity.clickScan()
                }
            }
            else -> activity.clickScan()
        }
    }
}
