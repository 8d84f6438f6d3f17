/*
 * Stand-in for the pay SDK's strategy callback (com.tools.pay): resumes the waiting query with the
 * answer read from the response, or with null when the call failed or the answer cannot be read.
 */
package com.tools.pay

import com.google.gson.Gson
import com.tools.pay.entity.StrategyResult
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class IpBlackCallback(private val cont: CancellableContinuation<StrategyResult?>) : Callback {
    override fun onFailure(call: Call, e: IOException) = cont.resume(null)

    override fun onResponse(call: Call, response: Response) = cont.resume(
        runCatching { Gson().fromJson(response.body()?.string(), StrategyResult::class.java) }.getOrNull()
    )
}
