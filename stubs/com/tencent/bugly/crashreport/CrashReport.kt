/*
 * Stand-in for the Bugly crash reporting SDK: caught exceptions go to the log, nothing is sent.
 */
package com.tencent.bugly.crashreport

import android.util.Log

object CrashReport {
    @JvmStatic
    fun postCatchedException(throwable: Throwable) {
        Log.w("CrashReport", "caught exception", throwable)
    }
}
