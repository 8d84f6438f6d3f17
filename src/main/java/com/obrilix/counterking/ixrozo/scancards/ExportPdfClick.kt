/*
 * Starts PDF export from a click, with a check on the platform version.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.os.Build
import android.view.View

internal class ExportPdfClick(
    private val activityView: CardsActivityView
) : (View) -> Unit {

    override fun invoke(view: View) {
        // On Android 9 (API 28) and below, a deferred ExportPdfAction goes to
        // requestReadPermission; newer versions export at once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            activityView.requestReadPermission(ExportPdfAction(activityView))
        } else {
            activityView.exportPdf()
        }
    }
}
