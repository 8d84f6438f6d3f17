/*
 * Sends one drawn line of words to the OCR SDK's general basic recognition, through
 * ScannerPreviewPageManager.ScanResultListener, and checks the text that comes back. A
 * CompletableFuture carries the callback's text or error back to the test thread, which waits for
 * it.
 */
package com.obrilix.counterking.scan

import androidx.test.core.app.ApplicationProvider
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.GeneralBasicParams
import com.obrilix.counterking.ixrozo.scranner.ScanListener
import com.obrilix.counterking.ixrozo.scranner.ScannerPreviewPageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextRecognitionTest {
    @Test
    fun aDrawnLineOfWordsIsReadBackAsThoseWords() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val file = drawPage(listOf("the quick brown fox")).saveJpeg(File(app.cacheDir, "line.jpeg"))
        val read = CompletableFuture<String>()
        // Direction detection is on, and the image is given as the saved JPEG file.
        val params = GeneralBasicParams().apply { setDetectDirection(true); setImageFile(file) }
        val listener = object : ScanListener {
            override fun onScanResult(text: String) {
                read.complete(text)
            }

            override fun onError(error: OCRError) {
                // An OCRError fails the future, so get() throws it instead of timing out.
                read.completeExceptionally(error)
            }
        }
        // ScanResultListener gets an empty StringBuilder and the listener that receives the final
        // text.
        OCR.getInstance(app).recognizeGeneralBasic(params, ScannerPreviewPageManager.ScanResultListener(StringBuilder(), listener))
        // The expected text is the line followed by one newline. The wait is capped at 60 s.
        assertEquals("the quick brown fox\n", read.get(60, TimeUnit.SECONDS))
    }
}
