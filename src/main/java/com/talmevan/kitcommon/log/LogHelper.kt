package com.talmevan.kitcommon.log

import android.util.Log

/**
 * Log output under the callers' several names: debug level for log/d/debug/logDetail, info for
 * i/info, warn for w/warn, error for e/error/logE.
 */
object LogHelper {

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun d(tag: String, msg: String) = log(tag, msg)

    fun debug(tag: String, msg: String) = log(tag, msg)

    fun logDetail(tag: String, msg: String) = log(tag, msg)

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun info(tag: String, msg: String) = i(tag, msg)

    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun warn(tag: String, msg: String) = w(tag, msg)

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun error(tag: String, msg: String) = e(tag, msg)

    fun logE(tag: String, msg: String) = e(tag, msg)
}
