/*
 * Holds process-wide shared state in a companion object: the native "okhelper" library, setup and
 * debug flags, the Application, a Params bundle and an optional callback. It also offers a
 * standalone host-name parser for URLs.
 */
package com.jy.nethelper

import android.app.Application
import com.jy.nethelper.data.Params

abstract class OkHttpClientHelper {

    companion object {
        /**
         * Runs once, the first time the companion is touched, so the native library is loaded
         * before any member is used.
         */
        init {
            System.loadLibrary("okhelper")
        }

        var initialized: Boolean = false
        var debugEnabled: Boolean = false

        /**
         * Both are lateinit: reading them before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: Application
        lateinit var params: Params
        var callback: Callback? = null

        /**
         * 提取主机名
         */
        fun extractHost(url: String): String {
            // Without "//" the host starts at index 0.
            val startIndex = url.indexOf("//", 0).let { if (it == -1) 0 else it + 2 }
            val slashIndex = url.indexOf("/", startIndex)
            val colonIndex = url.indexOf(":", startIndex)
            var host = ""
            // A colon only ends the host when it comes before the first path slash
            if (colonIndex != -1 && (slashIndex == -1 || colonIndex < slashIndex)) {
                host = url.substring(startIndex, colonIndex)
            } else if (slashIndex != -1) {
                host = url.substring(startIndex, slashIndex)
            } else {
                // With neither a colon nor a slash, as in "a.com", the whole rest is the host.
                host = url.substring(startIndex, url.length)
            }
            return host
        }
    }
}
