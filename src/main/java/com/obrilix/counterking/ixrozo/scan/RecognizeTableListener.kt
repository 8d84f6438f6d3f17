/*
 * Builds an .xlsx workbook from a table-recognition response, writes it to a cache directory,
 * exports it and hands the result to the scan screen. The work runs in the activity's lifecycle
 * scope on the IO dispatcher. A nonzero error code or any thrown error sends a state task back to
 * the UI, and an empty table list shows the plain result. Otherwise each table becomes one sheet.
 * The file's path, name and export URI are stored on the TableDataHolder, cached by md5OfBase64
 * and saved to the database, and the export task is posted after the view's remaining delay.
 */
package com.obrilix.counterking.ixrozo.scan

import com.obrilix.counterking.R
import androidx.lifecycle.lifecycleScope
import app.scan.ui.ScanExportTask
import app.scan.ui.ScanImageStateTask
import app.scan.ui.ScanResultTask
import com.obrilix.counterking.ixrozo.config.AppConfig
import com.obrilix.counterking.ixrozo.scranner.ScanTableListener
import com.obrilix.counterking.ixrozo.scranner.TableDataHolder
import com.obrilix.counterking.ixrozo.utils.DocumentFileUtils
import com.obrilix.counterking.ixrozo.utils.PoiHelper
import com.obrilix.counterking.identify.main.api.response.TableResultResponse
import com.ixrozo.pay.manager.FreeUseManager
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.UiRunner
import com.talmevan.kitcommon.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.poi.ss.usermodel.HorizontalAlignment
import org.apache.poi.ss.usermodel.VerticalAlignment
import org.apache.poi.ss.util.CellRangeAddress
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import java.io.File
import java.io.FileInputStream

/**
 * 表格的扫描结果处理
 */
class RecognizeTableListener(val scanView: ScanImageActivityView, val imgPath: String) : ScanTableListener {

    override fun onScanResult(response: TableResultResponse, curTableData: TableDataHolder) {
        scanView.activity.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // The name is built before the branches. For example, topic "A" at millis 123
                    // gives "A_V123.xlsx".
                    val excelName = scanView.topic +  "_V" + System.currentTimeMillis() + ".xlsx"
                    if (response.error_code != 0) {
                        showToast(R.string.cjjsw_str_recognize_table_fail)
                        val logTag = scanView.logTag
                        LogHelper.log(logTag, "recognizeTable error_code ${response.error_code} error_msg ${response.error_msg}")
                        // A service error posts state 2, while a thrown error in the catch below
                        // posts state 1.
                        UiRunner.runOnUi(ScanImageStateTask(scanView, 2))
                    } else {
                        val results = response.tables_result
                        if (results == null || results.isEmpty()) {
                            val logTag = scanView.logTag
                            LogHelper.log(logTag, "tables_result = null ${response.error_code} error_msg ${response.error_msg}")
                            // A successful call with no tables skips the workbook and shows the
                            // response as it is.
                            UiRunner.runOnUi(ScanResultTask(response, scanView))
                        } else {
                            val logTag = scanView.logTag
                            LogHelper.log(logTag, "recognizeTable success ${results.size}")
                            val workbook = XSSFWorkbook()
                            for (tablesResultDTO in results) {
                                // Sheet names count up from 1, because numberOfSheets is read
                                // before the new sheet exists: the first table gets "1" and the
                                // second gets "2".
                                val sheet = workbook.createSheet((workbook.numberOfSheets + 1).toString()) //工作表
                                //内容样式
                                val font = workbook.createFont()
                                font.fontName = "Arial" //设置字体
                                // 字体大小
                                font.fontHeightInPoints = 14.toShort()
                                val style = workbook.createCellStyle()
                                style.setFont(font)
                                style.alignment = HorizontalAlignment.CENTER
                                style.verticalAlignment = VerticalAlignment.CENTER
                                val list = tablesResultDTO.body
                                // Cells are grouped by row_start. LinkedHashMap keeps rows in
                                // first-seen order, so each row index is created exactly once.
                                val map: MutableMap<Int, MutableList<TableResultResponse.TablesResultDTO.BodyDTO>> = LinkedHashMap()
                                for (bodyDTO in list) {
                                    if (map[bodyDTO.row_start] == null) {
                                        map[bodyDTO.row_start] = java.util.ArrayList()
                                    }
                                    val bodyDTOS = map[bodyDTO.row_start]
                                    bodyDTOS?.add(bodyDTO)
                                }
                                val complicatedList: MutableList<TableResultResponse.TablesResultDTO.BodyDTO?> = java.util.ArrayList()
                                val maxColCounter: MutableMap<Int, Int> = LinkedHashMap()
                                var maxCol = 0
                                for ((rowKey, rowData) in map) {
                                    // Rows exist only for row_start values that occur, so rows
                                    // covered only by a merged span stay uncreated.
                                    val row = sheet.createRow(rowKey)
                                    row.heightInPoints = 40F

                                    for (node in rowData) {
                                        val cell = row!!.createCell(node.col_start)
                                        cell!!.cellStyle = style //此处设置刚刚创建的样式
                                        cell.setCellValue(node.words)
                                        // maxCol tracks the highest starting column seen. It
                                        // drives the width loop, so a column that appears only
                                        // inside a span does not extend it.
                                        if (maxCol < node.col_start) {
                                            maxCol = node.col_start
                                        }
                                        // Only texts over 20 characters are recorded, and the
                                        // longest per column wins. Texts of 25 and 30 in column 2
                                        // leave 30.
                                        if (node.words.length > 20) {
                                            if (maxColCounter.containsKey(node.col_start)) {
                                                if (node.words.length > maxColCounter[node.col_start]!!) {
                                                    maxColCounter[node.col_start] = node.words.length
                                                }
                                            } else {
                                                maxColCounter[node.col_start] = node.words.length
                                            }
                                        }
                                        // col_end and row_end are exclusive, so a difference above
                                        // 1 means the cell covers several columns or rows and must
                                        // be merged.
                                        if (node.col_end - node.col_start > 1 || node.row_end - node.row_start > 1) {
                                            complicatedList.add(node)
                                        }
                                    }
                                }

                                // POI widths are in 1/256 of a character. A recorded 30-character
                                // column gets (30+2)*256 = 8192, and the other columns get 5120,
                                // which is 20 characters.
                                if (maxCol >= 0) {
                                    for (col in 0..maxCol) {
                                        if (maxColCounter.containsKey(col)) {
                                            sheet.setColumnWidth(col, (maxColCounter[col]!! + 2) * 256)
                                        } else {
                                            sheet.setColumnWidth(col, 5120)
                                        }
                                    }
                                }

                                for (node in complicatedList) {
                                    // Exclusive ends become inclusive POI bounds. row_start 0,
                                    // row_end 2, col_start 1 and col_end 3 merge rows 0–1 and
                                    // columns 1–2.
                                    val rangeAddress = CellRangeAddress(node!!.row_start, node.row_end - 1, node.col_start, node.col_end - 1)
                                    sheet.addMergedRegion(rangeAddress)
                                }
                            }
                            // The workbook holding all the tables is written once, after every
                            // sheet is built, into a cache directory that is created if absent.
                            val tableCachePath = AppConfig.getCacheDir(DocumentFileUtils.getDirName(3))
                            val file = File(tableCachePath)
                            if (!file.exists()) {
                                file.mkdirs()
                            }
                            val outFile = File(file, excelName)
                            val fos = outFile.outputStream()
                            // use closes the output stream once writing finishes, before the file
                            // is read again for export.
                            fos.use {
                                workbook.write(it)
                            }

                            // 导出 Excel 文件
                            val fileInputStream = FileInputStream(outFile)
                            // PoiHelper.exportExcel may return null, so the URI and its file path
                            // are read with safe calls and can be stored as null.
                            val uri = PoiHelper.exportExcel(fileInputStream, excelName)

                            // The holder is filled before it goes into tableCache, so a later
                            // lookup by md5OfBase64 finds the path, name and URI.
                            curTableData.excelPrivatePath = outFile.absolutePath
                            curTableData.excelFileName = excelName
                            curTableData.excelUri = uri?.uri
                            scanView.tableCache[curTableData.md5OfBase64] = curTableData
                            LogHelper.log(logTag, "recognizeTable() excelPrivatePath = ${uri?.file?.path} ")
                            scanView.saveToDb(curTableData.excelPrivatePath, imgPath, "", true)
                            // The stop time is marked before the remaining delay is asked for. The
                            // export task is then posted on the root view, which runs it on the
                            // main thread after that delay.
                            scanView.markStopTime()
                            val delay = scanView.remainingDelay()
                            scanView.binding.root.postDelayed(ScanExportTask(scanView, uri, 0), delay)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any Throwable from building, writing or exporting ends up here and resets the
                // screen with state 1.
                val logTag = scanView.logTag
                LogHelper.log(logTag, "recognizeTable 异常 ${e.message}")
                UiRunner.runOnUi(ScanImageStateTask(scanView, 1))
            }
        }
    }

    /** No answer from the service: the scan screen shows the failure and is usable again. */
    override fun onError(error: String) {
        UiRunner.runOnUi(ScanImageStateTask(scanView, 1))
    }
}
