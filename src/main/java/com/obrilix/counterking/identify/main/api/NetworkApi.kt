/*
 * Declares the Retrofit calls the identify pages make: form-encoded POSTs that send a base64 image
 * in the "image" field and get back table cells or classify results, plus two GETs for the plant
 * help articles. Each call is a suspend function, so callers run it in a coroutine; CropImageVM
 * wraps the classify calls and turns their answer or thrown exception into a State.
 */
package com.obrilix.counterking.identify.main.api

import com.obrilix.counterking.identify.main.api.response.ArticleDetailResponse
import com.obrilix.counterking.identify.main.api.response.ClassifyResponse
import com.obrilix.counterking.identify.main.api.response.PlantHelpResponse
import com.obrilix.counterking.identify.main.api.response.TableResultResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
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

    /** Image classify calls, each on a base64 image. */
    @FormUrlEncoded
    @POST("rest/2.0/image-classify/v2/advanced_general")
    suspend fun objectClassify(@Field("image") imageBase64: String): ClassifyResponse

    /**
     * Same form as objectClassify; CropImageVM.multiClassify drives it.
     */
    @FormUrlEncoded
    @POST("rest/2.0/image-classify/v1/multi_object_detect")
    suspend fun multiClassify(@Field("image") imageBase64: String): ClassifyResponse

    /**
     * Named for fruit, but it posts to the ingredient classify path.
     */
    @FormUrlEncoded
    @POST("rest/2.0/image-classify/v1/classify/ingredient")
    suspend fun fruitClassify(@Field("image") imageBase64: String): ClassifyResponse

    @FormUrlEncoded
    @POST("rest/2.0/image-classify/v1/animal")
    suspend fun animalClassify(@Field("image") imageBase64: String): ClassifyResponse

    @FormUrlEncoded
    @POST("rest/2.0/image-classify/v1/plant")
    suspend fun plantClassify(@Field("image") imageBase64: String): ClassifyResponse

    @FormUrlEncoded
    @POST("rest/2.0/image-classify/v2/dish")
    suspend fun dishesClassify(@Field("image") imageBase64: String): ClassifyResponse

    /** The plant help articles, and one article in full. */
    @GET("plant/articles")
    suspend fun getPlantHelps(): PlantHelpResponse

    /**
     * The id is put into the URL path, so each article is its own GET.
     */
    @GET("plant/articles/{id}")
    suspend fun getArticleDetail(@Path("id") id: Long): ArticleDetailResponse
}
