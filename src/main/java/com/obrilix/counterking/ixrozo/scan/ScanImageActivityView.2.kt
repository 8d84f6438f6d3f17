package com.obrilix.counterking.ixrozo.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.obrilix.counterking.ixrozo.dialog.ConfirmCancelDialog
import com.obrilix.counterking.ixrozo.dialog.RenameDialog
import com.obrilix.counterking.ixrozo.scranner.ScannerPreviewPageManager
import com.obrilix.counterking.ixrozo.scranner.TableDataHolder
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
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.Md5Utils
import com.talmevan.kitcommon.utils.ResourceUtil
import com.talmevan.kitcommon.utils.UiRunner
import com.talmevan.kitcommon.utils.onSingleClick
import com.talmevan.kitcommon.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.scan.ui.ScanImageStateTask
import app.scan.ui.ScanResultTask

/**
 * Previews a captured image, allows cropping, and either runs table recognition or, when opened
 * from the document list, re-exports the stored record's file.
 */
class ScanImageActivityView : ActivityView() {
    lateinit var binding: CjjswActivityScanImageBinding
    private var imgPath: String? = null
    private var needsReload = false
    private var startTime: Long = 0
    private var stopTime: Long = 0
    private var closeOnExit = false
    private var isDocumentList = false
    private var scanData: ScanDataEntity? = null

    private val logTag = "ScanImageActivityView"
    /**
     * Intent extras are read on first access, after the activity is attached.
     */
    private val srcImgPathLazy = lazy { activity.intent.getStringExtra("img") }
    private val currentTypeLazy = lazy { activity.intent.getIntExtra("type", 0) }
    private val typeOne = 1
    private val typeTwo = 2
    private val typeThree = 3
    private var stage = 0
    private val tableCache = HashMap<String, TableDataHolder?>()
    private val resultCache = HashMap<String, Any?>()
    private val minDisplayMillis: Long = 1000
    private var topic = ""
    private val cancelDialogLazy = lazy {
        ConfirmCancelDialog(activity).apply {
            setTitleText(ResourceUtil.getString(2131951922))
            setContentText(ResourceUtil.getString(2131951940))
            setCancelText(ResourceUtil.getString(2131951757))
            setConfirmText(ResourceUtil.getString(2131951752))
            onCancelClick = { }
            onConfirmClick = { this@ScanImageActivityView.activity.finish() }
        }
    }
    private val renameDialogLazy = lazy {
        RenameDialog(activity).apply {
            title = ResourceUtil.getString(2131951942)
            cancelText = ResourceUtil.getString(2131951757)
            confirmText = ResourceUtil.getString(2131951752)
            onCancel = { }
            onConfirm = { name: String ->
                setTopic(name)
                dismiss()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        CjjswActivityScanImageBinding.inflate(inflater).also { binding = it }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        isDocumentList = activity.intent.getBooleanExtra("is_documentList", false)
        if (isDocumentList) {
            // -1 when the extra is absent.
            val dbId = activity.intent.getLongExtra("db_id", -1L)
            // The record must load before initViews, because initViews reads scanData to choose
            // the topic. Views stay unwired until the IO load returns.
            owner.lifecycleScope.launch {
                scanData = withContext(Dispatchers.IO) {
                    DbManager.getScanDataDao().getScanEntityById(dbId)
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
            Glide.with(activity).load(getSrcImgPath()).h().into(binding.ivPreview)
            binding.cropImageView.visibility = if (isDocumentList) View.GONE else View.VISIBLE
            getScanVM().processing.value = !isDocumentList
            binding.llReTakePhoto.setEnabled(true)
            binding.llClipImg.setEnabled(true)
            needsReload = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun getCurrentType(): Int = currentTypeLazy.value

    fun getScanVM(): ScanImageVM = getViewModel()

    fun getSrcImgPath(): String? = srcImgPathLazy.value

    fun initViews(owner: LifecycleOwner) {
        binding.ivBack.onSingleClick { handleBack() }
        binding.cropImageView.setAutoScanEnable(false)
        binding.cropImageView.setShowGuideLine(false)
        val cropView = binding.cropImageView
        Glide.with(activity).asBitmap().load(getSrcImgPath()).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                cropView.setImageToCrop(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        LogHelper.log("CameraPreview_FV", "mSrcImgPath1 ${getSrcImgPath()}")
        Glide.with(activity).load(getSrcImgPath()).h().into(binding.ivPreview)
        binding.llReTakePhoto.visibility = if (isDocumentList) View.GONE else View.VISIBLE
        binding.llClipImg.visibility = if (isDocumentList) View.GONE else View.VISIBLE
        getScanVM().processing.value = !isDocumentList
        if (getCurrentType() == 1) {
            binding.llFileName.visibility = View.GONE
        } else {
            binding.llFileName.visibility = View.VISIBLE
            binding.llFileName.onSingleClick { renameDialogLazy.value.show() }
            val record = scanData
            when {
                // A stored record's topic wins over the dated default. Type 1 never reaches here
                // because its file name row is hidden.
                isDocumentList && record != null -> setTopic(record.topic)
                getCurrentType() == 2 -> {
                    val date = TimeUtils.getDefaultDate(System.currentTimeMillis())
                    setTopic(ResourceUtil.getFormatString(2131951949, date))
                }
                getCurrentType() == 3 -> {
                    val date = TimeUtils.getDefaultDate(System.currentTimeMillis())
                    setTopic(ResourceUtil.getFormatString(2131951950, date))
                }
            }
        }
        binding.llReTakePhoto.onSingleClick { activity.finish() }
        // Only the preview shows the cropped bitmap. Recognition still decodes the file at the
        // source path.
        binding.llClipImg.onSingleClick { binding.ivPreview.setImageBitmap(binding.cropImageView.crop()) }
        if (getCurrentType() == 1) {
            binding.tvScan.text = ResourceUtil.getString(2131951959)
        } else if (getCurrentType() == 2) {
            binding.tvScan.text = ResourceUtil.getString(2131951915)
        } else if (getCurrentType() == 3) {
            binding.tvScan.text = ResourceUtil.getString(2131951868)
        }
        binding.tvScan.onSingleClick { clickScan() }
        // LiveData delivers the value assigned above once owner is active, so document-list
        // entries start with controls disabled.
        getScanVM().processing.observe(owner) { enabled -> setControlsEnabled(enabled) }
    }

    private suspend fun recognizeTable() {
        val path = imgPath ?: ""
        val bitmap = BitmapFactory.decodeFile(path)
        val base64 = Base64Util.bitmapToBase64(bitmap)
        val md5 = Md5Utils.md5(base64)
        // The key is the MD5 of the Base64 image, so identical pixel data hits the cache whatever
        // the path. A miss returns after starting scanTable and saves nothing here.
        if (!tableCache.containsKey(md5)) {
            ScannerPreviewPageManager.scanTable(base64) { result: TableDataHolder? ->
                markStopTime()
                binding.root.postDelayed(ScanResultTask(this, result, 1), remainingDelay())
            }
            return
        }
        LogHelper.log(logTag, "recognizeTable mOldTableMap.containsKey md5 = $md5, imgPath = $path")
        val result = tableCache[md5]
        val excelPath = result?.excelPrivatePath ?: ""
        saveToDb(excelPath, path, "", true)
        markStopTime()
        binding.root.postDelayed(ScanResultTask(this, result, 1), remainingDelay())
    }

    private suspend fun copyExcelFromDb() {
        // Any exception thrown inside, including from the export or share, posts state task 4 on
        // the UI thread.
        runCatching {
            val record = scanData ?: return@runCatching
            LogHelper.log(logTag, "copyExcelFromDb ${record.pdfPath}")
            // The name is topic, "_V" and the current millis, for example "Report_V12345.xlsx", so
            // repeated exports do not share a name.
            var defaultName = topic + "_V" + System.currentTimeMillis() + ".xlsx"
            val result: UriWrapper? = withContext(Dispatchers.IO) {
                DocumentFileUtils.exportFile(record.excelPath, "excel", defaultName)
            }
            // A null result means nothing was exported: no toast, no free use consumed, and stage
            // unchanged.
            if (result != null) {
                val shown = result.file?.path ?: ""
                showToast(shown)
                // The free count is consumed only after a successful export.
                FreeUseManager.useFreeCount()
                refreshUi()
                PoiHelper.shareExcel(result.uri, activity)
                updateUi()
                // Once stage is typeTwo, handleBack finishes without the confirm dialog.
                stage = typeTwo
            }
        }.onFailure { UiRunner.runOnUi(ScanImageStateTask(this, 4)) }
    }

    private suspend fun copyPdfFromDb() {
        // Same flow as copyExcelFromDb, but for the PDF path, with failure state 6.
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

    suspend fun saveToDb(privateFilePath: String, thumb: String, thumbName: String, isExcel: Boolean) {
        LogHelper.log(logTag, "saveToDb privateFilePath $privateFilePath thumb $thumb")
        // Replaces rather than adds: the previous record is deleted first, so this screen keeps at
        // most one record, and scanData then points at the saved one.
        val old = scanData
        if (old != null) {
            DbManager.getScanDataDao().deleteEntity(old)
        }
        val record = ScanDataEntity()
        record.topic = this.topic
        // Excel records have empty content. PDF records keep thumbName as content.
        if (isExcel) {
            record.content = ""
            record.excelPath = privateFilePath
        } else {
            record.content = thumbName
            record.pdfPath = privateFilePath
        }
        // Excel records are saved with type 3 and others with type 2.
        val type = if (isExcel) 3 else 2
        scanData = DocumentFileUtils.saveScanData(type, record, thumb)
    }

    fun setTopic(value: String) {
        topic = value
        binding.tvFileName.text = topic
    }

    fun setControlsEnabled(enabled: Boolean) {
        binding.tvScan.isEnabled = enabled
        binding.llReTakePhoto.isEnabled = enabled
        binding.tvReTakePhoto.isEnabled = enabled
        binding.ivReTakePhoto.isEnabled = enabled
        binding.llClipImg.isEnabled = enabled
        binding.tvClipImg.isEnabled = enabled
        binding.ivClipImg.isEnabled = enabled
    }

    private fun clickScan() {
        // The cover blocks the bottom buttons during the free-use check. Only the second
        // checkFreeUse callback hides it here.
        binding.bottomBtnCover.visibility = View.VISIBLE
        PayHelper.checkFreeUse(activity, "", {
            // Start of the interval used by remainingDelay.
            startTime = System.currentTimeMillis()
            imgPath = getSrcImgPath()
            activity.lifecycleScope.launch {
                val record = scanData
                when {
                    // Document-list records with an Excel path re-export that workbook. Any other
                    // document-list record exports its PDF. Fresh captures run table recognition.
                    isDocumentList && record != null && !record.excelPath.isNullOrEmpty() -> copyExcelFromDb()
                    isDocumentList -> copyPdfFromDb()
                    else -> recognizeTable()
                }
            }
        }, {
            binding.bottomBtnCover.visibility = View.GONE
        })
    }

    fun markStopTime() {
        stopTime = System.currentTimeMillis()
    }

    // Time still to wait so the scan result shows no sooner than minDisplayMillis after the start.
    fun remainingDelay(): Long {
        // For example, a start of 10 000 and a stop of 10 300 give diff 300 and delay 700. A 1 500
        // ms scan gives -500, which is clamped to 0.
        val diff = stopTime - startTime
        val delay = minDisplayMillis - diff
        return if (delay < 0) 0L else delay
    }

    fun updateUi() {
        UiRunner.runOnUi(ScanImageStateTask(this, 8))
    }

    fun refreshUi() {
        UiRunner.runOnUi(ScanImageStateTask(this, 7))
    }

    /**
     * Order matters: closeOnExit and document-list entries finish at once, stage 0 asks for
     * confirmation, and any other stage value is ignored.
     */
    fun handleBack() {
        when {
            closeOnExit -> activity.finish()
            isDocumentList -> activity.finish()
            // Stage 0 means nothing has been exported yet in this session.
            stage == 0 -> cancelDialogLazy.value.show()
            stage == typeTwo || stage == typeThree -> activity.finish()
        }
    }
}
