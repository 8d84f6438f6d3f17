/*
 * Finishes a scan export on the scan screen: it refreshes the UI, moves to the typeTwo stage and,
 * when a usable result is present and the activity is alive, toasts the saved file name, opens a
 * share and spends one free use. Action 0 reads the result as a spreadsheet UriWrapper, action 1
 * as a TextDataHolder with a PDF URI, and any other value as a PDF UriWrapper. A result of another
 * type makes the cast throw. needsReload is set whenever a usable result exists, and updateUi
 * always runs last.
 */
package app.scan.ui

import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.scan.ScanImageActivityView
import com.obrilix.counterking.ixrozo.scranner.TextDataHolder
import com.obrilix.counterking.ixrozo.utils.PDFHelper
import com.obrilix.counterking.ixrozo.utils.PoiHelper
import com.obrilix.counterking.ixrozo.utils.UriWrapper
import com.ixrozo.pay.manager.FreeUseManager
import com.talmevan.kitcommon.utils.ResourceUtil
import com.talmevan.kitcommon.utils.showToast

// the export result (a UriWrapper for actions 0 and 2, a TextDataHolder for 1) is shown when the task runs
class ScanExportTask(
    private val scanView: ScanImageActivityView,
    private val result: Any?,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                scanView.refreshUi()
                // The stage changes before the result is checked, so it advances even when no file
                // came back.
                scanView.stage = scanView.typeTwo
                (result as UriWrapper?)?.let { wrapper ->
                    if (!scanView.activity.isFinishing && !scanView.activity.isDestroyed) {
                        // A wrapper without a file gives an empty name in the message.
                        showToast(
                            ResourceUtil.getString(
                                R.string.cjjsw_string_save_xlsx,
                                wrapper.file?.name ?: ""
                            )
                        )
                        PoiHelper.shareDocument(wrapper.uri, scanView.activity)
                        // A free use is counted only after a share has been started.
                        FreeUseManager.useFreeCount()
                    }
                    scanView.needsReload = true
                }
                scanView.updateUi()
            }

            1 -> {
                scanView.refreshUi()
                scanView.stage = scanView.typeTwo
                (result as TextDataHolder?)?.let { holder ->
                    holder.pdfUri?.let { uri ->
                        if (!scanView.activity.isFinishing && !scanView.activity.isDestroyed) {
                            showToast(
                                ResourceUtil.getString(
                                    R.string.cjjsw_string_save_pdf,
                                    holder.pdfFileName
                                )
                            )
                            // Unlike action 0, this branch does nothing with a holder whose pdfUri
                            // is null, and needsReload stays unchanged.
                            PDFHelper.sharePdf(uri, scanView.activity)
                            FreeUseManager.useFreeCount()
                        }
                        scanView.needsReload = true
                    }
                }
                scanView.updateUi()
            }

            else -> {
                scanView.refreshUi()
                scanView.stage = scanView.typeTwo
                (result as UriWrapper?)?.let { wrapper ->
                    wrapper.uri?.let { uri ->
                        if (!scanView.activity.isFinishing && !scanView.activity.isDestroyed) {
                            showToast(
                                ResourceUtil.getString(
                                    R.string.cjjsw_string_save_pdf,
                                    wrapper.file?.name ?: ""
                                )
                            )
                            // Here the URI must be non-null before anything is shown, while the
                            // name still falls back to empty when the wrapper has no file.
                            PDFHelper.sharePdf(uri, scanView.activity)
                            FreeUseManager.useFreeCount()
                        }
                        scanView.needsReload = true
                    }
                }
                scanView.updateUi()
            }
        }
    }
}
