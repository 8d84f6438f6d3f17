/*
 * Maps a list to a PermissionExtInfo built from the storage tag and description string resources.
 */
package com.obrilix.counterking.ixrozo.scan

import com.obrilix.counterking.R
import com.obrilix.counterking.permission.PermissionExtInfo
import com.talmevan.kitcommon.utils.ResourceUtil

internal object PermissionInfoProvider : (List<*>) -> PermissionExtInfo {
    /**
     * The list argument is ignored, so every call yields the same text.
     */
    override fun invoke(it: List<*>) = PermissionExtInfo(
        ResourceUtil.getString(R.string.cjjsw_string_permission_storage_tag),
        ResourceUtil.getString(R.string.cjjsw_string_permission_storage_download_dec)
    )
}
