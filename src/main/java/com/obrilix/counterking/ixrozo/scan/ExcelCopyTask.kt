/*
 * Copies a record's Excel file to targetPath through PoiHelper.saveStream and returns that call's
 * success flag.
 */
package com.obrilix.counterking.ixrozo.scan

import com.obrilix.counterking.ixrozo.utils.PoiHelper
import com.obrilix.counterking.repository.db.entity.ScanDataEntity
import java.io.File
import java.io.FileInputStream

/** 将记录中的 Excel 文件保存到目标路径 */
class ExcelCopyTask(
    private val entity: ScanDataEntity,
    private val targetPath: String
) {
    /**
     * Throws if excelPath is null or if the file cannot be opened.
     */
    operator fun invoke(): Boolean =
        PoiHelper.saveStream(FileInputStream(File(entity.excelPath!!)), targetPath)
}
