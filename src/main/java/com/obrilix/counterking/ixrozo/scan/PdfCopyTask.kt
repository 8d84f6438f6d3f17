package com.obrilix.counterking.ixrozo.scan

import com.obrilix.counterking.ixrozo.utils.PDFHelper
import com.obrilix.counterking.repository.db.entity.ScanDataEntity
import java.io.File
import java.io.FileInputStream

/** 将记录中的 PDF 文件保存到目标路径 */
class PdfCopyTask(
    private val entity: ScanDataEntity,
    private val pathRef: String
) {
    /**
     * Throws if pdfPath is null; the result is whatever PDFHelper.saveStreamToDownloads returns.
     */
    operator fun invoke(): Boolean =
        PDFHelper.saveStreamToDownloads(FileInputStream(File(entity.pdfPath!!)), pathRef)
}
