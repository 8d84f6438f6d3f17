/*
 * Mutable record for one table result: the response, the MD5 of its Base64 input, and the excel
 * output path, name and Uri.
 */
package com.obrilix.counterking.ixrozo.scranner

import android.net.Uri
import com.obrilix.counterking.identify.main.api.response.TableResultResponse

data class TableDataHolder(
    var md5OfBase64: String = "",
    var tableData: TableResultResponse? = null,
    var excelPrivatePath: String = "",
    var excelFileName: String = "",
    var excelUri: Uri? = null
)
