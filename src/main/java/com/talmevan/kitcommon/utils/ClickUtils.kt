package com.talmevan.kitcommon.utils

import android.os.SystemClock
import android.view.View

/** Taps closer together than this on one view count once. */
private const val SINGLE_CLICK_INTERVAL = 500L

private val lastClickTimes = java.util.WeakHashMap<View, Long>()

/** Runs the action on a tap, dropping a second tap on the same view within the interval. */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[view]
        if (last == null || now - last >= SINGLE_CLICK_INTERVAL) {
            lastClickTimes[view] = now
            action(view)
        }
    }
}

@JvmName("setOnSingleClickListenerOf")
fun setOnSingleClickListener(view: View, action: (View) -> Unit) = view.setOnSingleClickListener(action)

fun View.onSingleClick(action: (View) -> Unit) = setOnSingleClickListener(action)

fun View.clickNoRepeat(action: () -> Unit) = setOnSingleClickListener { action() }

fun View.setThrottledClickListener(action: (View) -> Unit) = setOnSingleClickListener(action)

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

fun View.click(action: () -> Unit) = setOnClickListener { action() }

fun setClickListener(view: View, action: (View) -> Unit) = view.setOnClickListener(action)
