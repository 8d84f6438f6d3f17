/*
 * Copies the workbook at the entity's excelPath into Downloads through PoiHelper and returns the
 * resulting UriWrapper, which may be null.
 */
package com.obrilix.counterking.ixrozo.document

import com.obrilix.counterking.ixrozo.utils.PoiHelper
import com.obrilix.counterking.ixrozo.utils.UriWrapper
import com.obrilix.counterking.repository.db.entity.ScanDataEntity
import java.io.File
import java.io.FileInputStream

internal class SaveExcelTask(
    private val entity: ScanDataEntity
) {
    suspend fun run(): UriWrapper? {
        // The name is the topic plus the current millisecond count, so topic "Stock" gives
        // "Stock_V<millis>.xlsx". FileInputStream throws here if the file at excelPath is missing.
        return PoiHelper.saveStreamToDownloads(
            FileInputStream(File(entity.excelPath)),
            "${entity.topic}_V${System.currentTimeMillis()}.xlsx",
        )

    }
}
