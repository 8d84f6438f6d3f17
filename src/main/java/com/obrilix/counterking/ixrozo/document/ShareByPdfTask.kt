/*
 * Builds one PDF for each selected document from its stored scan text and hands the results to the
 * system share flow. run goes through the documents in order. For each one it reloads the row by
 * id, generates a PDF, advances the share dialog on success and collects the URI. After the loop
 * it hides the loading view and picks a share path by how many PDFs were made. Any exception other
 * than cancellation ends in a failure toast.
 */
package com.obrilix.counterking.ixrozo.document

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.dialog.share.DocumentShareDialog
import com.obrilix.counterking.ixrozo.utils.PDFHelper
import com.obrilix.counterking.repository.db.DbManager
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.ResourceUtil
import com.talmevan.kitcommon.utils.UiRunner
import com.talmevan.kitcommon.utils.showToast
import kotlinx.coroutines.CancellationException
import runnables.DialogUpdateRunnable

/**
 * 通过pdf文件分享到app
 */
internal class ShareByPdfTask(
    private val shareDialog: DocumentShareDialog,
    private val fragmentView: IxrozoDocumentFragmentView,
    private val documents: List<DocumentFileBean>
) {
    suspend fun run() {
        try {
            val ctx = fragmentView.fragment.context
            // A fragment that is not attached has no context. The task then stops with a failure
            // toast before any document is processed.
            if (ctx == null) {
                showToast(R.string.share_or_print_failed)
                return
            }
            val list = mutableListOf<Uri>()
            var pdfMimeType = ""
            documents.forEachIndexed { index, documentFileBean ->
                val scanData = DbManager.getScanDataDao().findById(documentFileBean.entity.id)!!
                val topic = documentFileBean.entity.topic
                LogHelper.i(TAG, "content:${scanData.content}")
                //创建pdf
                LogHelper.i(TAG, "${topic} PDF 不存在，需要新建")
                // The PDF is always regenerated from a one-element list holding the row's content,
                // titled by the topic. A null result or null uri fails this document only.
                val textsToPdfAsync = PDFHelper.textsToPdfAsync(
                    ctx, mutableListOf<String>().apply { add(scanData.content) }, topic
                )
                val uri = textsToPdfAsync?.uri
                if (uri != null) {
                    //1.mimTypeType
                    if (TextUtils.isEmpty(pdfMimeType)) {
                        pdfMimeType = ctx.contentResolver.getType(uri).toString()
                    }
                    //2.在主线程更新弹窗
                    UiRunner.runOnUiThread(DialogUpdateRunnable(index, shareDialog, documents))
                    LogHelper.i(TAG, "${topic}.pdf 生成成功")
                    list.add(uri)
                } else {
                    LogHelper.w(TAG, "${topic}.pdf ==> 失败")
                }
            }
            LogHelper.i(TAG, "本次共 ${list.size}  个成功")
            // Loading is hidden once, before any share or toast, whichever of the three outcomes
            // follows.
            shareDialog.hideLoading()
            // Exactly one PDF goes through PDFHelper.sharePdf, several use ACTION_SEND_MULTIPLE,
            // and none is a failure.
            if (list.size == 1) {
                //单个
                PDFHelper.sharePdf(list.first(), fragmentView.fragment.activity)
            } else if (list.isEmpty()) {
                showToast(R.string.share_or_print_failed)
            } else {
                //多个
                val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                shareIntent.type = "application/pdf"
                val arrayList = ArrayList(list)
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList)
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                //有没有activity
                if (shareIntent.resolveActivity(
                        fragmentView.fragment.requireActivity().packageManager
                    ) != null
                ) {
                    fragmentView.fragment.requireActivity().startActivity(
                        Intent.createChooser(
                            shareIntent, ResourceUtil.getString(R.string.histroy_share)
                        )
                    )
                } else {
                    showToast(R.string.share_no_type_support_app)
                }
            }
        } catch (ex: Throwable) {
            // The loading view goes whatever failed; a cancelled share shows no failure.
            shareDialog.hideLoading()
            // Rethrowing lets the cancellation reach the lifecycle scope after the loading view is
            // already gone.
            if (ex is CancellationException) throw ex
            showToast(R.string.share_or_print_failed)
        }
    }

    companion object {
        private const val TAG = "IxrozoDocument_FV"
    }
}
