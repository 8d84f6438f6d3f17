package com.obrilix.counterking.identify.base.report.impl

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.obrilix.counterking.identify.base.report.ReporterHelper

/** The reporter that sends the device's battery level once the app has started. */
class FunReporter : ReporterHelper.Reporter {

    override fun onStartup(context: Context?) {
        context ?: return
        val map = HashMap<String, String>()
        val manager = context.getSystemService(BatteryManager::class.java) as BatteryManager
        var batLevel = 0
        try {
            batLevel = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            // A result of zero or less is treated as unreadable, and the sticky battery
            // broadcast is used instead. Registering a null receiver only returns the last
            // sticky Intent and leaves nothing registered.
            if (batLevel <= 0) {
                val intent = context.applicationContext
                    .registerReceiver(
                        null,
                        IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                    )!!
                // Multiplying before dividing keeps integer precision: level 45 with scale
                // 50 gives 100*45/50 = 90, while 45/50*100 would give 0. The scale
                // defaults to 1, so a missing extra does not divide by zero.
                batLevel = 100 * intent
                    .getIntExtra(BatteryManager.EXTRA_LEVEL, 0) / intent.getIntExtra(
                    BatteryManager.EXTRA_SCALE, 1
                )
            }
        } catch (ex: java.lang.Exception) {
            if (ReporterHelper.debug) {
                ex.printStackTrace()
            }
        }
        map.put("battery", "$batLevel%")
        report(context, "battery_inf", map)
    }

    fun report(context: Context, event: String, map: HashMap<String, String>) =
        map.forEach { (key, value) -> ReporterHelper.report(event, key, value) }
}
