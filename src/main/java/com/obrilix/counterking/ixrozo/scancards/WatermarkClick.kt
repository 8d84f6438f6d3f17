/*
 * Watermark button handler that branches on adapter.waterMarkEnabled: with a watermark it offers
 * change and remove in a BottomItemDialog, and without one it opens the shared editWatermarkDialog
 * to add one.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.view.View
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.dialog.BottomItemDialog
import com.talmevan.kitcommon.utils.ResourceUtil

internal class WatermarkClick(
    private val activityView: CardsActivityView
) : (View) -> Unit {

    override fun invoke(view: View) {
        // With a watermark on, a bottom dialog offers change or remove, and its listener
        // receives both labels.
        if (activityView.adapter.waterMarkEnabled) {
            val title = ResourceUtil.getString(R.string.cjjsw_str_edit_watermark)
            val change = ResourceUtil.getString(R.string.cjjsw_str_change_watermark)
            val remove = ResourceUtil.getString(R.string.cjjsw_str_remove_watermark)
            val result = listOf(change, remove)
            BottomItemDialog(activityView.activity, title, result).also {
                // The listener is set inside also, before show, so the dialog has it from the
                // moment it appears.
                it.onItemSelected = WaterMarkChoiceListener(
                    change, activityView, remove
                )
            }.show()
        } else {
            // Add mode: the dialog's text is set to the add-watermark string and enabled is set to
            // true before show.
            activityView.editWatermarkDialog.text = ResourceUtil.getString(R.string.cjjsw_str_add_watermark)
            activityView.editWatermarkDialog.enabled = true
            activityView.editWatermarkDialog.show()
        }
    }
}
