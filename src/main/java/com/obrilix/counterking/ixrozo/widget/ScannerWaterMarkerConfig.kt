package com.obrilix.counterking.ixrozo.widget

/**
 * How a watermark looks: the ARGB text colour, the text size in px, the lines of text that repeat
 * across the card, and the distance between two rows of text, counted in line heights.
 */
data class ScannerWaterMarkerConfig(
    val textColor: Int,
    val textSize: Int,
    val texts: List<String>,
    val rowSpacing: Int
)
