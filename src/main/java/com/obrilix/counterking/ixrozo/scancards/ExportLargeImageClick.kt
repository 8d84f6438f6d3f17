/*
 * Starts large-image export from a click, with a check on the platform version.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.os.Build
import android.view.View

internal class ExportLargeImageClick(
    private val activityView: CardsActivityView
) : (View) -> Unit {

    override fun invoke(view: View) {
        // On Android 9 (API 28) and below, a deferred ExportLargeImageAction goes to
        // requestReadPermission; newer versions export at once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            activityView.requestReadPermission(ExportLargeImageAction(activityView))
        } else {
            activityView.exportLargeImage()
        }
    }
}
