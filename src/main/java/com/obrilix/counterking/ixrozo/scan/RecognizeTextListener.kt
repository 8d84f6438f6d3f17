/*
 * Handles OCR results for the scan screen in one of two ways, chosen by the view's current type.
 * For text scans it calls FreeUseManager.useFreeCount, caches the recognized text under the key
 * and posts a dispatch task. For other types it launches a coroutine that builds a PDF from the
 * text and copies it to downloads on the IO dispatcher. It then records the private path, uri and
 * file name on the cached holder, and either saves to the database or only refreshes the UI. Both
 * branches call markStopTime before reading remainingDelay, then post their last task on the root
 * view with that delay.
 */
package com.obrilix.counterking.ixrozo.scan

import androidx.camera.core.processing.ScanDispatchRunnable
import androidx.lifecycle.lifecycleScope
import app.scan.ui.ScanExportTask
import app.scan.ui.ScanImageStateTask
import app.scan.ui.ScanResultTask
import com.baidu.ocr.sdk.exception.OCRError
import com.obrilix.counterking.ixrozo.scranner.ScanListener
import com.obrilix.counterking.ixrozo.scranner.TextDataHolder
import com.obrilix.counterking.ixrozo.utils.PDFHelper
import com.obrilix.counterking.ixrozo.utils.UriWrapper
import com.ixrozo.pay.manager.FreeUseManager
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.UiRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RecognizeTextListener(
    private val view: ScanImageActivityView,
    private val key: String,
    private val imgPath: String
) : ScanListener {
    override fun onScanResult(result: String) {
        // Text scans skip the PDF step, and the cache entry is written before the delayed dispatch
        // runs.
        if (view.currentType == ScanType.TYPE_TEXT_SCANNER) {
            FreeUseManager.useFreeCount()
            view.markStopTime()
            val delay = view.remainingDelay()

            val textDataHolder = TextDataHolder(key, result)
            view.resultCache.put(key, textDataHolder)
            view.binding.root.postDelayed({
                ScanDispatchRunnable(view, imgPath, result, 9).run()
            }, delay)
        } else {
            view.activity.lifecycleScope.launch {
                // Any throwable from building, copying or saving the PDF is caught, and a state
                // task is run on the UI thread instead.
                try {
                    val topic = view.topic
                    val textDataHolder = TextDataHolder(key, result)
                    view.resultCache.put(key, textDataHolder)
                    val texts = arrayListOf(result)
                    val file = PDFHelper.textsToPdfFile(view.activity, texts, topic)
                    var copyResult: UriWrapper?
                    if (file != null) {
                        copyResult = withContext(Dispatchers.IO) {
                            saveTextToDownloads(file, topic)
                        }
                        textDataHolder.pdfPrivatePath = file.absolutePath ?: ""
                        textDataHolder.pdfUri = copyResult?.uri
                        textDataHolder.pdfFileName = copyResult?.file?.name ?: ""
                    } else {
                        copyResult = null
                    }
                    LogHelper.log(view.logTag, "curTextData.pdfPath ${textDataHolder.pdfPrivatePath}")
                    // When PDF creation returned null or the copy produced no uri, nothing is
                    // saved to the database and only the UI is refreshed.
                    if (copyResult?.uri == null) {
                        view.updateUi()
                    } else {
                        val pdfPath = file?.absolutePath ?: ""
                        view.saveToDb(pdfPath, imgPath, result, false)
                    }
                    view.markStopTime()
                    LogHelper.log(view.logTag, "ScanAnim end")
                    val delay = view.remainingDelay()
                    view.binding.root.postDelayed({
                        ScanExportTask(view, copyResult, 2).run()
                    }, delay)
                } catch (e: Throwable) {
                    UiRunner.runOnUi {
                        ScanImageStateTask(view, 3).run()
                    }
                }
            }
        }
    }

    /** A failed recognition shows its message and gives the scan screen back. */
    override fun onError(error: OCRError) {
        UiRunner.runOnUi(ScanResultTask(view, error, 2))
    }
}
