/*
 * Handles an image whose text was already recognized, so no recognition runs again. It marks the
 * stop time, saves a record built from the cached holder, and posts ScanExportTask in mode 1 after
 * the remaining delay.
 */
package com.obrilix.counterking.ixrozo.scan

import app.scan.ui.ScanExportTask
import com.obrilix.counterking.ixrozo.scranner.TextDataHolder
import com.talmevan.kitcommon.log.LogHelper

/**
 * 文字已识别过时：保存记录并延迟展示结果
 */
suspend fun ScanImageActivityView.exportCachedText(md5: String, textPdfCache: TextDataHolder?, imgPath: String) {
    val logTag = this.logTag
    LogHelper.log(logTag, "recognizeText TYPE_DOCUMENT_SCANNER mOldTextMap.containsKey md5 $md5")
    this.markStopTime()
    val delay = this.remainingDelay()
    // Without a cached holder, the record is saved with an empty path and name.
    var pdfPrivatePath = textPdfCache?.pdfPrivatePath?:""
    var content = textPdfCache?.textData?:""
    // false marks a text record, whereas the table path passes true.
    this.saveToDb(pdfPrivatePath, imgPath, content, false)
    this.binding.root.postDelayed(ScanExportTask(this, textPdfCache, 1), delay)
}
