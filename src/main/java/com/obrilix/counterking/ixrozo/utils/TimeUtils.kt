package com.obrilix.counterking.ixrozo.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    @JvmStatic
    fun getFormatTime(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    @JvmStatic
    fun getDate(millis: Long, pattern: String): String = getFormatTime(millis, pattern)

    /** The default document name: the date and time to the second. */
    @JvmStatic
    fun getDefaultDate(millis: Long): String = getFormatTime(millis, "yyyy-MM-dd HH:mm:ss")
}
