/*
 * Stand-in for the analytics service behind the app's reporters: events are written to the log
 * and no server is reached.
 */
package com.obrilix.counterking.identify.base.report

import android.content.Context
import android.util.Log

object ReporterHelper {

    enum class Type { UM }

    interface Reporter {
        fun onStartup(context: Context?)
    }

    var context: Context? = null

    var debug = false

    val reporters = mutableListOf<Reporter?>()

    fun report(event: String, key: String, value: String, type: Type = Type.UM) {
        Log.i("ReporterHelper", "$type $event $key=$value")
    }
}
