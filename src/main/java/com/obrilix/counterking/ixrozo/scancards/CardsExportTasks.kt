/*
 * Builds the card exports on runExport, which shows the loading dialog, runs one writer, and
 * stores the document only if that writer returns without throwing. The picture writers render
 * each card to a bitmap and save JPEGs to the gallery. The PDF writer draws each card view onto
 * its own page, then saves and shares the document. Writers report failure only by throwing, so a
 * null gallery or Downloads result is turned into an IOException.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.obrilix.counterking.ixrozo.utils.PDFHelper
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.manager.KitCommManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The three card exports. Each renders the cards one after another on the shared A4 card view,
 * writes its files, then stores the document and reports through ViewSetupTask 0 (saved) or 1
 * (failed).
 */
internal suspend fun exportImageTask(view: CardsActivityView) = runExport(view) {
    view.adapter.cards.forEachIndexed { index, card ->
        val bitmap = view.viewToBitmap(card)
        // Names count from 1, so three cards with fileName Scan give Scan_1.jpg to Scan_3.jpg, and
        // a throw stops the remaining cards.
        saveJpegToGallery(bitmap, "${view.fileName}_${index + 1}.jpg") ?: throw IOException("picture not saved")
        bitmap.recycle()
    }
}

/** All cards stacked into one long picture. */
internal suspend fun exportLargeImageTask(view: CardsActivityView) = runExport(view) {
    val cards = view.adapter.cards
    var longBitmap: Bitmap? = null
    cards.forEachIndexed { index, card ->
        val bitmap = view.viewToBitmap(card)
        // The long bitmap takes the first card's width and its height times the card count, so
        // three 1000x1400 cards give 1000x4200, with card 2 drawn at top 2800.
        val target = longBitmap
            ?: Bitmap.createBitmap(bitmap.width, bitmap.height * cards.size, Bitmap.Config.ARGB_8888)
                .also { longBitmap = it }
        Canvas(target).drawBitmap(bitmap, 0f, (bitmap.height * index).toFloat(), null)
        bitmap.recycle()
    }
    // With no cards longBitmap stays null, and the thrown exception becomes a failed export in
    // runExport.
    saveJpegToGallery(longBitmap!!, "${view.fileName}.jpg") ?: throw IOException("picture not saved")
    longBitmap!!.recycle()
}

/** One PDF page a card, saved to Downloads and then shared. */
internal suspend fun exportPdfTask(view: CardsActivityView) = runExport(view) {
    val document = PdfDocument()
    view.adapter.cards.forEachIndexed { index, card ->
        val cardView = view.drawCard(card)
        // Each page takes its card view's size and is numbered from 1.
        val page = document.startPage(
            PdfDocument.PageInfo.Builder(cardView.width, cardView.height, index + 1).create()
        )
        page.canvas.drawColor(Color.WHITE)
        cardView.draw(page.canvas)
        document.finishPage(page)
    }
    // The PDF is written on the IO dispatcher, and a null result fails the export.
    val saved = withContext(Dispatchers.IO) {
        PDFHelper.savePdfToDownloads(document, "${view.fileName}.pdf")
    } ?: throw IOException("PDF not saved")
    // Sharing happens inside the writer, before runExport stores the document.
    PDFHelper.sharePdf(saved.uri, view.activity)
}

private suspend fun runExport(view: CardsActivityView, write: suspend () -> Unit) {
    view.loadingDialog.show()
    val saved = try {
        write()
        // The database record is added only after every file was written.
        view.insertDb()
        true
    } catch (e: Throwable) {
        LogHelper.e(view.logTag, "export failed: $e")
        false
    }
    ViewSetupTask(view, if (saved) 0 else 1).run()
}

/** Writes the picture as a JPEG into Pictures/AI_CJJS_King through MediaStore; null if it fails. */
internal suspend fun saveJpegToGallery(bitmap: Bitmap, fileName: String): Uri? = withContext(Dispatchers.IO) {
    val resolver = KitCommManager.getContext().contentResolver
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        // The folder under Pictures is set only from Android Q on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/AI_CJJS_King")
        }
    }
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    // A null insert or stream leaves written null, so the function returns null.
    val written = uri?.let { resolver.openOutputStream(it) }?.use {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
    LogHelper.log("CardsExport", "$fileName -> $uri written $written")
    if (written == true) uri else null
}
