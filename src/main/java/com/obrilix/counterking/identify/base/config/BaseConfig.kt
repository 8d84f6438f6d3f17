package com.obrilix.counterking.identify.base.config

import android.content.Context
import android.content.SharedPreferences

/**
 * Flags kept in one preferences file per config class.
 */
abstract class BaseConfig {

    abstract fun getPreferences(): SharedPreferences

    /** The preferences themselves, for values other than flags. */
    val bundle: SharedPreferences get() = getPreferences()

    fun getSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(javaClass.simpleName, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean = getPreferences().getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        getPreferences().edit().putBoolean(key, value).apply()
    }

    fun getFlag(key: String, defValue: Boolean): Boolean = getBoolean(key, defValue)
}
