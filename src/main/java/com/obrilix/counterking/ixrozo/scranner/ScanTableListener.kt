/*
 * Callback for table recognition, receiving the response and its holder; onError gets a plain
 * message and does nothing by default.
 */
package com.obrilix.counterking.ixrozo.scranner

import com.obrilix.counterking.identify.main.api.response.TableResultResponse

/**
 * 返回识别后的表格数据
 */
interface ScanTableListener {
    fun onScanResult(tableData: TableResultResponse, holder: TableDataHolder)

    fun onError(error: String) {}
}
