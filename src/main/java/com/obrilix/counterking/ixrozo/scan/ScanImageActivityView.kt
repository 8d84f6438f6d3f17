package com.obrilix.counterking.ixrozo.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.view.View
import androidx.camera.core.processing.h_2
import androidx.lifecycle.lifecycleScope
import anet.channel.util.Utils
import app.scan.ui.ScanImageStateTask
import com.obrilix.counterking.ixrozo.config.AppConfig
import com.obrilix.counterking.ixrozo.scranner.ScanResultListener
import com.obrilix.counterking.ixrozo.scranner.ScannerPreviewPageManager
import com.obrilix.counterking.identify.main.utils.Base64Util
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.model.GeneralBasicParams
import com.ixrozo.pay.manager.FreeUseManager
import com.bumptech.glide.Glide
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.Md5Utils
import com.talmevan.kitcommon.utils.UiRunner
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend fun ScanImageActivityView.scanImage() {
    UiRunner.runOnUi(ScanImageStateTask(this, 5))

    scanVM?.let {
        // A null value counts like true here, so only an explicit false skips the crop check and
        // uses the source image as is.
        if (it.processing.value != false) {
            //有裁剪
            var localMd5Path = ""
            val w: Int = binding.cropImageView.drawable.intrinsicWidth
            val h: Int = binding.cropImageView.drawable.intrinsicHeight

            var needCrop = false
            //先看是否需要裁剪，不需要裁剪则跳转准备图像
            val originPoints = arrayOf<Point>(
                Point(0, 0),
                Point(w, 0),
                Point(w, h),
                Point(0, h)
            )
            val cropPoints = binding.cropImageView.cropPoints
            // With no crop points, needCrop stays false and the uncropped source image is used.
            if (cropPoints != null) {
                LogHelper.log(
                    "SmartCropViewHelper",
                    "saveCropPoints position cropPoints:" + cropPoints[0] + " " + cropPoints[1] + " " + cropPoints[2] + " " + cropPoints[3]
                            + " " + originPoints[0] + " " + originPoints[1] + " " + originPoints[2] + " " + originPoints[3] + " "
                )
                // Corners are compared by index against the full-image order: top-left, top-right,
                // bottom-right, bottom-left.
                for (i in cropPoints.indices) {
                    // A tolerance of 5 px per axis: a corner at (3,4) still counts as uncropped,
                    // while one at (7,0) forces a crop.
                    if (abs(cropPoints[i].x - originPoints[i].x) > 5 || abs(
                            cropPoints[i].y - originPoints[i].y
                        ) > 5
                    ) {
                        needCrop = true
                        break
                    }
                }
            } else {
                LogHelper.log(
                    "SmartCropViewHelper",
                    "needCrop cropArray == null || originArray == null"
                )
            }
            LogHelper.log(logTag, "needCrop $needCrop")
            if (needCrop) {
                // Cropping, compressing and writing the file run on IO. The view changes below run
                // after withContext returns.
                withContext(Dispatchers.IO) {
                    val bm = binding.cropImageView.crop()
                    try {
                        // The timestamp prefix gives each crop its own file name.
                        localMd5Path = AppConfig.getImageDir() + System.currentTimeMillis() + "_clip_tmp.jpeg"
                        val fos = FileOutputStream(localMd5Path)
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.flush()
                        fos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // If the write fails, the path is reset to empty, so Glide is skipped and
                        // imgPath becomes "".
                        localMd5Path = ""
                    }
                }
                if (localMd5Path.isNotEmpty()) {
                    Glide.with(activity).load(localMd5Path).h().into(binding.resultImageView)
                }

                // The views are switched even when saving failed.
                binding.resultImageView.visibility = View.VISIBLE
                binding.cropImageView.visibility = View.INVISIBLE
                imgPath = localMd5Path
            } else {
                withContext(Dispatchers.IO) {
                    // If srcImgPath is null, imgPath keeps its previous value.
                    srcImgPath?.let { src ->
                        var path = src
                        // A source outside the app image directory is copied to a file first, so
                        // decodeFile below gets a file path.
                        if (!path.contains(AppConfig.getImageDir())) {
                            path = ScannerPreviewPageManager.copyUriToFile(activity, path)
                        }

                        imgPath = path
                    }
                }
            }
        } else {
            withContext(Dispatchers.IO) {
                srcImgPath?.let { src ->
                    var path = src
                    if (!path.contains(AppConfig.getImageDir())) {
                        path = ScannerPreviewPageManager.copyUriToFile(activity, path)
                    }

                    imgPath = path
                }
            }
        }

        LogHelper.log(logTag, "mTargetPhoto $imgPath")
    }

    // table scan
    if (currentType == 3) {
        // Table scans skip the md5 result cache.
        recognizeTable()
    } else {
        val path = imgPath ?: ""
        val bmp = BitmapFactory.decodeFile(path)
        // The cache is keyed by the decoded image content, not by the path, so the same image
        // saved twice hits the cache.
        val md5Code = Md5Utils.md5(Base64Util.bitmapToBase64(bmp))
        if (resultCache.containsKey(md5Code)) {
            //走缓存逻辑
            val oldResult = Ref.ObjectRef<String?>()
            oldResult.element = resultCache[md5Code]

            if (currentType == ScanType.TYPE_TEXT_SCANNER) {
                LogHelper.log(
                    logTag,
                    "recognizeText TYPE_TEXT_SCANNER mOldTextMap.containsKey(md5)"
                )
                // A cached text result still uses up a free count.
                FreeUseManager.useFreeCount()
                markStopTime()

                //走正常识别用文字
                val delayTime = remainingDelay()

                // The cached text result is posted to the UI thread after remainingDelay instead
                // of being shown at once.
                binding.rootLayout.postDelayed(
                    h_2(
                        this,
                        path,
                        oldResult,
                        8
                    ), delayTime
                )
            } else {
                activity.lifecycleScope.launch {
                    recognizeTextTask(this@scanImage, md5Code, oldResult, path)
                }
            }
        } else {
            //走网络识别
            val listener = recognizeTextCallback(this, md5Code, path)
            // ScanResultListener collects the OCR text into this builder. The callback gets
            // md5Code along with the path.
            val result = StringBuilder()
            val param = GeneralBasicParams()
            param.setDetectDirection(true)
            val file = File(path)
            param.setImageFile(file)
            OCR.getInstance(Utils.context)
                .recognizeGeneralBasic(param, ScanResultListener(result, listener))
        }
    }
}
