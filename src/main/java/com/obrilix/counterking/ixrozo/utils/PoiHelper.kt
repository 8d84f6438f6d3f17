package com.obrilix.counterking.ixrozo.utils

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.obrilix.counterking.R
import com.talmevan.kitcommon.utils.showToast
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Saves and shares the Excel files of table documents.
 */
object PoiHelper {
    const val XLSX_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"

    /** Copies the stream into Downloads/AI_CJJS_King; null if the copy fails. */
    @JvmStatic
    fun saveStreamToDownloads(ips: FileInputStream, fileName: String): UriWrapper? =
        PDFHelper.saveStreamToDownloads(ips, fileName, XLSX_TYPE)

    @JvmStatic
    fun exportExcel(ips: FileInputStream, fileName: String): UriWrapper? = saveStreamToDownloads(ips, fileName)

    /** Copies the stream into the file at path; false if the copy fails. */
    @JvmStatic
    fun saveStream(ips: FileInputStream, path: String): Boolean = try {
        File(path).parentFile?.mkdirs()
        ips.use { input -> FileOutputStream(path).use { input.copyTo(it) } }
        true
    } catch (e: IOException) {
        false
    }

    /** Offers the Excel file to other apps; a toast when none takes it. */
    @JvmStatic
    fun shareFile(uri: Uri?, activity: FragmentActivity?) {
        if (uri == null || activity == null) return
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = XLSX_TYPE
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_excel_string)))
        } else {
            showToast(R.string.share_no_type_support_app)
        }
    }

    @JvmStatic
    fun shareExcel(uri: Uri?, activity: FragmentActivity?) = shareFile(uri, activity)

    @JvmStatic
    fun shareDocument(uri: Uri?, activity: FragmentActivity?) = shareFile(uri, activity)
}
