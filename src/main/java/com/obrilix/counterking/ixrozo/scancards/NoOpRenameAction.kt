/*
 * Shared stateless callback whose invoke does nothing, usable wherever an action is required.
 */
package com.obrilix.counterking.ixrozo.scancards

internal object NoOpRenameAction : () -> Unit {
    override fun invoke() {
    }
}
