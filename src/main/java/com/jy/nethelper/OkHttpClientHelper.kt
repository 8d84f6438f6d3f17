package com.jy.nethelper

import android.app.Application
import com.jy.nethelper.data.Params

abstract class OkHttpClientHelper {

    companion object {
        /**
         * Runs once, when the companion is first used, and throws UnsatisfiedLinkError if the
         * native library is missing.
         */
        init {
            System.loadLibrary("okhelper")
        }

        var initialized: Boolean = false
        var debugEnabled: Boolean = false

        lateinit var application: Application
        lateinit var params: Params
        var callback: Callback? = null

        /**
         * 提取主机名
         */
        fun extractHost(url: String): String {
            // Without "//" the host starts at index 0.
            val startIndex = url.indexOf("//", 0).let { if (it == -1) 0 else it + 2 }
            val endIndex1 = url.indexOf("/", startIndex)
            val endIndex2 = url.indexOf(":", startIndex)
            var host = ""
            // A colon only ends the host when it comes before the first path slash
            if (endIndex2 != -1 && (endIndex1 == -1 || endIndex2 < endIndex1)) {
                host = url.substring(startIndex, endIndex2)
            } else if (endIndex1 != -1) {
                host = url.substring(startIndex, endIndex1)
            } else {
                host = url.substring(startIndex, url.length)
            }
            return host
        }
    }
}
