/*
 * Stores the current User as JSON under one key in the private preferences file "pay_conf" and
 * reads it back. Either call opens that file the first time it runs and caches it in prefs. app
 * must be set before any call.
 */
package com.ixrozo.pay.base

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.tools.pay.entity.User
import com.tools.pay.utils.PayUtils

object PayLocalConfig {

    /**
     * Must be assigned before getUser or saveUser. Otherwise saveUser throws a
     * NullPointerException and getUser returns null.
     */
    var app: Application? = null
    var prefs: SharedPreferences? = null
    private const val KEY_USER_INFO = "k_u_if"

    init {
        PayUtils.isSupportHuaweiPay()
    }

    /**
     * Any failure returns null instead of throwing, such as app being unset or stored JSON that
     * does not parse.
     */
    fun getUser(): User? =
            try {
                Gson().fromJson(
                        app!!.applicationContext
                                .let {
                                    (prefs
                                            ?: it.getSharedPreferences(
                                                    "pay_conf", Context.MODE_PRIVATE
                                            ).also { p -> prefs = p })
                                }

                                .getString(KEY_USER_INFO, ""),
                        User::class.java
                )
            } catch (e: Exception) {
                null
            }

    /**
     * apply updates the in-memory preferences at once and writes them to disk in the background.
     */
    fun saveUser(user: User?) {
        app!!.applicationContext
                .let {
                    (prefs
                            ?: it.getSharedPreferences(
                                    "pay_conf", Context.MODE_PRIVATE
                            ).also { p -> prefs = p })
                }
                .edit()
                .putString(KEY_USER_INFO, Gson().toJson(user))
                .apply()
    }
}
