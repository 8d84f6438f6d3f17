package com.obrilix.counterking.identify.base.config

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own flags (privacy confirmed, first-use guides shown, ...), built on the application
 * context.
 */
class AIIdentifyConfig(private val context: Context) : BaseConfig() {

    override fun getPreferences(): SharedPreferences = getSharedPreferences(context)

    object provider {
        fun loadConfig(context: Context): AIIdentifyConfig? = getInstance(context)
    }

    companion object {
        fun getInstance(context: Context): AIIdentifyConfig? = AIIdentifyConfig(context.applicationContext)

        /** The config, or null without a context. */
        fun getConfig(context: Context?): AIIdentifyConfig? = context?.let { getInstance(it) }
    }
}
