/*
 * Renders Android views into a PdfDocument, one page per view, and writes it either to app storage
 * or to a Downloads subfolder, whose Uri can then be sent through a share intent. For plain
 * strings, textsToPdfFile and textsToPdfAsync inflate one TextView per string and pass them to
 * viewsToPdf. They then save with savePdfToFile or, on Dispatchers.IO, with savePdfToDownloads.
 * The Downloads writers use MediaStore on Android Q and later, and before that a direct file
 * write, a media scan and a FileProvider Uri. The page size fields live on the singleton and are
 * overwritten by every viewsToPdf call, so calls running at the same time share them.
 */
package com.obrilix.counterking.ixrozo.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.pdf.PdfDocument
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.config.AppConfig
import com.obrilix.counterking.databinding.CjjswViewForPdfBinding
import com.obrilix.counterking.identify.base.config.AIIdentifyConfig
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.manager.KitCommManager
import com.talmevan.kitcommon.utils.ScreenUtil
import com.talmevan.kitcommon.utils.showToast

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PDFHelper {
    /**
     * Scratch page size in pixels, rewritten for each view in viewsToPdf and left holding the last
     * page's size afterwards.
     */
    private var pageHeightPx = 0
    private var pageWidthPx = 0

    /**
     * viewsToPdf replaces this with a width-derived value for every page before reading it, so
     * this starting value never reaches a page.
     */
    private var a4HeightPx = (3507 * 0.75).toInt() // A4 页面高度


    /**
     * Copies the stream into the AI_CJJS_King folder under Downloads and returns the Uri together
     * with the legacy-path File. On Android Q and later that File is never written, since the
     * bytes go through the MediaStore Uri. Any IOException while copying yields null, and the
     * stream is closed whenever a copy was attempted.
     */
    fun saveStreamToDownloads(ips: FileInputStream, fileName: String, mimeType: String = "application/pdf"):UriWrapper? {
        val context = KitCommManager.getContext()
        val dirPath ="${Environment.getExternalStorageDirectory().absolutePath}/"
        val dirName = Environment.DIRECTORY_DOWNLOADS+"/AI_CJJS_King"

        val path = "$dirPath$dirName"
        val dir = File(path)
        // Only the pre-Q branch writes into this directory, and its FileOutputStream would fail if
        // the directory were missing.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, fileName)

        var fileUri: Uri? = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                // RELATIVE_PATH places the MediaStore entry in the same Downloads subfolder that
                // the pre-Q branch writes to.
                put(MediaStore.MediaColumns.RELATIVE_PATH, dirName)
            }
            // If insert returns null, the let block is skipped and the wrapper carries a null Uri.
            val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            uri?.let {
                try {
                    contentResolver.openOutputStream(it)?.use { outputStream ->
                        ips.copyTo(outputStream)
                    }
                    fileUri = it
                } catch (e: IOException) {
                    e.printStackTrace()
                    return null
                } finally {
                    ips.close()
                }
            }
            LogHelper.log("PDFHelper", "uri = $fileUri")
        } else {
            try {
                FileOutputStream(file).use { outputStream ->
                    ips.copyTo(outputStream)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            } finally {
                ips.close()
            }
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
            // getUriForFile throws unless a provider with this authority is registered with paths
            // that cover the Downloads folder.
            fileUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            LogHelper.log("PDFHelper", "fileUri = $fileUri")
        }
        return UriWrapper(fileUri, file)
    }


    //将view的集合转成pdf，每个view一页
    fun viewsToPdf(viewsList: List<View>?): PdfDocument {
        // The caller owns the returned document and has to close it. A null list makes the !!
        // below throw, and the catch then returns an empty document; an empty list also gives an
        // empty document.
        val pdfDocument = PdfDocument()
        try {
            if (viewsList == null || viewsList.size == 0) {
                LogHelper.log(
                    "PDFHelper",
                    "View list null or zero sized"
                )
            }
            for (pageNumber in viewsList!!.indices) {
                val contentView = viewsList[pageNumber]

                pageHeightPx = contentView.height
                pageWidthPx = contentView.width
                LogHelper.log("PDFHelper","1 pageHeightInPixel $pageHeightPx pageWidthInPixel $pageWidthPx")
                // A view that was never measured, such as a freshly inflated TextView, is measured
                // here with its current size as an UNSPECIFIED hint, so measuredHeight reflects
                // its content.
                if (contentView.measuredWidth==0&&contentView.measuredHeight==0){
                    contentView.measure(View.MeasureSpec.makeMeasureSpec(pageWidthPx, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(pageHeightPx, View.MeasureSpec.UNSPECIFIED))
                }
                pageHeightPx = contentView.measuredHeight
                pageWidthPx = contentView.measuredWidth
                //高度与A4高度相差不到2像素时，按原高度
                a4HeightPx = pageWidthPx * 297 / 210
                // A measured height of 1413 or 1415 against 1414 counts as A4 and is kept exactly.
                if (Math.abs(pageHeightPx-a4HeightPx)<2)
                    a4HeightPx = pageHeightPx
                LogHelper.log("PDFHelper","2 pageHeightInPixel $pageHeightPx pageWidthInPixel $pageWidthPx a4HeightInPostScript $a4HeightPx")
                pageHeightPx = max(contentView.measuredHeight,a4HeightPx)
                // PDF page numbers start at 1, while list indices start at 0.
                val pageInfo = PdfDocument.PageInfo.Builder(pageWidthPx, pageHeightPx, pageNumber + 1).create()
                val page = pdfDocument.startPage(pageInfo)
                // Laying the view out at the full page size before drawing makes it paint into the
                // whole page; its bounds stay at that size afterwards.
                contentView.layout(0, 0, pageWidthPx, pageHeightPx)
                contentView.draw(page.canvas)
                pdfDocument.finishPage(page)
                // Asks the view to redraw and to be laid out again, for views that are also shown
                // on screen.
                contentView.invalidate()
                contentView.requestLayout()
            }
        } catch (ex: Exception) {
            // An exception stops the loop, and the pages already finished remain in the returned
            // document.
            LogHelper.log("PDFHelper","" + ex.message);
        }
        return pdfDocument
    }

    /**
     * Dots are stripped and .pdf is appended, so report.v2 becomes reportv2.pdf, while a blank
     * name is used as is. The document is written but not closed, and write errors propagate to
     * the caller.
     */
    fun savePdfToFile(pdfDocument: PdfDocument, fileName: String): File {
        var fileName = fileName
        if (fileName.isNotBlank()) {
            fileName =
                fileName.replace(".", "")
            fileName += ".pdf"
        }
        val directory = DocumentFileUtils.getDirName(2)
            .run {
                File(AppConfig.getStoragePath(this))
            }
        if (!directory.exists())
            directory.mkdirs()
        val file = File(directory, fileName)
        FileOutputStream(file).use { outputStream ->
            pdfDocument.writeTo(outputStream)
        }
        return file
    }
    // 保存文件到 Downloads 目录
    fun savePdfToDownloads(pdfDocument: PdfDocument, fileName: String): UriWrapper? {
        // Follows the same flow as saveStreamToDownloads, except that the PdfDocument is written
        // and then closed in finally once a write was attempted, so callers must not use it
        // afterwards. The fileName is used verbatim, so the caller supplies the extension.
        val context = KitCommManager.getContext()
        val dirPath = "${android.os.Environment.getExternalStorageDirectory().absolutePath}/"
        val dirName = Environment.DIRECTORY_DOWNLOADS+"/AI_CJJS_King"

        val path = "$dirPath$dirName"
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, fileName)

        var fileUri: Uri? = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                put(MediaStore.MediaColumns.RELATIVE_PATH, dirName)
            }
            val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            uri?.let {
                try {
                    contentResolver.openOutputStream(it)?.use { outputStream ->
                        pdfDocument.writeTo(outputStream)
                    }
                    fileUri = it
                } catch (e: IOException) {
                    e.printStackTrace()
                    return null
                } finally {
                    pdfDocument.close()
                }
            }
            LogHelper.log("PDFHelper", "uri = $fileUri")
        } else {
            try {
                FileOutputStream(file).use { outputStream ->
                    pdfDocument.writeTo(outputStream)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            } finally {
                pdfDocument.close()
            }
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
            fileUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            LogHelper.log("PDFHelper", "fileUri = $fileUri")
        }
        return UriWrapper(fileUri, file)
    }



    /**
     * Silently does nothing when either the activity or the Uri is null.
     */
    fun sharePdf(fileUri: Uri?, activity: FragmentActivity?) {
        if (activity == null || fileUri == null) return

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, fileUri)
            val subType = if(AIIdentifyConfig
                    .getInstance(KitCommManager.getContext())?.getBoolean("key_is_huawei", false) == true){
                "*"
            } else{
                "pdf"
            }
            setDataAndType(fileUri, "application/$subType") // 设置 MIME 类型
            // The grant flags let the receiving app open the content Uri produced by MediaStore or
            // FileProvider.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

// 检查是否有应用可以处理该 Intent
        if (shareIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(shareIntent)
        } else {
            // 处理没有应用可以分享 PDF 文件的情况
            showToast(R.string.no_apps_for_pdf)
        }
    }

    // lines for pdf
    fun textsToPdfFile(activity: Context, texts: List<String>, fileName: String): File? {
        // Each string becomes its own TextView and so its own page. Its width is the screen width
        // minus the layout's side margins, for example 1080 - 16 - 16 = 1048 px. The views are
        // never attached, so viewsToPdf measures them itself. Any exception, including one from
        // saving, is logged and gives null.
        val screenWidth = ScreenUtil.getScreenWidth(activity)
        val pdfTexts = ArrayList<TextView>()
        texts.forEach {
            val binding = CjjswViewForPdfBinding.inflate(LayoutInflater.from(activity))
            val pdfText = binding.pdfText
            val layoutPdfParams = pdfText.layoutParams as ViewGroup.MarginLayoutParams
            val width = screenWidth - layoutPdfParams.leftMargin - layoutPdfParams.rightMargin
            pdfText.width = width
            pdfText.text = it
            pdfTexts.add(pdfText)
        }
        try {
            val pdfDoc: PdfDocument = viewsToPdf(pdfTexts)
            // Closed once written, as savePdfToDownloads does, so its pages are freed.
            return try { savePdfToFile(pdfDoc, fileName) } finally { pdfDoc.close() }
        } catch (ex: Exception) {
            LogHelper.log("PDFHelper", "message ${ex.message}");
        }
        return null
    }


    // lines for Async
    suspend fun textsToPdfAsync(activity: Context, texts: List<String>, fileName: String): UriWrapper? {
        // Prepares the TextViews exactly as textsToPdfFile does. Inflating and drawing run on the
        // caller's dispatcher, and only the save moves to Dispatchers.IO.
        val screenWidth = ScreenUtil.getScreenWidth(activity)
        val pdfTexts = ArrayList<TextView>()
        texts.forEach {
            val binding = CjjswViewForPdfBinding.inflate(LayoutInflater.from(activity))
            val pdfText = binding.pdfText
            val layoutPdfParams = pdfText.layoutParams as ViewGroup.MarginLayoutParams
            val width = screenWidth - layoutPdfParams.leftMargin - layoutPdfParams.rightMargin
            pdfText.width = width
            pdfText.text = it
            pdfTexts.add(pdfText)
        }
        return viewsToPdfAsync(fileName, pdfTexts)
    }


    suspend fun viewsToPdfAsync(fileName: String, viewsList: List<View>): UriWrapper? {
        // Returns null when rendering or saving throws, and also when savePdfToDownloads itself
        // reports an IOException.
        try {
            val pdfDocument = viewsToPdf(viewsList)
            return withContext(Dispatchers.IO) {
                savePdfToDownloads(
                    pdfDocument = pdfDocument,
                    fileName = if (fileName.isNotBlank()) {
                        fileName.replace(".", "") + ".pdf"
                    } else {
                        fileName
                    }
                )
            }
        } catch (ex: Exception) {
            LogHelper.log("PDFHelper", "message ${ex.message}");
        }
        return null
    }
}
