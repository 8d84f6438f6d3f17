/*
 * Callback for recognized text, delivered as one string; errors are ignored unless onError is
 * overridden.
 */
package com.obrilix.counterking.ixrozo.scranner

import com.baidu.ocr.sdk.exception.OCRError

/**
 * 文字识别结果的回调
 */
interface ScanListener {
    fun onScanResult(text: String)

    fun onError(error: OCRError) {}
}
