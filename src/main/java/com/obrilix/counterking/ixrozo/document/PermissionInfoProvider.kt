/*
 * Maps any list, whose contents it never reads, to a PermissionExtInfo whose title and message are
 * looked up from string resources on every call.
 */
package com.obrilix.counterking.ixrozo.document

import com.obrilix.counterking.R
import com.obrilix.counterking.permission.PermissionExtInfo
import com.talmevan.kitcommon.utils.ResourceUtil

internal val PermissionInfoProvider: (List<*>) -> PermissionExtInfo = {
    PermissionExtInfo(
        title = ResourceUtil.getString(R.string.photo_album),
        message = ResourceUtil.getString(R.string.scranner_need_perssion)
    )
}
