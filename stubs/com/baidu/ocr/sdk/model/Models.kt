/*
 * Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not on Maven Central): the request
 * and result models the app uses.
 */
package com.baidu.ocr.sdk.model

import java.io.File

class AccessToken(val accessToken: String)

class GeneralBasicParams {
    var detectDirection = false
        private set
    var imageFile: File? = null
        private set

    fun setDetectDirection(detect: Boolean) {
        detectDirection = detect
    }

    fun setImageFile(file: File) {
        imageFile = file
    }
}

class WordSimple(val words: String)

class GeneralResult(val wordList: List<WordSimple>, val jsonRes: String)
