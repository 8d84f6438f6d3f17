/*
 * Builds an Excel file for each selected document and shares the resulting content uris. For each
 * bean the record is reloaded by id and written through SaveExcelTask on Dispatchers.IO, and any
 * uri produced is collected. After all beans are processed the dialog's loading view is hidden and
 * the dialog dismissed. The share then goes out as a single file or as a multi-file chooser, or a
 * failure toast is shown.
 */
package com.obrilix.counterking.ixrozo.document

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.dialog.share.DocumentShareDialog
import com.obrilix.counterking.ixrozo.utils.PoiHelper
import com.obrilix.counterking.repository.db.DbManager
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.ResourceUtil
import com.talmevan.kitcommon.utils.showToast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "IxrozoDocument_FV"

/**
 * 分享多个EXCEL文件的协程
 * @property beans DocumentFileBean
 */
class ShareExcelCoroutine(
    private val shareDialog: DocumentShareDialog,
    private val view: IxrozoDocumentFragmentView,
    private val beans: List<DocumentFileBean>
) {
    @SuppressLint("QueryPermissionsNeeded")
    suspend operator fun invoke() {
        try {
            // With no context the function shows a failure toast and returns before any file is
            // written.
            val context =
                view.fragment.context ?: run {
                    showToast(R.string.share_send_failed)
                    return
                }
            val uriList = mutableListOf<Uri>()
            beans.forEach {
                // One missing record aborts the whole share, including beans already saved,
                // because the throw skips the remaining steps.
                val scanDataEntity =
                    DbManager.getScanDataDao().findById(it.entity.id)!!
                LogHelper.logE(TAG, "ScanDataEntity content => ${scanDataEntity.content}")
                // A null task result or a result without a uri is skipped, so the list can be
                // shorter than beans; e.g. 3 beans with one null uri give 2 uris and the
                // multi-send path.
                withContext(Dispatchers.IO) {
                    return@withContext SaveExcelTask(scanDataEntity).run()
                }?.let { entity ->
                    entity.uri?.let { uri ->
                        LogHelper.logE(TAG, "分享的名字: ${entity.file?.name}")
                        uriList.add(uri)
                    }
                }
            }
            // Both calls run only after every bean has been processed, ahead of any share UI.
            shareDialog.hideLoading()
            shareDialog.dismiss()

            LogHelper.logE(TAG, "分享的 Excel 数量为 = ${uriList.size}")
            // Exactly one uri goes to PoiHelper.shareFile, several take the multi-send path, and
            // none is a failure.
            if (uriList.size == 1) PoiHelper.shareFile(
                uriList.first(), view.fragment.activity
            )
            else if (uriList.isEmpty()) showToast(R.string.share_send_failed)
            else {
                val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                    type = PoiHelper.XLSX_TYPE
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uriList))
                    // Lets the receiving app read the content uris placed in the stream extra.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // A chooser opens only if some activity can handle the multi-send intent;
                // otherwise the user gets an unsupported-function toast.
                if (shareIntent.resolveActivity(
                        view.fragment.requireActivity().packageManager
                    ) != null
                ) {
                    context.startActivity(
                        Intent.createChooser(
                            shareIntent, ResourceUtil.getString(R.string.app_name_with_version)
                        )
                    )
                } else showToast(R.string.unsupported_function)
            }
        } catch (e: Throwable) {
            // Any throwable, including a failed lookup, ends here with a log and a failure toast;
            // a cancelled share only takes the loading view away.
            shareDialog.hideLoading()
            // The exception is rethrown after the loading view is hidden, so cancellation reaches
            // the coroutine instead of becoming a failure toast.
            if (e is CancellationException) throw e
            LogHelper.logE(TAG, "分享异常: ${e.message}")
            showToast(R.string.share_send_failed)
        }
    }
}
