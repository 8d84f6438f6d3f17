/*
 * Callback that calls exportPdf; ExportPdfClick passes it to requestReadPermission.
 */
package com.obrilix.counterking.ixrozo.scancards

internal class ExportPdfAction(
    private val activityView: CardsActivityView
) : () -> Unit {

    override fun invoke() {
        activityView.exportPdf()
    }
}
