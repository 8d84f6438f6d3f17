/*
 * Wraps the view's clickScan call as a no-argument callback.
 */
package com.obrilix.counterking.ixrozo.scan

internal class ClickScanAction(
    private val view: ScanImageActivityView
) : () -> Unit {
    override fun invoke() {
        view.clickScan()
    }
}
