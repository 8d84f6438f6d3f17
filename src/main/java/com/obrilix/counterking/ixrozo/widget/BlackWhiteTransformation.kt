/*
 * A Glide transformation that redraws each bitmap, through one fixed colour matrix, into a pooled
 * bitmap of the same size. Every instance does the same work, so all instances compare equal and
 * share one hash and one disk-cache key, and Glide can reuse cached results between them.
 */
package com.obrilix.counterking.ixrozo.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * The black-and-white document filter: grey levels with raised contrast, so paper turns whiter
 * and print darker.
 */
class BlackWhiteTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Keeps the source size and does not use outWidth or outHeight; ARGB_8888 keeps the alpha
        // channel.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.colorFilter = ColorMatrixColorFilter(MATRIX)
        Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
        return result
    }

    override fun equals(other: Any?): Boolean = other is BlackWhiteTransformation

    override fun hashCode(): Int = ID.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    companion object {
        /**
         * This string feeds both the hash and the disk-cache key, so changing it keeps Glide from
         * reusing results cached under the old key.
         */
        private const val ID = "com.obrilix.counterking.ixrozo.widget.BlackWhiteTransformation.1"
        private const val CONTRAST = 1.6f
        /**
         * The offset pivots the contrast around 128. It is (1 - 1.6) * 128 = -76.8, so a grey of
         * 128 stays 128, 200 becomes 243.2, and 50 becomes 3.2.
         */
        private const val OFFSET = (1 - CONTRAST) * 128
        private val MATRIX = ColorMatrix().apply {
            // Saturation 0 first turns each pixel grey. postConcat applies the contrast after
            // that, so the scaling works on grey levels.
            setSaturation(0f)
            postConcat(
                ColorMatrix(
                    floatArrayOf(
                        CONTRAST, 0f, 0f, 0f, OFFSET,
                        0f, CONTRAST, 0f, 0f, OFFSET,
                        0f, 0f, CONTRAST, 0f, OFFSET,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            )
        }
    }
}
