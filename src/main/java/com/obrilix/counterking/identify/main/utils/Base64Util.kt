package com.obrilix.counterking.identify.main.utils

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/** Pictures as base64 text for the recognition service (JPEG, no line breaks). */
object Base64Util {
    fun bitmapToBase64(bitmap: Bitmap?): String {
        if (bitmap == null) return ""
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    fun encode(bitmap: Bitmap?): String = bitmapToBase64(bitmap)
}
