/*
 * Handles the outcome of table recognition on the scan screen, with the result's type set by
 * action: a TableResultResponse for 0, a TableDataHolder for a finished spreadsheet for 1, or an
 * OCRError for any other value. Failures show a toast and move to the typeThree stage. Success
 * moves to typeTwo, shares the spreadsheet while the activity is alive and spends one free use.
 */
package app.scan.ui

import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.scan.ScanImageActivityView
import com.obrilix.counterking.ixrozo.scranner.TableDataHolder
import com.obrilix.counterking.ixrozo.utils.PoiHelper
import com.obrilix.counterking.identify.main.api.response.TableResultResponse
import com.baidu.ocr.sdk.exception.OCRError
import com.ixrozo.pay.manager.FreeUseManager
import com.talmevan.kitcommon.utils.ResourceUtil
import com.talmevan.kitcommon.utils.showErrorToast
import com.talmevan.kitcommon.utils.showToast
import com.talmevan.kitcommon.utils.showToastRes

class ScanResultTask(
    private val scanView: ScanImageActivityView,
    private val result: Any?,
    private val action: Int
) : Runnable {

    /**
     * Fixes action at 0, so a recognition response can be passed without a number.
     */
    constructor(result: TableResultResponse, scanView: ScanImageActivityView) : this(
        scanView = scanView,
        result = result,
        action = 0
    )

    override fun run() {
        when (action) {
            0 -> {
                val tableResult = result as TableResultResponse
                // A table_num of 0 picks the empty-table message; any other value, for example 2,
                // still lands on this failure path with the generic message.
                if (tableResult.table_num == 0) {
                    showToastRes(R.string.cjjsw_str_recognize_table_empty)
                } else {
                    showToastRes(R.string.cjjsw_str_recognize_table_fail)
                }
                scanView.updateUi()
                scanView.refreshUi()
                scanView.stage = scanView.typeThree
            }

            1 -> {
                // The cast is nullable: a null holder still reaches the toast and share call, with
                // an empty name and a null URI.
                val holder = result as TableDataHolder?
                scanView.refreshUi()
                scanView.stage = scanView.typeTwo
                if (!scanView.activity.isFinishing && !scanView.activity.isDestroyed) {
                    showToast(
                        ResourceUtil.getString(
                            R.string.cjjsw_string_save_xlsx,
                            holder?.excelFileName ?: ""
                        )
                    )
                    PoiHelper.shareDocument(holder?.excelUri, scanView.activity)
                    FreeUseManager.useFreeCount()
                }
                scanView.needsReload = true
                scanView.updateUi()
            }

            else -> {
                // The cast is non-null, so a null or non-OCRError result for this action throws
                // here.
                val error = result as OCRError
                scanView.updateUi()
                // Falls back to a fixed text when the error carries no message.
                showErrorToast(error.message ?: "error")
                scanView.refreshUi()
                scanView.stage = scanView.typeThree
            }
        }
    }
}
