package com.ixrozo.pay.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** A time in milliseconds as a day, e.g. "2025-03-01". */
    fun formatDate(millis: Long): String = millis2String(millis)

    fun millis2String(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(millis))
}
