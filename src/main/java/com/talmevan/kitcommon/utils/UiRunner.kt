package com.talmevan.kitcommon.utils

import android.os.Handler
import android.os.Looper

object UiRunner {

    val handler = Handler(Looper.getMainLooper())

    /** Runs at once on the main thread, else posts to it. */
    fun runOnUi(action: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else handler.post(action)
    }

    fun runOnUi(action: () -> Unit) = runOnUi(Runnable(action))

    fun runOnUiThread(action: Runnable) = runOnUi(action)
}
