/*
 * Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not on Maven Central): the access
 * token comes from the local stand-in of the recognition service (com.baidu.ocr.server), which it
 * starts; general recognition reads the image's text lines through Tesseract (TextLayout) on a worker
 * thread, as the SDK answers off the main thread.
 */
package com.baidu.ocr.sdk

import android.content.Context
import android.graphics.BitmapFactory
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.GeneralBasicParams
import com.baidu.ocr.sdk.model.GeneralResult
import com.baidu.ocr.sdk.model.WordSimple
import com.baidu.ocr.server.RecognitionServer
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.Executors

class OCR private constructor(private val context: Context) {

    fun initAccessToken(listener: OnResultListener<in AccessToken>, context: Context) {
        worker.execute {
            try {
                RecognitionServer.start(context)
                listener.onResult(AccessToken(RecognitionServer.issueToken(context.packageName)))
            } catch (e: Exception) {
                listener.onError(OCRError(110, "Access token unavailable: ${e.message}"))
            }
        }
    }

    fun recognizeGeneralBasic(params: GeneralBasicParams, listener: OnResultListener<in GeneralResult>) {
        worker.execute {
            // params.detectDirection is never read, so none of the direction detection the Baidu
            // service does on request takes place.
            val file = params.imageFile
            val bitmap = file?.takeIf { it.isFile }?.let { BitmapFactory.decodeFile(it.absolutePath) }
            if (bitmap == null) {
                listener.onError(OCRError(OCRError.IMAGE_FILE_ERROR, "Image file cannot be read: ${file?.path}"))
                return@execute
            }
            val argb = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(argb, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val lines = try {
                TextLayout.read(TextLayout.image(bitmap.width, bitmap.height, argb))
            } catch (e: Exception) {
                listener.onError(OCRError(282000, "Recognition failed: ${e.message}"))
                return@execute
            }
            // This holds only words_result_num and words_result, without the log_id field that a
            // Baidu response carries.
            val json = JSONObject()
                .put("words_result_num", lines.size)
                .put("words_result", JSONArray(lines.map { JSONObject().put("words", it) }))
            listener.onResult(GeneralResult(lines.map { WordSimple(it) }, json.toString()))
        }
    }

    companion object {
        private val worker = Executors.newSingleThreadExecutor()
        private var instance: OCR? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): OCR =
            instance ?: OCR(context.applicationContext).also { instance = it }
    }
}
