/*
 * Record for recognized text, with a fixed MD5 and text and mutable pdf output fields.
 */
package com.obrilix.counterking.ixrozo.scranner

import android.net.Uri

data class TextDataHolder(
    val md5OfBase64: String,
    val textData: String,
    var pdfPrivatePath: String = "",
    var pdfFileName: String = "",
    var pdfUri: Uri? = null
)
