/*
 * Caches whether the client's IP falls in a blocked area; a background network query on the pay
 * coroutine scope fills in the value.
 */
package com.tools.pay.utils

import com.tools.pay.IpBlackCallback
import com.tools.pay.PayScopes
import com.tools.pay.entity.StrategyResult
import com.tools.pay.net.Request
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object PayTool {

    /**
     * Null until a query finishes, and also null if the response yields no result.
     */
    var isIpBlack: Boolean? = null
        private set

    fun checkIpBlack() {
        // checkIpBlack queries only while the value is unknown, whereas prepare always refreshes
        // it.
        if (isIpBlack == null) {
            PayScopes.scope.launch {
                isIpBlack = queryIpBlack()
            }
        }
    }

    fun prepare() {
        PayScopes.scope.launch {
            isIpBlack = queryIpBlack()
        }
    }

    suspend fun queryIpBlack(): Boolean? {
        val url = "https://pay.example/api/v1/client/strategy/ip/belong/black/area"
        val request = okhttp3.Request.Builder().url(url).get().build()
        // Suspends until the enqueued call's callback resumes the continuation with the parsed
        // result.
        val result = suspendCancellableCoroutine<StrategyResult?> { cont ->
            Request.client().newCall(request).enqueue(IpBlackCallback(cont))
        }
        return result?.isBlack()
    }
}
