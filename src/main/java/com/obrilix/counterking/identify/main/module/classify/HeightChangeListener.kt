/*
 * Updates the fragment's height tip with a new height value and reports a save_user_height event.
 * It is a plain function object that takes the height as an Int.
 */
package com.obrilix.counterking.identify.main.module.classify

import com.obrilix.counterking.identify.base.report.ReportData
import com.obrilix.counterking.identify.base.report.reportAll
import com.base.subscribe.R

class HeightChangeListener(private val fragment: PictureRangingFragment): Function1<Int, Unit> {
    override fun invoke(value: Int) {
        fragment.binding.tvHeightTip.text = fragment.getString(R.string.cjjsw_ai_measure_single_mes_mode_tip, value.toString())
        reportAll(ReportData("event", "save_user_height"), "other")
    }
}
