/*
 * Stand-in for the Baidu OCR engine (com.baidu.ocr.sdk): hands the image on to Tesseract (tess4j
 * over the system's libtesseract and its English data) for the text lines and the words with their
 * boxes; finds the dark ink of an image (Ink, runs) for the table's ruled grid.
 */
package com.baidu.ocr.sdk

import net.sourceforge.tess4j.ITessAPI.TessPageIteratorLevel
import net.sourceforge.tess4j.Tesseract
import net.sourceforge.tess4j.Word
import java.awt.image.BufferedImage

object TextLayout {
    /** Where Tesseract's language data lie: system property ocr.tessdata, by default Debian's place. */
    val tessdata: String get() = System.getProperty("ocr.tessdata", "/usr/share/tesseract-ocr/5/tessdata")

    /** A grey-level ink map: true where the pixel (ARGB) is dark. */
    class Ink(val width: Int, val height: Int, argb: IntArray) {
        private val dark = BooleanArray(argb.size) { i ->
            val c = argb[i]
            val luma = (299 * (c shr 16 and 0xff) + 587 * (c shr 8 and 0xff) + 114 * (c and 0xff)) / 1000
            luma < 128 && (c ushr 24) > 0x40
        }

        fun at(x: Int, y: Int) = dark[y * width + x]
    }

    /** The pixels [argb] (rows of [width], as Bitmap.getPixels gives them) as an image Tesseract reads. */
    fun image(width: Int, height: Int, argb: IntArray) =
        BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, width, height, argb, 0, width) }

    private fun tesseract() = Tesseract().apply {
        setDatapath(tessdata)
        setLanguage("eng")
    }

    /** The text lines of [image], top to bottom. */
    fun read(image: BufferedImage): List<String> = tesseract().doOCR(image).lines().map { it.trim() }.filter { it.isNotEmpty() }

    /** The words of [image] in reading order, each with its box. */
    fun words(image: BufferedImage): List<Word> = tesseract().getWords(image, TessPageIteratorLevel.RIL_WORD)

    /** Maximal runs [start, end) of indices in [from, to) where [inked] holds. */
    fun runs(from: Int, to: Int, inked: (Int) -> Boolean): List<Pair<Int, Int>> {
        val out = ArrayList<Pair<Int, Int>>()
        var start = -1
        for (i in from until to) {
            if (inked(i)) {
                if (start < 0) start = i
            } else if (start >= 0) {
                out.add(start to i)
                start = -1
            }
        }
        if (start >= 0) out.add(start to to)
        return out
    }
}
