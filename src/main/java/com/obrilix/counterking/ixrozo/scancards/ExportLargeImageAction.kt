/*
 * Callback that calls exportLargeImage; ExportLargeImageClick passes it to requestReadPermission.
 */
package com.obrilix.counterking.ixrozo.scancards

internal class ExportLargeImageAction(
    private val activityView: CardsActivityView
) : () -> Unit {
    override fun invoke() {
        activityView.exportLargeImage()
    }
}
