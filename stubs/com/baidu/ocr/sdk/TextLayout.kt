/*
 * Stand-in for the Baidu OCR engine (com.baidu.ocr.sdk): no recognition engine can be had here, so
 * this finds the text layout of an image (lines of dark ink on a light ground, the words in a line
 * by the gaps between them, the glyphs in a word) and writes each glyph it cannot identify as
 * GLYPH. The result follows the picture: as many lines, words and glyphs as it shows.
 */
package com.baidu.ocr.sdk

object TextLayout {
    const val GLYPH = 'x'

    /** A grey-level ink map: true where the pixel (ARGB) is dark. */
    class Ink(val width: Int, val height: Int, argb: IntArray) {
        private val dark = BooleanArray(argb.size) { i ->
            val c = argb[i]
            val luma = (299 * (c shr 16 and 0xff) + 587 * (c shr 8 and 0xff) + 114 * (c and 0xff)) / 1000
            luma < 128 && (c ushr 24) > 0x40
        }

        fun at(x: Int, y: Int) = dark[y * width + x]
    }

    /** The text lines of the area [left, top, right, bottom) of [ink], top to bottom. */
    fun read(ink: Ink, left: Int = 0, top: Int = 0, right: Int = ink.width, bottom: Int = ink.height): List<String> {
        val rows = runs(top, bottom) { y -> (left until right).any { ink.at(it, y) } }
        return rows.mapNotNull { (y0, y1) ->
            val glyphs = runs(left, right) { x -> (y0 until y1).any { ink.at(x, it) } }
            if (glyphs.isEmpty()) return@mapNotNull null
            val line = StringBuilder().append(GLYPH)
            for (i in 1 until glyphs.size) {
                // A gap wider than a third of the line height parts two words.
                if (glyphs[i].first - glyphs[i - 1].second > (y1 - y0) / 3) line.append(' ')
                line.append(GLYPH)
            }
            line.toString()
        }
    }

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
