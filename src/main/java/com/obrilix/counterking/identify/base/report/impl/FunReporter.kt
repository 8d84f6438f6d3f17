package com.obrilix.counterking.identify.base.report.impl

import android.content.Context
import androidx.camera.core.impl.utils.DispatchRunnable
import com.obrilix.counterking.identify.base.report.ReporterHelper

/** The reporter that sends the device's battery level once the app has started. */
class FunReporter : ReporterHelper.Reporter {

    override fun onStartup(context: Context?) {
        context ?: return
        DispatchRunnable(context, this, 16).run()
    }

    fun report(context: Context, event: String, map: HashMap<String, String>) =
        map.forEach { (key, value) -> ReporterHelper.report(event, key, value) }
}
