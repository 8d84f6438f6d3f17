/*
 * A no-argument callback that closes the view's activity when invoked.
 */
package com.obrilix.counterking.ixrozo.scan

internal class FinishActivityAction(
    private val view: ScanImageActivityView
) : () -> Unit {
    override fun invoke() {
        view.activity.finish()
    }
}
