/*
 * Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not on Maven Central): a failed call.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public static final int IMAGE_FILE_ERROR = 283504;
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
