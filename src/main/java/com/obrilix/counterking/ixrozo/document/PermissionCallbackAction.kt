/*
 * Wraps a callback as a function object; each invocation calls that callback once.
 */
package com.obrilix.counterking.ixrozo.document

internal class PermissionCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
