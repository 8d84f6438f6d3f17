package com.obrilix.counterking.permission

/** Why the app asks for a permission: shown while the system asks. */
data class PermissionExtInfo(val title: String, val message: String)
