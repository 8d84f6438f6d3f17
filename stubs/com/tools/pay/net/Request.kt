/*
 * Stand-in for the pay SDK's HTTP client (com.tools.pay): no call leaves this host. The strategy
 * server is not rebuilt, so each request is answered here as for an ordinary user, whose IP is in
 * no blocked area.
 */
package com.tools.pay.net

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

object Request {
    private val http by lazy {
        OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), """{"black":false}""")).build()
        }.build()
    }

    fun client(): OkHttpClient = http
}
