/*
 * Unlock click handler: it starts the pay flow through PayHelper and then schedules a state task
 * on the UI handler.
 */
package com.obrilix.counterking.ixrozo.scan

import android.view.View
import app.scan.ui.ScanImageStateTask
import com.ixrozo.pay.PayHelper
import com.talmevan.kitcommon.utils.UiRunner

/**
 * 解锁按钮点击：进入付费流程，500ms 后执行状态任务
 */
class CanNotUseClick(
    private val activity: ScanImageActivityView
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Cleared here. ScanEndAction sets it back to true.
        activity.closeOnExit = false
        PayHelper.runIfVip(activity.activity, "scanImage_page_unlock", null)
        // The fixed 500 ms delay is not tied to the result of the pay call.
        UiRunner.handler.postDelayed(ScanImageStateTask(activity, 0), 500L)
    }
}
