package com.obrilix.counterking.identify.main.report

/** The camera page's scan-type tabs, as reported. */
enum class CameraScanFunction(val value: String) {
    OCR("ocr"),
    DOCUMENTS_SCAN("documents_scan"),
    EXCEL_SCAN("excel_scan"),
    ID_SCAN("id_scan"),
    UNKNOWN("unknown")
}
