/*
 * Holds extra SKU settings read by Gson, where several JSON keys differ from the property names.
 * @Keep keeps the class from being stripped or renamed by shrinking.
 */
package com.ixrozo.pay.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SkuExternal(
        @SerializedName("is_retention")
        val isRetention: Boolean? = null,
        @SerializedName("is_retention_title")
        val retentionTitle: String? = null,
        @SerializedName("is_retention_btn")
        val retentionBtn: String? = null,
        @SerializedName("skuBottomScript")
        val skuBottomScript: String? = null,
        @SerializedName("isReplaceProductTitle")
        val plan3ProductTitle: String? = null,
        @SerializedName("isReplaceProductTitle2")
        val plan2ProductTitle: String? = null) {

    /**
     * A null flag counts as false. A retention title or button text that is missing or empty also
     * makes this false.
     */
    val needRetention
        get() = isRetention == true
                && !retentionTitle.isNullOrEmpty()
                && !retentionBtn.isNullOrEmpty()

}
