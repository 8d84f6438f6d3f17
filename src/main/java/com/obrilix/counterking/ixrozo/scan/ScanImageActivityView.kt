/*
 * Shows a photographed or stored page, lets the user toggle crop mode and rename the output, and
 * on the scan button either re-exports a stored Excel or PDF record or prepares the picture and
 * runs table or text recognition. onCreate loads the stored record when opened from the document
 * list, then initViews wires the views; clickScan records startTime, fixes imgPath and launches
 * the matching coroutine. scanImage crops or copies the picture into imgPath, then checks an
 * MD5-keyed cache before calling a network recognizer whose listener receives the answer. Results
 * are posted after remainingDelay, which needs markStopTime called after startTime was set.
 */
package com.obrilix.counterking.ixrozo.scan

import com.obrilix.counterking.R
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.obrilix.counterking.ixrozo.dialog.ConfirmCancelDialog
import com.obrilix.counterking.ixrozo.dialog.RenameDialog
import com.obrilix.counterking.ixrozo.scranner.ScannerPreviewPageManager
import com.obrilix.counterking.ixrozo.scranner.TableDataHolder
import com.obrilix.counterking.ixrozo.eventbus.EventEmptyMsg
import com.obrilix.counterking.ixrozo.utils.DocumentFileUtils
import com.obrilix.counterking.ixrozo.utils.PDFHelper
import com.obrilix.counterking.ixrozo.utils.PoiHelper
import com.obrilix.counterking.ixrozo.utils.TimeUtils
import com.obrilix.counterking.ixrozo.utils.UriWrapper
import com.obrilix.counterking.databinding.CjjswActivityScanImageBinding
import com.obrilix.counterking.identify.main.utils.Base64Util
import com.obrilix.counterking.repository.db.DbManager
import com.obrilix.counterking.repository.db.entity.ScanDataEntity
import com.ixrozo.pay.PayHelper
import com.ixrozo.pay.manager.FreeUseManager
import com.bumptech.glide.Glide
import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.Md5Utils
import com.talmevan.kitcommon.utils.ResourceUtil
import com.talmevan.kitcommon.utils.UiRunner
import com.talmevan.kitcommon.utils.onSingleClick
import com.talmevan.kitcommon.utils.setOnSingleClickListener
import com.talmevan.kitcommon.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.scan.ui.ScanImageStateTask
import app.scan.ui.ScanResultTask
import android.graphics.Point
import androidx.camera.core.processing.ScanDispatchRunnable
import com.obrilix.counterking.ixrozo.config.AppConfig
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.model.GeneralBasicParams
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import com.obrilix.counterking.ixrozo.scranner.ScannerPreviewPageManager.ScanResultListener
import com.obrilix.counterking.ixrozo.scranner.TextDataHolder

class ScanImageActivityView : ActivityView() {
    lateinit var binding: CjjswActivityScanImageBinding
    var imgPath: String? = null
    /**
     * When set, the next onResume reloads the source picture, restores crop mode unless opened
     * from the document list, re-enables the retake and clip buttons and clears the flag again.
     */
    var needsReload = false
    /**
     * Set in clickScan once the free-use check lets the scan run; remainingDelay measures from it.
     */
    var startTime: Long = 0
    private var stopTime: Long = 0
    /**
     * Checked first by handleBack, so when true back closes the page without the abandon dialog.
     */
    var closeOnExit = false
    var isDocumentList = false
    /**
     * Stored record when opened from the document list; saveToDb replaces it after each save, so
     * later saves delete the record written before them.
     */
    private var scanData: ScanDataEntity? = null

    val logTag = "ScanImageActivityView"
    /**
     * Lazy so the intent is read on first use, after the activity exists; missing extras give null
     * and 0.
     */
    private val srcImgPathLazy = lazy { activity.intent.getStringExtra("img") }
    private val currentTypeLazy = lazy { activity.intent.getIntExtra("type", 0) }
    val typeOne = 1
    val typeTwo = 2
    val typeThree = 3
    /**
     * 0 means nothing was exported yet and back asks before leaving; a successful export sets it
     * to typeTwo so back just finishes.
     */
    var stage = 0
    /**
     * Keyed by the MD5 of the Base64 image, the same key recognizeTable computes; a stored null
     * value still counts as a hit.
     */
    val tableCache = HashMap<String, TableDataHolder?>()
    val resultCache = HashMap<String, Any?>()
    /**
     * Example: the result is ready 300 ms after startTime, so it is shown 700 ms later; anything
     * at or past 1000 ms shows at once.
     */
    private val minDisplayMillis: Long = 1000
    var topic = ""
        private set
    /**
     * Confirm closes the whole page; cancel only dismisses, leaving the scan page as it was.
     */
    private val cancelDialogLazy = lazy {
        ConfirmCancelDialog(activity).apply {
            setTitleText(ResourceUtil.getString(R.string.cjjsw_string_if_abandon_scanning))
            setContentText(ResourceUtil.getString(R.string.cjjsw_string_quit_abandon_scanning))
            setCancelText(ResourceUtil.getString(R.string.cjjsw_a_c_u))
            setConfirmText(ResourceUtil.getString(R.string.cjjsw_a_c))
            onCancel = { }
            onConfirm = { this@ScanImageActivityView.activity.finish() }
        }
    }
    /**
     * Confirm passes the dialog's modifyName() to setTopic, so the stored topic and the name label
     * change together.
     */
    val renameDialogLazy = lazy {
        RenameDialog(activity).apply {
            title = ResourceUtil.getString(R.string.cjjsw_string_rename)
            cancelText = ResourceUtil.getString(R.string.cjjsw_a_c_u)
            confirmText = ResourceUtil.getString(R.string.cjjsw_a_c)
            onCancel = { }
            onConfirm = {
                setTopic(modifyName())
                dismiss()
            }
        }
    }

    /**
     * Keeps the binding in the lateinit field; every other method reads binding, so this must run
     * first.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        CjjswActivityScanImageBinding.inflate(inflater).also { binding = it }

    /**
     * Document-list entries load their record on the IO dispatcher and only then call initViews,
     * so the topic can come from the record; a missing id extra looks up -1.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        isDocumentList = activity.intent.getBooleanExtra("is_documentList", false)
        if (isDocumentList) {
            val dbId = activity.intent.getLongExtra("db_id", -1L)
            owner.lifecycleScope.launch {
                scanData = withContext(Dispatchers.IO) {
                    DbManager.getScanDataDao().findById(dbId)
                }
                initViews(owner)
            }
        } else {
            initViews(owner)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (needsReload) {
            // Reloads the plain picture and sets processing again, which the observer from
            // initViews turns into the matching view visibility.
            Glide.with(activity).load(srcImgPath).into(binding.ivCrop)
            binding.cropImageView.visibility = if (isDocumentList) View.GONE else View.VISIBLE
            scanVM.processing.value = !isDocumentList
            binding.llReTakePhoto.setEnabled(true)
            binding.llClipImg.setEnabled(true)
            needsReload = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    val currentType: Int get() = currentTypeLazy.value

    /**
     * Cast of the base class's viewModel; holds only the crop-mode flag.
     */
    val scanVM: ScanImageVM get() = viewModel as ScanImageVM

    val srcImgPath: String? get() = srcImgPathLazy.value

    /**
     * Must run once, after scanData is known, because the topic and the observer set up here
     * depend on it.
     */
    fun initViews(owner: LifecycleOwner) {
        binding.ivBack.onSingleClick { handleBack() }
        binding.cropImageView.setAutoScanEnable(false)
        binding.cropImageView.setShowGuideLine(false)
        val cropView = binding.cropImageView
        // The crop view gets the decoded bitmap through CropImageTarget, while ivCrop shows the
        // same path as the plain picture.
        Glide.with(activity).asBitmap().load(srcImgPath).into(CropImageTarget(this, cropView))
        LogHelper.log("CameraPreview_FV", "mSrcImgPath1 ${srcImgPath}")
        Glide.with(activity).load(srcImgPath).into(binding.ivCrop)
        // Document-list entries hide retake and crop, since they re-export a stored file instead
        // of scanning.
        binding.llReTakePhoto.visibility = if (isDocumentList) View.GONE else View.VISIBLE
        binding.llClipImg.visibility = if (isDocumentList) View.GONE else View.VISIBLE
        scanVM.processing.value = !isDocumentList
        if (currentType == ScanType.TYPE_TEXT_SCANNER) {
            binding.llFileName.visibility = View.GONE
        } else {
            binding.llFileName.visibility = View.VISIBLE
            binding.llFileName.setOnSingleClickListener(RenameClick(this))
            val record = scanData
            // Branch order matters: a stored record's topic wins; types 2 and 3 get a dated
            // default name; any other case leaves topic as it was.
            when {
                isDocumentList && record != null -> setTopic(record.topic)
                currentType == 2 -> {
                    val date = TimeUtils.getDefaultDate(System.currentTimeMillis())
                    setTopic(ResourceUtil.getFormatString(R.string.cjjsw_string_save_document_scanner_name, date))
                }
                currentType == 3 -> {
                    val date = TimeUtils.getDefaultDate(System.currentTimeMillis())
                    setTopic(ResourceUtil.getFormatString(R.string.cjjsw_string_save_document_table_name, date))
                }
            }
        }
        binding.llReTakePhoto.onSingleClick { activity.finish() }
        // Crop mode on and off; scanImage crops the picture to the chosen corners in crop mode.
        binding.llClipImg.setOnSingleClickListener(ProcessingToggleClick(this))
        // The scan button label follows the type: scan, export PDF (2) or export Excel (3).
        if (currentType == ScanType.TYPE_TEXT_SCANNER) {
            binding.tvScan.text = ResourceUtil.getString(R.string.cjjsw_string_scan)
        } else if (currentType == 2) {
            binding.tvScan.text = ResourceUtil.getString(R.string.cjjsw_string_export_pdf)
        } else if (currentType == 3) {
            binding.tvScan.text = ResourceUtil.getString(R.string.cjjsw_str_export_excel)
        }
        binding.tvScan.setOnSingleClickListener(PermissionScanClick(this))
        // LiveData delivers the value assigned above once owner is active, so document-list
        // entries start with the plain picture and no crop corners.
        scanVM.processing.observe(owner) { cropMode ->
            binding.cropImageView.visibility = if (cropMode) View.VISIBLE else View.INVISIBLE
            binding.ivCrop.visibility = if (cropMode) View.INVISIBLE else View.VISIBLE
            // Leaving crop mode calls setFullImgCrop on the crop view, so returning to crop mode
            // starts from that state.
            if (!cropMode) binding.cropImageView.setFullImgCrop()
        }
    }

    /**
     * Suspends only in saveToDb; a cache miss hands the work to scanTable and returns at once, so
     * no result is posted here in that case.
     */
    suspend fun recognizeTable() {
        val path = imgPath ?: ""
        val bitmap = BitmapFactory.decodeFile(path)
        val base64 = Base64Util.bitmapToBase64(bitmap)
        val md5 = Md5Utils.md5(base64)
        // The key is the MD5 of the Base64 image, so identical pixel data hits the cache whatever
        // the path. A miss hands the answer to RecognizeTableListener, which
        // writes the workbook.
        if (!tableCache.containsKey(md5)) {
            ScannerPreviewPageManager.scanTable(base64, RecognizeTableListener(this, path))
            return
        }
        LogHelper.log(logTag, "recognizeTable mOldTableMap.containsKey md5 = $md5, imgPath = $path")
        val result = tableCache[md5]
        // A null cached entry saves an empty Excel path, with the image path as the thumbnail.
        val excelPath = result?.excelPrivatePath ?: ""
        saveToDb(excelPath, path, "", true)
        markStopTime()
        binding.root.postDelayed(ScanResultTask(this, result, 1), remainingDelay())
    }

    /**
     * Re-exports the stored Excel file without recognition; with no record it does nothing, and a
     * null export result shows nothing and leaves stage unchanged.
     */
    suspend fun copyExcelFromDb() {
        runCatching {
            val record = scanData ?: return@runCatching
            LogHelper.log(logTag, "copyExcelFromDb ${record.excelPath}")
            // Example: topic "Report" gives "Report_V" plus the current milliseconds plus ".xlsx",
            // so repeated exports get distinct names.
            var defaultName = topic + "_V" + System.currentTimeMillis() + ".xlsx"
            val result: UriWrapper? = withContext(Dispatchers.IO) {
                DocumentFileUtils.exportFile(record.excelPath, "excel", defaultName)
            }
            if (result != null) {
                val shown = result.file?.path ?: ""
                showToast(shown)
                // One free use is counted only after the export returned a file, before the share
                // sheet opens.
                FreeUseManager.useFreeCount()
                refreshUi()
                PoiHelper.shareExcel(result.uri, activity)
                updateUi()
                stage = typeTwo
            }
        }.onFailure { UiRunner.runOnUi(ScanImageStateTask(this, 4)) }
    }

    /**
     * Same flow as copyExcelFromDb for the stored PDF, with failure code 6 instead of 4.
     */
    suspend fun copyPdfFromDb() {
        runCatching {
            val record = scanData ?: return@runCatching
            LogHelper.log(logTag, "copyPdfFromDb ${record.pdfPath}")
            var defaultName = topic + "_V" + System.currentTimeMillis() + ".pdf"
            val result: UriWrapper? = withContext(Dispatchers.IO) {
                DocumentFileUtils.exportFile(record.pdfPath, "pdf", defaultName)
            }
            if (result != null) {
                val shown = result.file?.path ?: ""
                showToast(shown)
                FreeUseManager.useFreeCount()
                refreshUi()
                PDFHelper.sharePdf(result.uri, activity)
                updateUi()
                stage = typeTwo
            }
        }.onFailure { UiRunner.runOnUi(ScanImageStateTask(this, 6)) }
    }

    /**
     * Deletes the previous record first, so one page session keeps one record; it then posts
     * EventEmptyMsg(4) on the EventBus after the new one is saved.
     */
    suspend fun saveToDb(privateFilePath: String, thumb: String, content: String, isExcel: Boolean) {
        LogHelper.log(logTag, "saveToDb privateFilePath $privateFilePath thumb $thumb")
        val old = scanData
        if (old != null) {
            DbManager.getScanDataDao().deleteEntity(old)
        }
        val record = ScanDataEntity()
        record.topic = this.topic
        // Excel records have empty content. PDF records keep the given content.
        if (isExcel) {
            record.content = ""
            record.excelPath = privateFilePath
        } else {
            record.content = content
            record.pdfPath = privateFilePath
        }
        // The type passed to saveScanData uses the same numbers as the page types: 3 for Excel, 2
        // for PDF.
        val type = if (isExcel) 3 else 2
        scanData = DocumentFileUtils.saveScanData(type, record, thumb)
        EventBus.getDefault().post(EventEmptyMsg(4))
    }

    fun setTopic(value: String) {
        topic = value
        binding.tvFileName.text = topic
    }

    /**
     * Toggles the scan, retake and clip controls together with their inner text and icon views.
     */
    fun setControlsEnabled(enabled: Boolean) {
        binding.tvScan.isEnabled = enabled
        binding.llReTakePhoto.isEnabled = enabled
        binding.tvReTakePhoto.isEnabled = enabled
        binding.ivReTakePhoto.isEnabled = enabled
        binding.llClipImg.isEnabled = enabled
        binding.tvClipImg.isEnabled = enabled
        binding.ivClipImg.isEnabled = enabled
    }

    fun clickScan() {
        // The cover blocks the bottom buttons while the scan runs; past the free-use limit the
        // scan animation plays and the unlock layer follows (ScanDelayedAction).
        binding.bottomBtnCover.visibility = View.VISIBLE
        // The lambda runs only when checkFreeUse allows the scan; ScanDelayedAction is passed as
        // the other path.
        PayHelper.checkFreeUse(activity, "", {
            startTime = System.currentTimeMillis()
            imgPath = srcImgPath
            activity.lifecycleScope.launch {
                val record = scanData
                // Document-list records with a non-empty Excel path re-export Excel; all other
                // document-list entries, including a null record, go to PDF; new pictures are
                // scanned.
                when {
                    isDocumentList && record != null && !record.excelPath.isNullOrEmpty() -> copyExcelFromDb()
                    isDocumentList -> copyPdfFromDb()
                    else -> scanImage()
                }
            }
        }, ScanDelayedAction(this))
    }

    fun markStopTime() {
        stopTime = System.currentTimeMillis()
    }

    // Time still to wait so the scan result shows no sooner than minDisplayMillis after the start.
    fun remainingDelay(): Long {
        // Example: startTime 1000, stopTime 1400 gives 1000 − 400 = 600 ms; a stop at 2500 gives
        // −500, clamped to 0.
        val diff = stopTime - startTime
        val delay = minDisplayMillis - diff
        return if (delay < 0) 0L else delay
    }

    fun updateUi() {
        // Both post ScanImageStateTask to the UI thread, with code 8 here and code 7 in refreshUi.
        UiRunner.runOnUi(ScanImageStateTask(this, 8))
    }

    fun refreshUi() {
        UiRunner.runOnUi(ScanImageStateTask(this, 7))
    }

    fun handleBack() {
        // First match wins; a stage value outside 0, 2 and 3, such as typeOne, makes back do
        // nothing.
        when {
            closeOnExit -> activity.finish()
            isDocumentList -> activity.finish()
            stage == 0 -> cancelDialogLazy.value.show()
            stage == typeTwo || stage == typeThree -> activity.finish()
        }
    }
}

/**
 * Runs on the coroutine started by clickScan; it first sets imgPath to a file to read, then picks
 * table or text recognition.
 */
private suspend fun ScanImageActivityView.scanImage() {
    UiRunner.runOnUi(ScanImageStateTask(this, 5))

    scanVM?.let {
        // A null flag counts as crop mode, the same as true.
        if (it.processing.value != false) {
            //有裁剪
            var clipPath = ""
            // A picture that could not be loaded leaves the crop view empty: no size, no corners.
            val w: Int = binding.cropImageView.drawable?.intrinsicWidth ?: 0
            val h: Int = binding.cropImageView.drawable?.intrinsicHeight ?: 0

            var needCrop = false
            //先看是否需要裁剪，不需要裁剪则跳转准备图像
            val originPoints = arrayOf<Point>(
                Point(0, 0),
                Point(w, 0),
                Point(w, h),
                Point(0, h)
            )
            val cropPoints = binding.cropImageView.cropPoints
            if (cropPoints != null) {
                LogHelper.log(
                    "SmartCropViewHelper",
                    "saveCropPoints position cropPoints:" + cropPoints[0] + " " + cropPoints[1] + " " + cropPoints[2] + " " + cropPoints[3]
                            + " " + originPoints[0] + " " + originPoints[1] + " " + originPoints[2] + " " + originPoints[3] + " "
                )
                for (i in cropPoints.indices) {
                    // Any corner moved more than 5 px on either axis means a real crop: (3, 2)
                    // against (0, 0) keeps the full picture, (8, 0) crops.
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
            // The cropped bitmap is written as a JPEG at quality 100 into the app image directory
            // with a time-stamped name; an IOException leaves clipPath and so imgPath empty.
            if (needCrop) {
                withContext(Dispatchers.IO) {
                    val bm = binding.cropImageView.crop()
                    try {
                        clipPath = AppConfig.getImageDir() + System.currentTimeMillis() + "_clip_tmp.jpeg"
                        FileOutputStream(clipPath).use { fos ->
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                            fos.flush()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        clipPath = ""
                    }
                }
                if (clipPath.isNotEmpty()) {
                    Glide.with(activity).load(clipPath).into(binding.resultImageView)
                }

                // The result view replaces the crop view even when writing failed and nothing was
                // loaded into it.
                binding.resultImageView.visibility = View.VISIBLE
                binding.cropImageView.visibility = View.INVISIBLE
                imgPath = clipPath
            } else {
                withContext(Dispatchers.IO) {
                    srcImgPath?.let { src ->
                        var path = src
                        // A source outside the image directory, judged by substring, is copied
                        // there first, so recognition always reads a file at imgPath.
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
        // Table pages go straight to recognizeTable, which computes its own image hash and checks
        // its own cache.
        recognizeTable()
    } else {
        val path = imgPath ?: ""
        val bmp = BitmapFactory.decodeFile(path)
        // The same image content gives the same key whatever its path, so a repeated scan reuses
        // the earlier answer.
        val md5Code = Md5Utils.md5(Base64Util.bitmapToBase64(bmp))
        if (resultCache.containsKey(md5Code)) {
            //走缓存逻辑
            val oldResult = Ref.ObjectRef<Any?>()
            oldResult.element = resultCache[md5Code]

            // A cached text scan counts a free use, marks the stop time and delivers after the
            // remaining delay; other types export the cached text in a new coroutine.
            if (currentType == ScanType.TYPE_TEXT_SCANNER) {
                LogHelper.log(
                    logTag,
                    "recognizeText TYPE_TEXT_SCANNER mOldTextMap.containsKey(md5)"
                )
                FreeUseManager.useFreeCount()
                markStopTime()

                //走正常识别用文字
                val delayTime = remainingDelay()

                binding.rootLayout.postDelayed(
                    ScanDispatchRunnable(
                        this,
                        path,
                        oldResult,
                        8
                    ), delayTime
                )
            } else {
                activity.lifecycleScope.launch {
                    exportCachedText(md5Code, oldResult.element as TextDataHolder?, path)
                }
            }
        } else {
            //走网络识别
            val listener = RecognizeTextListener(this, md5Code, path)
            val result = StringBuilder()
            val param = GeneralBasicParams()
            param.setDetectDirection(true)
            val file = File(path)
            param.setImageFile(file)
            OCR.getInstance(activity)
                .recognizeGeneralBasic(param, ScanResultListener(result, listener))
        }
    }
}
