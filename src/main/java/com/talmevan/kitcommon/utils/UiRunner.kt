package com.talmevan.kitcommon.utils

import android.os.Handler
import android.os.Looper

object UiRunner {

    val handler = Handler(Looper.getMainLooper())
}
