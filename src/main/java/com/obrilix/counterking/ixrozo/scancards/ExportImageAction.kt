/*
 * Callback that calls exportImage; ExportImageClick passes it to requestReadPermission.
 */
package com.obrilix.counterking.ixrozo.scancards

internal class ExportImageAction(
    private val activityView: CardsActivityView
) : () -> Unit {

    override fun invoke() {
        activityView.exportImage()
    }
}
