/*
 * Exports the chosen card and ID-card documents in one of three ways: as PDFs handed to other
 * apps, as one gallery picture per page, or as one long gallery picture per document. Every path
 * reads each document's page image paths from its child rows in the database and silently drops
 * any path that doesn't decode to a bitmap. Each exporter hides the dialog's loading view and
 * dismisses the dialog before it reports, so the toast or chooser appears after the dialog is
 * gone. Both gallery paths write through saveToGallery and share finishExport's success rule.
 */
package com.obrilix.counterking.ixrozo.document

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.dialog.share.DocumentShareDialog
import com.obrilix.counterking.ixrozo.utils.PDFHelper
import com.obrilix.counterking.repository.db.DbManager
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.manager.KitCommManager
import com.talmevan.kitcommon.utils.ResourceUtil
import com.talmevan.kitcommon.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "IxrozoDocument_FV"

/** The page images of a card or ID-card document, in their saved order. */
private fun pageImages(file: DocumentFileBean): List<String> =
    DbManager.getDataContentDao().getByParentId(file.entity.id).mapNotNull { it.imgPath }.filter { it.isNotEmpty() }

/** One PDF per document, a page per image, into Downloads; then offers them to other apps. */
suspend fun exportPdf(dialog: DocumentShareDialog, view: IxrozoDocumentFragmentView, files: List<DocumentFileBean>) {
    val activity = view.fragment.activity
    val uris = ArrayList<Uri>()
    if (activity != null) files.forEach { file ->
        val pages = withContext(Dispatchers.IO) { pageImages(file).mapNotNull { BitmapFactory.decodeFile(it) } }
        val views = pages.map { ImageView(activity).apply { adjustViewBounds = true; setImageBitmap(it) } }
        // A document whose PDF has no uri is left out, so fewer uris than files can come back.
        PDFHelper.viewsToPdfAsync(file.entity.topic, views)?.uri?.let { uris.add(it) }
    }
    dialog.hideLoading()
    dialog.dismiss()
    when {
        // Empty covers both a missing activity and every PDF failing.
        uris.isEmpty() -> showToast(R.string.share_or_print_failed)
        uris.size == 1 -> PDFHelper.sharePdf(uris.first(), activity)
        else -> {
            // Several PDFs go out in one ACTION_SEND_MULTIPLE chooser, and the read grant lets the
            // receiving app open the content uris.
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).setType("application/pdf")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity!!.startActivity(Intent.createChooser(intent, ResourceUtil.getString(R.string.histroy_share)))
        }
    }
}

/** Saves every page image of the documents to the gallery. */
suspend fun exportSinglePicture(dialog: DocumentShareDialog, view: IxrozoDocumentFragmentView, files: List<DocumentFileBean>) {
    val saved = withContext(Dispatchers.IO) {
        // One Boolean per page across all documents: two documents of three pages give six
        // entries, and an undecodable page counts as false.
        files.flatMap { pageImages(it) }.map { path -> BitmapFactory.decodeFile(path)?.let { saveToGallery(it) } == true }
    }
    // Success needs at least one page and every page saved.
    finishExport(dialog, saved.isNotEmpty() && saved.all { it })
}

/** Saves the pages of each document stitched top to bottom as one image in the gallery. */
suspend fun exportLongPicture(dialog: DocumentShareDialog, view: IxrozoDocumentFragmentView, files: List<DocumentFileBean>) {
    val saved = withContext(Dispatchers.IO) {
        files.map { file ->
            val pages = pageImages(file).mapNotNull { BitmapFactory.decodeFile(it) }
            // A document with no decodable page counts as a failure without creating a bitmap.
            if (pages.isEmpty()) return@map false
            // The canvas is as wide as the widest page and as tall as all pages together, so pages
            // of 1000x1400 and 800x1200 give 1000x2600.
            val long = Bitmap.createBitmap(pages.maxOf { it.width }, pages.sumOf { it.height }, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(long)
            canvas.drawColor(Color.WHITE)
            var top = 0f
            // Each page is drawn flush left below the previous one, and the white fill shows to
            // the right of narrower pages.
            pages.forEach { canvas.drawBitmap(it, 0f, top, null); top += it.height }
            saveToGallery(long)
        }
    }
    finishExport(dialog, saved.isNotEmpty() && saved.all { it })
}

private fun finishExport(dialog: DocumentShareDialog, success: Boolean) {
    dialog.hideLoading()
    dialog.dismiss()
    showToast(if (success) R.string.cjjsw_string_export_success else R.string.cjjsw_string_export_failed)
}

/** Writes the image as a JPEG into Pictures through MediaStore. */
private fun saveToGallery(bitmap: Bitmap): Boolean {
    val resolver = KitCommManager.getContext().contentResolver
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, "AI_CJJS_${System.currentTimeMillis()}.jpg")
        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/AI_CJJS_King")
    }
    // A failed insert returns false before anything is written.
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
    return try {
        // A null output stream or a failed compress also yields false, and exceptions are logged
        // and return false.
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } == true
    } catch (e: Exception) {
        LogHelper.log(TAG, "saveToGallery ${e.message}")
        false
    }
}
