package com.obrilix.counterking.identify.main.utils

import android.os.SystemClock
import android.view.View

/** A click listener that drops clicks coming within [interval] ms of the last one it took. */
abstract class OnPreventedClickListener(private val interval: Long = 500) : View.OnClickListener {
    private var last = 0L

    abstract fun onPreventedClick()

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (last != 0L && now - last < interval) return
        last = now
        onPreventedClick()
    }
}
