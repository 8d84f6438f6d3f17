/*
 * Helpers shared by the scan tests. They draw pictures for recognition to read, write them as JPEG
 * files, and collect EventBus messages. drawPage and drawTable paint black text and rules on a
 * white ARGB_8888 bitmap, saveJpeg stores one, and decode reads a file back as a bitmap.
 */
package com.obrilix.counterking.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.obrilix.counterking.ixrozo.eventbus.EventEmptyMsg
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File

/** Collects the EventEmptyMsg codes posted while it is registered. */
class PostedMessages : AutoCloseable {
    /**
     * Each message's what code, in delivery order.
     */
    val codes = ArrayList<Int>()

    init {
        // Registering in init starts collecting as soon as the object exists. Wrap it in use {} so
        // close unregisters it.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onMessage(msg: EventEmptyMsg) {
        codes.add(msg.what)
    }

    override fun close() = EventBus.getDefault().unregister(this)
}

/** A white page with black text lines; each line's words are drawn one after another. */
fun drawPage(lines: List<String>, width: Int = 600, lineHeight: Int = 60): Bitmap {
    // The height leaves room for one line more than given: two lines at the defaults give a 600 ×
    // 180 bitmap, text size 30 and baselines at y = 60 and 120.
    val bitmap = Bitmap.createBitmap(width, lineHeight * (lines.size + 1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    val paint = Paint().apply { color = Color.BLACK; textSize = lineHeight * 0.5f }
    lines.forEachIndexed { i, line -> canvas.drawText(line, 20f, lineHeight * (i + 1f), paint) }
    return bitmap
}

/** A ruled table of [cells] (rows of cell texts), each cell 200 x 80 px. */
fun drawTable(cells: List<List<String>>): Bitmap {
    val rows = cells.size
    val cols = cells[0].size
    // A 20 px margin on each side, so two rows by two columns give 440 × 200.
    val bitmap = Bitmap.createBitmap(cols * 200 + 40, rows * 80 + 40, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    val rule = Paint().apply { color = Color.BLACK; strokeWidth = 4f }
    // rows + 1 horizontal and cols + 1 vertical rules close every cell.
    for (r in 0..rows) canvas.drawLine(20f, 20f + r * 80, 20f + cols * 200, 20f + r * 80, rule)
    for (c in 0..cols) canvas.drawLine(20f + c * 200, 20f, 20f + c * 200, 20f + rows * 80, rule)
    val text = Paint().apply { color = Color.BLACK; textSize = 36f }
    // Each text starts 20 px inside its cell, on a baseline 55 px below the cell's top rule.
    cells.forEachIndexed { r, row -> row.forEachIndexed { c, s -> canvas.drawText(s, 40f + c * 200, 75f + r * 80, text) } }
    return bitmap
}

fun decode(file: File): Bitmap = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }

fun Bitmap.saveJpeg(file: File): File {
    // Parent folders are created first, so a fresh image dir works.
    file.parentFile?.mkdirs()
    // JPEG at quality 95. The file is returned so calls can chain on it.
    file.outputStream().use { compress(Bitmap.CompressFormat.JPEG, 95, it) }
    return file
}

