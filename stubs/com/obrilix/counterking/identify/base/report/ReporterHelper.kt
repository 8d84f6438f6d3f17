/*
 * Stand-in for the analytics service behind the app's reporters: events are written to the log
 * and no server is reached.
 */
package com.obrilix.counterking.identify.base.report

import android.content.Context
import android.util.Log
import com.obrilix.counterking.identify.base.report.impl.FunReporter

object ReporterHelper {

    enum class Type { UM }

    interface Reporter {
        fun onStartup(context: Context?)
    }

    var context: Context? = null

    var debug = false

    val reporters = mutableListOf<Reporter?>(FunReporter())

    fun report(event: String, key: String, value: String, type: Type = Type.UM) {
        Log.i("ReporterHelper", "$type $event $key=$value")
    }

    fun reportEvent(event: String, key: String, value: String) = report(event, key, value)
}

/** An event and its key, reported with a value by [reportAll]. */
class ReportData(val event: String, val key: String)

fun reportAll(data: ReportData, value: String) = ReporterHelper.report(data.event, data.key, value)
