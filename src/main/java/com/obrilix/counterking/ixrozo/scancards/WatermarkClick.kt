package com.obrilix.counterking.ixrozo.scancards

import android.view.View
import com.obrilix.counterking.ixrozo.dialog.BottomItemDialog
import com.talmevan.kitcommon.utils.ResourceUtil

internal class WatermarkClick(
    private val activityView: CardsActivityView
) : (View) -> Unit {

    override fun invoke(view: View) {
        // With a watermark on, a bottom dialog offers no watermark or edit, and its listener
        // receives both labels.
        if (activityView.adapter.waterMarkEnabled) {
            val title = ResourceUtil.getString(2131951864)
            val noWaterMark = ResourceUtil.getString(2131951857)
            val edit = ResourceUtil.getString(2131951880)
            val result = listOf(noWaterMark, edit)
            BottomItemDialog(activityView.activity, title, result).also {
                it.onItemSelected = WaterMarkChoiceListener(
                    noWaterMark, activityView, edit
                )
            }.show()
        } else {
            // Otherwise the editor opens directly, enabled and preset with a resource text.
            activityView.editWatermarkDialog.text = ResourceUtil.getString(2131951846)
            activityView.editWatermarkDialog.enabled = true
            activityView.editWatermarkDialog.show()
        }
    }
}
