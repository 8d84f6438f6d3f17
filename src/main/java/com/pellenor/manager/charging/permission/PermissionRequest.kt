/*
 * Pairs a permission name with grant and deny callbacks, and its identity rests on the name alone.
 */
package com.pellenor.manager.charging.permission

class PermissionRequest(
    val permission: String,
    val onGrant: () -> Unit,
    val onDeny: () -> Unit
) {
    /**
     * Both callbacks are no-ops.
     */
    constructor(permission: String) : this(permission, {}, {})

    /**
     * The callbacks are ignored here, so two requests for one permission are equal and collapse
     * into one entry in a set.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return if (other is PermissionRequest) {
            permission == other.permission
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashes only the name, matching equals.
        return permission.hashCode()
    }

    override fun toString(): String {
        return "PermissionRequest(permission=$permission, onGrant=$onGrant, onDeny=$onDeny)"
    }
}
