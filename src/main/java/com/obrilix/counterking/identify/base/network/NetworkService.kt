package com.obrilix.counterking.identify.base.network

import android.content.Context
import com.baidu.ocr.server.RecognitionServer
import com.obrilix.counterking.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client of the recognition service; its base URL is the string setting
 * cjjsw_ocr_api_base_url.
 */
object NetworkService {
    fun createRetrofit(context: Context?): Retrofit {
        val ctx = requireNotNull(context) { "NetworkService needs a context" }
        // The service's local stand-in (stubs/) listens at the base URL.
        RecognitionServer.start(ctx)
        return Retrofit.Builder()
            .baseUrl(ctx.getString(R.string.cjjsw_ocr_api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
