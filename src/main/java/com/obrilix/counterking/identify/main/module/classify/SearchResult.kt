package com.obrilix.counterking.identify.main.module.classify

import com.google.gson.annotations.SerializedName

/** One thing a classify call found, with the service's confidence (0 to 1). */
data class SearchResult(
    @SerializedName(value = "name", alternate = ["keyword"]) val name: String,
    val score: Double
)
