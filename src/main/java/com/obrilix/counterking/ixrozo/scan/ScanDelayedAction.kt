/*
 * Runs the scan start action at once and posts the end action to the UI handler.
 */
package com.obrilix.counterking.ixrozo.scan

import com.talmevan.kitcommon.utils.UiRunner

/**
 * 立即执行开始回调，2 秒后执行结束回调
 */
class ScanDelayedAction(private val activity: ScanImageActivityView) : () -> Unit {
    override fun invoke() {
        val startCall = ScanStartAction(activity)
        val endCall = ScanEndAction(activity)
        startCall.invoke()
        // No handle to this post is kept, so nothing here can cancel the 2000 ms end call.
        UiRunner.handler.postDelayed({ endCall() }, 2000L)
    }
}
