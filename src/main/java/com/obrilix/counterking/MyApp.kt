/*
 * Gives process-wide access to the application. onCreate records it for getInstance and hands it
 * to several static holders before any activity runs.
 */
package com.obrilix.counterking

import android.app.Application
import com.ixrozo.pay.base.PayLocalConfig
import com.obrilix.counterking.identify.base.report.ReporterHelper
import com.obrilix.counterking.ixrozo.utils.cp.OkContext
import com.talmevan.kitcommon.manager.KitCommManager
import sp.BaseSharedPrefs

class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The process-wide holders that code reads before any screen sets them.
        KitCommManager.mApplication = this
        PayLocalConfig.app = this
        BaseSharedPrefs.application = this
        OkContext.getInstance().context = this
        ReporterHelper.context = this
    }

    companion object {
        /**
         * Because this is lateinit, getInstance throws if called before onCreate has run.
         */
        private lateinit var instance: MyApp

        @JvmStatic
        fun getInstance(): MyApp = instance
    }
}
