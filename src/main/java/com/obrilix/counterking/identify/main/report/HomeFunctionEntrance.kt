/*
 * Each constant carries the lowercase text that reports use for one home entry, with UNKNOWN as
 * the fallback.
 */
package com.obrilix.counterking.identify.main.report

/** The home functions, as reported. */
enum class HomeFunctionEntrance(val value: String) {
    UNKNOWN("unknown"),
    OCR("ocr"),
    DOCUMENT("document"),
    EXCEL_RECOGNITION("excel"),
    ID_SCAN("id_scan"),
    DISTANCE("distance")
}
