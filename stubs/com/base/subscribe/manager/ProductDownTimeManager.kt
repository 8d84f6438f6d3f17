/*
 * Replacement for the subscription framework's countdown store (com.base.subscribe): when each
 * product countdown started, kept in preferences, and how much of its interval (hours) is left.
 * A countdown that has run out starts again.
 */
package com.base.subscribe.manager

import android.content.Context
import com.talmevan.kitcommon.manager.KitCommManager

object ProductDownTimeManager {
    private val prefs by lazy {
        KitCommManager.getAppContext().getSharedPreferences("sub_down_time", Context.MODE_PRIVATE)
    }

    /** Keeps the first start time of tag. */
    fun saveStartTime(tag: String, time: Long) {
        if (!prefs.contains(tag)) prefs.edit().putLong(tag, time).apply()
    }

    fun getStartTime(tag: String): Long = prefs.getLong(tag, -1L)

    fun resetStartTime(tag: String) = prefs.edit().putLong(tag, System.currentTimeMillis()).apply()

    fun isTimeEnd(tag: String, interval: Int): Boolean =
        getStartTime(tag) + interval * 3600000L <= System.currentTimeMillis()

    fun getAllRemainderTime(tag: String, interval: Int): Long {
        saveStartTime(tag, System.currentTimeMillis())
        if (isTimeEnd(tag, interval)) resetStartTime(tag)
        return getStartTime(tag) + interval * 3600000L - System.currentTimeMillis()
    }
}
