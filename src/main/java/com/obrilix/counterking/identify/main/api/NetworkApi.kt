package com.obrilix.counterking.identify.main.api

import com.obrilix.counterking.identify.main.api.response.TableResultResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/** The recognition service's API. */
interface NetworkApi {
    /** Table recognition of a base64 image. */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/table")
    suspend fun recognizeTable(
        @Query("access_token") token: String,
        @Field("image") imageBase64: String
    ): TableResultResponse?
}
