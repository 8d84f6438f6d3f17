/*
 * Holds the shared scan state and runs recognition. scanType is set before the preview screen
 * opens and is read by isCardType and getScanTypeName. scanTable gets an access token if needed,
 * calls the table API through a Retrofit NetworkApi, and wraps the result in a TableDataHolder.
 * ScanResultListener adapts OCR SDK text results to ScanListener. copyUriToFile copies picked
 * content into AppConfig.path.
 */
package com.obrilix.counterking.ixrozo.scranner

import android.net.Uri
import com.obrilix.counterking.AppSDKInitializer
import com.obrilix.counterking.ixrozo.config.AppConfig
import com.obrilix.counterking.ixrozo.utils.cp.OkContext
import com.obrilix.counterking.identify.base.network.NetworkService
import com.obrilix.counterking.identify.main.api.NetworkApi
import com.obrilix.counterking.identify.main.api.response.TableResultResponse
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.GeneralResult
import com.talmevan.kitcommon.base.BaseActivity
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.manager.KitCommManager
import com.talmevan.kitcommon.utils.Md5Utils
import com.talmevan.kitcommon.utils.showToast
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object ScannerPreviewPageManager {
    private const val TAG = "ScannerPreviewPageManager"

    private val networkApi: NetworkApi

    /**
     * The Retrofit API is built once, when this object is first accessed.
     */
    init {
        networkApi = NetworkService.createRetrofit(
            OkContext.getInstance().context
        ).create(NetworkApi::class.java)
    }

    /**
     * 扫描类型
     * 1识别文字 2识别文档 3识别表格 4卡片
     */
    var scanType: Int = 0

    /**
     * 识别表格：access token 为空时先通过 OCR SDK 获取，再调用表格识别接口
     */
    suspend fun scanTable(imgBase64: String, listener: ScanTableListener?) {
        // A stored token is reused; only an empty one triggers an SDK initAccessToken call, whose
        // callback result is turned into a suspend value.
        var resToken: String =
            if (AppSDKInitializer.ACCESS_TOKEN.accessToken.isEmpty()) {
                suspendCancellableCoroutine<String> {
                    OCR.getInstance(KitCommManager.mApplication)
                        .initAccessToken(object : OnResultListener<AccessToken?> {
                            override fun onResult(accessToken: AccessToken?) {
                                // The token is cached globally and resumed only while the waiting
                                // coroutine is still active.
                                if (it.isActive && accessToken != null) {
                                    AppSDKInitializer.ACCESS_TOKEN.accessToken =
                                        accessToken.accessToken
                                    LogHelper.e(
                                        TAG,
                                        "initAccessToken() success"
                                    )
                                    it.resume(accessToken.accessToken)
                                }
                            }

                            override fun onError(ocrError: OCRError?) {
                                // On SDK failure the coroutine resumes with an empty string, and
                                // the table request below is still made with it.
                                it.resume("")
                                LogHelper.e(TAG, "initAccessToken() error => " + ocrError?.message)
                            }
                        }, KitCommManager.mApplication)
                }
            } else {
                AppSDKInitializer.ACCESS_TOKEN.accessToken
            }

        val response: TableResultResponse? = networkApi.recognizeTable(resToken, imgBase64)
        if (response != null) {
            // The MD5 of the Base64 input labels the holder; the excel path, name and Uri start
            // empty.
            val md5OfBase64 = Md5Utils.md5(imgBase64)
            val tableDataHolder = TableDataHolder()
            tableDataHolder.md5OfBase64 = md5OfBase64
            tableDataHolder.tableData = response
            tableDataHolder.excelPrivatePath = ""
            tableDataHolder.excelFileName = ""
            tableDataHolder.excelUri = null
            listener?.onScanResult(response, tableDataHolder)
            LogHelper.e(TAG, "Response $response")
        } else {
            listener?.onError("error")
        }
    }

    /**
     * true 卡片类型
     */
    fun isCardType(): Boolean {
            // Only type 4 counts as a card.
            return scanType == 4
        }


    /**
     * 将 URI 对应的文件拷贝到 App 的 private path，失败时返回空字符串
     */
    fun copyUriToFile(act: BaseActivity, uriPath: String): String {
        try {
            val uri = Uri.parse(uriPath)

            // A null stream from the resolver yields the same empty-string result as a failure.
            val inputStream = act.contentResolver.openInputStream(uri) ?: return ""
            inputStream.use { stream ->
                val fileTargetName: String = System.currentTimeMillis().toString() + ".jpeg"
                val fileTarget = File(AppConfig.path, fileTargetName)
                // Both the input and output streams are closed by use, even if the copy throws.
                FileOutputStream(fileTarget).use { output -> stream.copyTo(output) }
                return fileTarget.absolutePath
            }

        } catch (e: Exception) {
            LogHelper.e(TAG, "e " + e.message)
        }
        return ""
    }

    fun getScanTypeName(): String? {
            // Maps 3 to "excel", 2 to "doc", 1 to "text_scan" and 4 to "card"; any other value,
            // such as the default 0, gives null.
            return if (scanType == 3) {
                "excel"
            } else if (scanType == 2) {
                "doc"
            } else if (scanType == 1) {
                "text_scan"
            } else if (isCardType()) {
                "card"
            } else {
                null
            }
        }

    /**
     * Adapts OCR SDK text results to ScanListener, appending the text into a StringBuilder owned
     * by the caller.
     */
    class ScanResultListener(
        private val sb: StringBuilder,
        private val listener: ScanListener?
    ) : OnResultListener<GeneralResult> {
        override fun onResult(result: GeneralResult) {
            // Each recognized word is followed by a newline, so words "a" and "b" give "a\nb\n";
            // the builder is not cleared first, so anything already in it stays in the result.
            for (word in result.wordList) {
                sb.append(word.words).append("\n")
            }
            LogHelper.e(TAG, "word = $sb")
            LogHelper.e(TAG, "result.jsonRes " + result.jsonRes)

            if (listener != null) {
                listener.onScanResult(
                    sb.toString()
                )
            }
        }

        override fun onError(error: OCRError) {
            LogHelper.e(
                TAG,
                "error = " + error.errorCode + " " + error.message
            )
            // A null message is replaced by "error" so that the toast always has text; the
            // listener then gets the original error.
            var errorMessage = error.message
            if (errorMessage == null) {
                errorMessage = "error"
            }
            showToast(errorMessage)

            listener?.onError(error)
        }
    }

}
