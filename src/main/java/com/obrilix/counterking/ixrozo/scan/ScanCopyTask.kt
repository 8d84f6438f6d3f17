/*
 * Runs the database copy that matches the current scan type; other types do nothing.
 */
package com.obrilix.counterking.ixrozo.scan

internal suspend fun copyScanResult(view: ScanImageActivityView) = when {
    view.currentType == 3 -> {
        view.copyExcelFromDb()
    }

    view.currentType == 2 -> {
        view.copyPdfFromDb()
    }

    else -> Unit
}
