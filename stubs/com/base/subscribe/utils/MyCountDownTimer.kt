/*
 * Replacement for the subscription framework's countdown timer (com.base.subscribe): ticks every
 * second on the main thread until the given time has run out.
 */
package com.base.subscribe.utils

import android.os.CountDownTimer

class MyCountDownTimer(private val totalMillis: Long) {
    private var timer: CountDownTimer? = null

    interface TimerCallBack {
        fun onStart(firstMillisecond: Long)
        fun onTick(currentTime: Long)
        fun onFinish()
    }

    open class DefaultTimerCallBack : TimerCallBack {
        override fun onStart(firstMillisecond: Long) {}
        override fun onTick(currentTime: Long) {}
        override fun onFinish() {}
    }

    fun start(callBack: TimerCallBack) {
        cancel()
        callBack.onStart(totalMillis)
        timer = object : CountDownTimer(totalMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) = callBack.onTick(millisUntilFinished)
            override fun onFinish() = callBack.onFinish()
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
