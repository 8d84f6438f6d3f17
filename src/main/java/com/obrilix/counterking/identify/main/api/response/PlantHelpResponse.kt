package com.obrilix.counterking.identify.main.api.response

import com.obrilix.counterking.identify.main.module.classify.SearchResult
import com.obrilix.counterking.identify.main.module.plant.ArticleDetail

/** The plant help articles. */
class PlantHelpResponse(val error_code: Int, val error_msg: String?, val result: List<Article>?) {
    fun isSuccess() = error_code == 0

    class Article(val id: Long, val title: String)
}

/** One plant help article in full. */
class ArticleDetailResponse(val error_code: Int, val error_msg: String?, val result: ArticleDetail?) {
    fun isSuccess() = error_code == 0
}

/** What an image classify call found. */
class ClassifyResponse(
    val error_code: Int,
    val error_msg: String?,
    val result: List<SearchResult>?
) {
    fun isSuccess() = error_code == 0
}
