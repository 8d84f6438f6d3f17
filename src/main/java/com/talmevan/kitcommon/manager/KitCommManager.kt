package com.talmevan.kitcommon.manager

import android.app.Application
import android.content.Context

/**
 * Holds the application for code that has no context of its own; MyApp sets it first thing.
 */
object KitCommManager {

    lateinit var mApplication: Application

    @JvmStatic
    fun getContext(): Context = mApplication

    @JvmStatic
    fun getAppContext(): Context = mApplication
}
