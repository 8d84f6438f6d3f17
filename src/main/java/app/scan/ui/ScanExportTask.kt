package app.scan.ui

import com.obrilix.counterking.ixrozo.scan.ScanImageActivityView
import com.obrilix.counterking.ixrozo.scranner.TextDataHolder
import com.obrilix.counterking.ixrozo.utils.PDFHelper
import com.obrilix.counterking.ixrozo.utils.PoiHelper
import com.obrilix.counterking.ixrozo.utils.UriWrapper
import com.ixrozo.pay.manager.FreeUseManager
import com.talmevan.kitcommon.utils.ResourceUtil
import com.talmevan.kitcommon.utils.showToast
import kotlin.jvm.internal.Ref

// the export result is read from the shared reference when the task runs
class ScanExportTask(
    private val scanView: ScanImageActivityView,
    private val resultRef: Ref.ObjectRef<*>,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            // Action 0 reads the element as UriWrapper, action 1 as TextDataHolder, any other as
            // UriWrapper; a wrong type for the action throws ClassCastException.
            0 -> {
                scanView.refreshUi()
                scanView.stage = scanView.stageSaved
                (resultRef.element as UriWrapper?)?.let { wrapper ->
                    if (!scanView.getActivity().isFinishing && !scanView.getActivity().isDestroyed) {
                        // Toast, share and free-use charge happen only while the activity is
                        // alive, but needsReload is still set whenever a result exists.
                        showToast(
                            ResourceUtil.getString(
                                2131951958,
                                wrapper.file?.name ?: ""
                            )
                        )
                        PoiHelper.shareDocument(wrapper.uri, scanView.getActivity())
                        // One free use is charged per run, after the share is started.
                        FreeUseManager.useFreeCount()
                    }
                    scanView.needsReload = true
                }
                // updateUi runs last in every branch, even when the result is null.
                scanView.updateUi()
            }

            // Case 1 needs both a holder and its uri; a missing uri skips the toast, share and
            // needsReload.
            1 -> {
                scanView.refreshUi()
                scanView.stage = scanView.stageSaved
                (resultRef.element as TextDataHolder?)?.let { holder ->
                    holder.uri?.let { uri ->
                        if (!scanView.getActivity().isFinishing && !scanView.getActivity().isDestroyed) {
                            showToast(
                                ResourceUtil.getString(
                                    2131951954,
                                    (resultRef.element as TextDataHolder?)?.fileName ?: ""
                                )
                            )
                            PDFHelper.sharePdf(uri, scanView.getActivity())
                            FreeUseManager.useFreeCount()
                        }
                        scanView.needsReload = true
                    }
                }
                scanView.updateUi()
            }

            else -> {
                // The fallback also needs a non-null uri, while case 0 passes the wrapper's uri on
                // as is, possibly null.
                scanView.refreshUi()
                scanView.stage = scanView.stageSaved
                (resultRef.element as UriWrapper?)?.let { wrapper ->
                    wrapper.uri?.let { uri ->
                        if (!scanView.getActivity().isFinishing && !scanView.getActivity().isDestroyed) {
                            showToast(
                                ResourceUtil.getString(
                                    2131951954,
                                    (resultRef.element as UriWrapper?)?.file?.name ?: ""
                                )
                            )
                            PDFHelper.sharePdf(uri, scanView.getActivity())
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
