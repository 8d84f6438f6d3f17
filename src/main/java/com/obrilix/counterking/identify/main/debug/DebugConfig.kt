/*
 * Gives BaseConfig its SharedPreferences by passing the application context to the inherited
 * getSharedPreferences, so DebugActivity's boolean reads and writes go to that store.
 */
package com.obrilix.counterking.identify.main.debug

import android.content.Context
import android.content.SharedPreferences
import com.obrilix.counterking.identify.base.config.BaseConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DebugConfig @Inject constructor(@ApplicationContext private val context: Context) : BaseConfig() {

    override fun getPreferences(): SharedPreferences {
        return getSharedPreferences(context)
    }
}
