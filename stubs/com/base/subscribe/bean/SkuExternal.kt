/*
 * Replacement for the subscription framework's sku extension (com.base.subscribe): the countdown
 * interval in hours (0 or less: no countdown) and the pay button text, read from Sku.external.
 */
package com.base.subscribe.bean

import com.google.gson.Gson

data class SkuExternal(val interval: Int = 0, val btnText: String? = null) {
    companion object {
        @JvmStatic
        fun parse(json: String?): SkuExternal? =
            runCatching { Gson().fromJson(json, SkuExternal::class.java) }.getOrNull()
    }
}
