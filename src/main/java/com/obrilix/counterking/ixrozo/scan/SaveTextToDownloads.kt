/*
 * Passes the file's contents, as a stream, to PDFHelper to save under Downloads with the topic
 * name, returning its possibly-null wrapper.
 */
package com.obrilix.counterking.ixrozo.scan

import com.obrilix.counterking.ixrozo.utils.PDFHelper
import com.obrilix.counterking.ixrozo.utils.UriWrapper
import java.io.File
import java.io.FileInputStream

fun saveTextToDownloads(file: File, topic: String): UriWrapper? {
    // 导出 PDF 文件
    val fileInputStream = FileInputStream(file)
    return PDFHelper.saveStreamToDownloads(fileInputStream, topic)
}
