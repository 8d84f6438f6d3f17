/*
 * Passes a state task with argument 5 to UiRunner.runOnUi.
 */
package com.obrilix.counterking.ixrozo.scan

import app.scan.ui.ScanImageStateTask
import com.talmevan.kitcommon.utils.UiRunner

/** 在主线程执行状态任务 */
class ScanStartAction(private val activity: ScanImageActivityView) : () -> Unit {
    override fun invoke() {
        UiRunner.runOnUi(ScanImageStateTask(activity, 5))
    }
}
