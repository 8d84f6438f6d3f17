/*
 * Replacement for the subscription framework's countdown text helper (com.base.subscribe).
 */
package com.base.subscribe.utils

object CountDownTimeUtils {
    /** Milliseconds to two-digit hours, minutes and seconds, e.g. 3_723_000 gives 01, 02, 03. */
    fun getCountDownTime(millis: Long): Array<String> {
        val seconds = (millis.coerceAtLeast(0) + 999) / 1000
        return arrayOf(seconds / 3600, seconds / 60 % 60, seconds % 60).map { "%02d".format(it) }.toTypedArray()
    }
}
