package com.obrilix.counterking.ixrozo.scan

/** The scan types the scan screen is opened with. */
object ScanType {
    const val TYPE_TEXT_SCANNER = 1
}
