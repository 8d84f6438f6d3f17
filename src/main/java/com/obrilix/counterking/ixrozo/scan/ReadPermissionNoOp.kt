/*
 * A no-argument callback that does nothing, for callers that need one.
 */
package com.obrilix.counterking.ixrozo.scan

internal object ReadPermissionNoOp : () -> Unit {
    override fun invoke() {
    }
}
