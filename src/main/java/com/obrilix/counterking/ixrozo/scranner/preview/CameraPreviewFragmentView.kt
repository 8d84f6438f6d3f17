/*
 * Runs a camera preview screen for scanning and gathers photos into capturedPhotos before handing
 * them to the result screens. On view creation it maps ScannerPreviewPageManager.scanType to a
 * reporting entrance and a tab index, wires the click listeners and the tab indicator, and then
 * either starts camera setup or shows a camera permission dialog. Photos come from takePhoto or
 * from the album picker, and addCapturedPhoto and isCaptureLimitReached cap how many are kept,
 * based on the card type and isCardMode. openScanResults passes the photos to ScanDataManager or
 * ScanImageActivity and then turns the torch off. EventBus registration, the shared animatorSet
 * and the mainHandler queue are set up or cleared on view creation and destruction.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import com.obrilix.counterking.R
import android.Manifest
import android.animation.AnimatorSet
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.core.processing.ScanDispatchRunnable
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.obrilix.counterking.ixrozo.dialog.ConfirmCancelDialog
import com.obrilix.counterking.ixrozo.dialog.KitPermissionDecCommonDialog
import com.obrilix.counterking.ixrozo.eventbus.EventEmptyMsg
import com.obrilix.counterking.ixrozo.scan.ScanImageActivity
import com.obrilix.counterking.ixrozo.scancards.CardCropData
import com.obrilix.counterking.ixrozo.scancards.CardsActivity
import com.obrilix.counterking.ixrozo.scancards.IdCardActivity
import com.obrilix.counterking.ixrozo.scancards.ScanDataManager
import com.obrilix.counterking.ixrozo.scranner.CameraFileUtils
import com.obrilix.counterking.ixrozo.scranner.GuideDialogBean
import com.obrilix.counterking.ixrozo.scranner.ScannerPreviewPageManager
import com.obrilix.counterking.ixrozo.utils.ScannerApplicationUtils
import com.obrilix.counterking.ixrozo.utils.cp.OkContext
import com.obrilix.counterking.databinding.CjjswFragmentCameraPreviewLayoutBinding
import com.obrilix.counterking.identify.base.config.AIIdentifyConfig
import com.obrilix.counterking.identify.main.report.HomeFunctionEntrance
import com.obrilix.counterking.identify.main.report.MainReporter
import com.obrilix.counterking.identify.main.report.TakePhotoFunction
import com.ixrozo.pay.PayHelper
import com.bumptech.glide.Glide
import com.hjq.permissions.XXPermissions
import com.media.picker.ImagePicker
import com.media.picker.bean.ImageMedia
import com.talmevan.kitcommon.base.FragmentView
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.manager.KitCommManager
import com.talmevan.kitcommon.utils.ExecutorsUtils
import com.talmevan.kitcommon.utils.ResourceUtil

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import app.scan.preview.CameraIndicatorSelectListener
import app.scan.preview.CameraTaskRunnable
import app.scan.preview.StringTab

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CameraPreviewFragmentView : FragmentView() {

    /**
     * Set to null in onDestroy, so every use goes through a safe call or an explicit binding
     * parameter.
     */
    var binding: CjjswFragmentCameraPreviewLayoutBinding? = null
    var cameraProvider: ProcessCameraProvider? = null
    var imageCapture: ImageCapture? = null
    var camera: Camera? = null
    /**
     * Time of the last accepted shutter tap, in milliseconds; takePhoto uses it to ignore taps
     * that come within 1000 ms.
     */
    var lastCaptureTime = 0L
    var focusIndicatorSize = 0
    /**
     * A value of 1 means the torch is on and any other value means off; onResume and
     * openScanResults pass torchState == 1 to enableTorch.
     */
    var torchState = 0
    /**
     * Set true when the view is destroyed and false again when it is created.
     */
    var isPaused = false
    var isCaptureAnimating = false
    /**
     * For card scan types, this chooses between the 20-photo cap with CardsActivity and the
     * 2-photo cap with IdCardActivity.
     */
    var isCardMode = false
    /**
     * Computed from scanType in onFragmentViewCreated and passed to every MainReporter call.
     */
    var entrance: HomeFunctionEntrance = HomeFunctionEntrance.UNKNOWN

    // 类成员变量
    val capturedPhotos = ArrayList<CameraTemp>()
    val minSwipeDistance = 50

    // 全局动画集合
    var animatorSet = AnimatorSet()

    /**
     * Stores the inflated binding in the field and also returns it to the base class.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding =
            CjjswFragmentCameraPreviewLayoutBinding.inflate(inflater, container, false).also {
                this.binding = it
            }
        return binding
    }

    /**
     * The steps run in this order: pause first, then stop the animation, then drop every pending
     * message on mainHandler (the null argument matches all of them) so that nothing posted
     * earlier runs against a view being torn down. Only after that come the base teardown and the
     * EventBus unregister that pairs with register in onFragmentViewCreated.
     */
    override fun onFragmentViewDestroyed(owner: LifecycleOwner) {
        isPaused = true
        if (animatorSet.isRunning) {
            animatorSet.cancel()
        }
        mainHandler.removeCallbacksAndMessages(null)
        super.onFragmentViewDestroyed(owner)
        EventBus.getDefault().unregister(this)
    }

    override fun onFragmentViewCreated(owner: LifecycleOwner) {
        super.onFragmentViewCreated(owner)
        isPaused = false
        EventBus.getDefault().register(this)

        // Example: a scanType of 4 or 5 both give ID_SCAN; any value outside 1 to 5 gives UNKNOWN.
        entrance = when (ScannerPreviewPageManager.scanType) {
            1 -> HomeFunctionEntrance.OCR
            2 -> HomeFunctionEntrance.DOCUMENT
            3 -> HomeFunctionEntrance.EXCEL_RECOGNITION
            4, 5 -> HomeFunctionEntrance.ID_SCAN
            else -> HomeFunctionEntrance.UNKNOWN
        }
        MainReporter.reportCameraPageShow(entrance)

        try {
            XXPermissions.isGranted(fragment.requireContext(), Manifest.permission.CAMERA)
        } catch (e: Exception) {
        }

        // Posted to the status bar so it runs after the view is attached; it is skipped when
        // either the activity or the binding is missing.
        fragment.activity?.let { activity ->
            binding?.let { b ->
                b.statusBar.post(ScanDispatchRunnable(this, activity, b, 10))
            }
        }

        // The callback is bound to viewLifecycleOwner, so it is removed when the fragment's view
        // is destroyed.
        fragment.activity?.onBackPressedDispatcher?.addCallback(
            fragment.viewLifecycleOwner,
            onBackPressed = BackPressedAction(this)
        )
        binding?.backButton?.setOnClickListener(PreviewClickListener(this, 5))
        // Only scanType 2 gets the document title; every other type, including card types, shows
        // the text scanner title.
        binding?.hintText?.setText(
            ScannerApplicationUtils.getString(
                if (ScannerPreviewPageManager.scanType == 2)
                    R.string.cjjsw_string_document_scanner
                else R.string.cjjsw_string_text_scanner
            )
        )
        binding?.bottomPanel?.setOnClickListener(PreviewClickListener(this, 6))
        binding?.switchCameraButton?.setOnClickListener(PreviewClickListener(this, 7))
        binding?.panelTop?.setOnClickListener(PreviewClickListener(this, 8))
        binding?.optionFourText?.setOnClickListener(PreviewClickListener(this, 9))

        // 创建指示器的标签数据
        val tabs = KitCommManager.getContext().resources.getStringArray(R.array.cjjsw_camera_scan_tabs)
            .map { StringTab(it) }

        // scanType values 1 to 4 map to tab indices 0 to 3, and 5 or any other value falls back to
        // 0. The index is set before setTabs, and selectedTabIndex reads back whatever the
        // indicator actually holds.
        binding?.cameraIndicator?.let { indicator ->
            val selectedIndex = when (ScannerPreviewPageManager.scanType) {
                1 -> 0
                2 -> 1
                3 -> 2
                4 -> 3
                else -> 0
            }
            indicator.setCurrentIndex(selectedIndex)
            selectedTabIndex = indicator.getCurrentIndex()
            indicator.setTabs(tabs)
            indicator.setNormalTextColor(indicator.context.getColor(com.tools.pay.R.color.white))
            indicator.setSelectedTextColor(indicator.context.getColor(R.color.cjjsw_camera_tab_selected))
            indicator.setOnSelectedChangedListener(CameraIndicatorSelectListener(this, indicator))
        }

        // When permission is already granted, initClickListeners starts camera setup; otherwise a
        // description dialog opens, with CheckCameraPermissionListener run after it shows. Nothing
        // happens if the fragment has no context.
        fragment.context?.let { context ->
            val isGranted = XXPermissions.isGranted(context, Manifest.permission.CAMERA)
            LogHelper.log("CameraPreview_FV", "checkCameraPermission => $isGranted")
            if (isGranted) {
                initClickListeners()
            } else {
                val dialog =
                    KitPermissionDecCommonDialog(context, R.string.cjjsw_string_permission_camera_tag, R.string.cjjsw_string_permission_camera_dec)
                val callback = CheckCameraPermissionListener(this)
                if (!dialog.isShowing) {
                    dialog.afterShowListener = callback
                    dialog.show()
                }
            }
        }
    }

    /**
     * Runs backChoiceCardViewDelay in the fragment's lifecycleScope, so the work is cancelled when
     * that scope ends.
     */
    fun backChoiceCardView(isClick: Boolean) {
        fragment.lifecycleScope.launch { backChoiceCardViewDelay(isClick) }
    }

        /**
         * Card mode makes the scan animation visible and plays it while stopping the loading
         * animation, and it swaps the selected and bold state between the first and third options.
         * Non-card mode does the reverse. Both alpha and playback are set so that the hidden
         * animation does not keep running. Any exception is ignored.
         */
        fun updateModeViews() {
            try {
                val isCard = isCardMode
                val binding = this.binding
                // 切换 Lottie 动画状态
                if (isCard) {
                    binding?.scanAnimation?.alpha = 1f
                    binding?.loadingAnimation?.alpha = 0f
                } else {
                    binding?.scanAnimation?.alpha = 0f
                    binding?.loadingAnimation?.alpha = 1f
                }
                // 动画播放控制：卡片模式播放扫描动画，关闭加载动画
                if (isCard) {
                    binding?.scanAnimation?.playAnimation()
                    binding?.loadingAnimation?.cancelAnimation()
                } else {
                    binding?.scanAnimation?.cancelAnimation()
                    binding?.loadingAnimation?.playAnimation()
                }
                if (isCard) { // 卡片模式
                    binding?.closeButton?.visibility = View.VISIBLE
                    binding?.optionOneText?.isSelected = true
                    binding?.optionOneText?.typeface = Typeface.DEFAULT_BOLD
                    binding?.helpButton?.visibility = View.GONE
                    binding?.optionThreeText?.isSelected = false
                    binding?.optionThreeText?.typeface = Typeface.DEFAULT
                } else {
                    binding?.closeButton?.visibility = View.GONE
                    binding?.optionOneText?.isSelected = false
                    binding?.optionOneText?.typeface = Typeface.DEFAULT
                    binding?.helpButton?.visibility = View.VISIBLE
                    binding?.optionThreeText?.isSelected = true
                    binding?.optionThreeText?.typeface = Typeface.DEFAULT_BOLD
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Example: a tap at 5000 ms is accepted and stored; a tap at 5800 ms differs by 800 and is
         * ignored; a tap at 6001 ms passes. The stamp is updated even when imageCapture is null.
         * TakePhotoCallback runs on ExecutorsUtils.executor, not on the main thread.
         */
        fun takePhoto() {
            if (System.currentTimeMillis() - lastCaptureTime > 1000) {
                LogHelper.log("CameraPreview_FV", "点击拍照按钮")
                lastCaptureTime = System.currentTimeMillis()
                imageCapture?.takePicture(ExecutorsUtils.executor, TakePhotoCallback(this))
            }
        }

        /**
         * The file name is "card_" plus the current milliseconds. The !! throws if
         * createOutputFile returns null. The path is returned even when writing failed, so callers
         * must check isSuccess.
         */
        fun saveCardPhoto(
            binding: CjjswFragmentCameraPreviewLayoutBinding,
            bitmap: Bitmap
        ): TakePhotoBean {
            // 保存到文件
            val photoFile = CameraFileUtils.createOutputFile(
                binding.root.context,
                "card_${System.currentTimeMillis()}",
                ScannerPreviewPageManager.getScanTypeName()
            )!!
            val isSuccess = saveBitmapToFile(bitmap, photoFile)
            val cropPath = photoFile.absolutePath
            return TakePhotoBean(isSuccess, cropPath)
        }

        // 添加到集合（卡片模式最多20张，否则最多2张；非卡片类型只保留最新一张）
        fun addCapturedPhoto(temp: CameraTemp) {
            // When the cap is reached, extra photos are dropped without notice;
            // isCaptureLimitReached uses the same 20 and 2 caps to block capture beforehand. For
            // non-card types the list is cleared first, so it always ends with exactly one entry.
            if (ScannerPreviewPageManager.isCardType()) {
                if (isCardMode) {
                    if (capturedPhotos.size < 20) {
                        capturedPhotos.add(temp)
                    }
                } else {
                    if (capturedPhotos.size < 2) {
                        capturedPhotos.add(temp)
                    }
                }
            } else {
                capturedPhotos.clear()
                if (capturedPhotos.isEmpty()) {
                    capturedPhotos.add(temp)
                }
            }
        }

        /**
         * Same as saveCardPhoto except that the file name is only the millisecond timestamp.
         */
        fun savePhotoBitmap(
            binding: CjjswFragmentCameraPreviewLayoutBinding,
            bitmap: Bitmap
        ): TakePhotoBean {

            // 保存到文件
            val fileName = System.currentTimeMillis().toString()
            val photoFile = CameraFileUtils.createOutputFile(binding.root.context, fileName, ScannerPreviewPageManager.getScanTypeName())!!
            val isSuccess = saveBitmapToFile(bitmap, photoFile)
            val cropPath = photoFile.absolutePath
            return TakePhotoBean(isSuccess, cropPath)
        }

        /**
         * Writes a JPEG at quality 100. The result is true when no exception was thrown, and false
         * when opening or writing throws. The finally block closes the stream on both paths, and a
         * failure to close is only printed.
         */
        fun saveBitmapToFile(bitmap: Bitmap, file: File): Boolean {
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * A running capture animation counts as the limit, so capture is blocked until it ends.
     * Example: for a card type outside card mode with 2 photos, the result is true. Non-card types
     * are never limited.
     */
    fun isCaptureLimitReached(): Boolean {
        if (animatorSet.isRunning == true) {
            return true
        }
        return if (ScannerPreviewPageManager.isCardType()) {
            if (isCardMode) {
                capturedPhotos.size >= 20
            } else {
                capturedPhotos.size >= 2
            }
        } else {
            false
        }
    }

    /**
     * 选择图片
     */
    fun chooseFromAlbum() {
        // requireContext throws if the fragment is not attached.
        val context = fragment.requireContext()
        val builder = ImagePicker.Builder()
        builder.context = context
        builder.showCamera = false
        // Asks only for the slots that are left. Example: card mode with 7 photos allows 13 more;
        // ID mode with 1 photo allows 1 more; non-card types always allow 1.
        builder.maxCount =
            if (ScannerPreviewPageManager.isCardType()) {
                if (isCardMode) {
                    20 - capturedPhotos.size
                } else {
                    2 - capturedPhotos.size
                }
            } else {
                1
            }
        // The picked images come back through ChoiceAlbumCallback.
        ImagePicker(builder).start(ChoiceAlbumCallback(this))
    }

    /**
     * Stays -1 until onFragmentViewCreated reads the indicator's current index.
     */
    var selectedTabIndex = -1

    var pickedImages: List<ImageMedia> = arrayListOf()

    /**
     * When true, the next onResume runs a free-use check and then sets this back to false.
     */
    var pendingPayment = false

    /**
     * For card types with photos taken, confirmCancelOrRun only shows the dialog and the lambda is
     * not run here; with no photos, the screen finishes at once. Non-card types report BACK and
     * then finish.
     */
    fun clickFinish() {
        if (ScannerPreviewPageManager.isCardType()) {
            confirmCancelOrRun {
                // 先清除拍摄数据
                capturedPhotos.clear()
                // 执行确认后的操作，如退出 Activity
                fragment.activity?.finish()
            }
        } else {
            MainReporter.reportCameraClick(entrance, TakePhotoFunction.BACK)
            fragment.activity?.finish()
        }
    }

    val matrix = Matrix()
    val cropRect = RectF()

    var previewSize: Size? = null

    var downY = 0f
    var moveY = 0f
    var downX = 0f
    var moveX = 0f

    /**
     * Bound to the main looper; its whole queue is cleared in onFragmentViewDestroyed.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Example: with count 2 and two photos collected, the results open and the view goes back to
     * card choice; with one photo, nothing happens.
     */
    fun tryFinishCapture(count: Int) {
        if (capturedPhotos.size >= count) {
            openScanResults()
            backChoiceCardView(true)
        }
    }

    /**
     * The binding is released here, which comes after the view has been destroyed, so code running
     * between the two can still see the old binding.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        binding = null
    }

    /**
     * 监听
     */
    @Subscribe
    fun onFinishEvent(msg: EventEmptyMsg) {
        // Only what == 5 closes the screen. requireActivity throws if the fragment is detached,
        // and the finishing and destroyed checks stop finish from being called a second time.
        if (msg.what == 5) {
            val activity = fragment.requireActivity()
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.finish()
            }
        }
    }

    /**
     * The payment check runs at most once for each time pendingPayment is set. The torch is then
     * reapplied from torchState, and nothing happens if the camera is not bound yet.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (pendingPayment) {
            fragment.activity?.let {
                PayHelper.checkFreeUse(it, "", OnResumeAction(this), null)
            }
            pendingPayment = false
        }

        camera?.cameraControl?.enableTorch(torchState == 1)
    }

    /**
     * The action runs only when a binding exists and neither guide layer is visible; otherwise it
     * is dropped, not postponed.
     */
    fun whenGuideHidden(action: () -> Unit) {
        binding?.let { b ->
            if (b.flCardGuide.visibility == View.VISIBLE ||
                b.guideGroup.visibility == View.VISIBLE
            ) {
                return
            }
            action()
        }
    }

    /**
     * Each card list is cleared before it is filled, so crops from an earlier session do not pile
     * up. The non-card branch reads capturedPhotos[0] and throws if the list is empty.
     * capturedPhotos itself is not cleared here. The torch is always switched off and the flash
     * icon is reset afterwards.
     */
    fun openScanResults() {
        fragment.activity?.let { context ->
            val capturedPhotos = capturedPhotos
            if (ScannerPreviewPageManager.isCardType()) {
                if (isCardMode) {
                    ScanDataManager.cropsSecondary.clear()
                    val tempCrops = capturedPhotos.map {
                        CardCropData(it.cardPath, it.sourcePath)
                    }
                    ScanDataManager.cropsSecondary.addAll(tempCrops)
                    context.startActivity(Intent(context, CardsActivity::class.java))
                } else {
                    ScanDataManager.cropsPrimary.clear()
                    val tempCrops = capturedPhotos.map {
                        CardCropData(it.cardPath, it.sourcePath)
                    }
                    ScanDataManager.cropsPrimary.addAll(tempCrops)
                    context.startActivity(Intent(context, IdCardActivity::class.java))
                }
            } else {
                ScanImageActivity.start(
                    context,
                    capturedPhotos[0].sourcePath,
                    ScannerPreviewPageManager.scanType,
                    -1L,
                    false
                )
            }
            torchState = 0
            binding?.flashButton?.setImageResource(R.drawable.cjjsw_ic_camera_flash_close)
            camera?.cameraControl?.enableTorch(torchState == 1)
        }
    }

    /**
     * Camera setup is posted to previewView so it runs after the preview has been attached. The
     * guide logic follows without forcing.
     */
    fun initClickListeners() {
        binding?.previewView?.let { previewView ->
            previewView.post(CameraTaskRunnable(this, previewView, 1))
        }
        binding?.settingsButton?.setOnClickListener(PreviewClickListener(this, 11))
        binding?.flashButton?.setOnClickListener(PreviewClickListener(this, 10))
        showGuideDialog(false)
    }

    /**
     * When photos exist, the action is not run; the dialog's confirm path goes through
     * CancelDialogConfirmAction. If building the dialog failed, nothing happens at all.
     */
    fun confirmCancelOrRun(action: () -> Unit) {
        if (capturedPhotos.isEmpty()) {
            action()
            return
        }
        val dialog = cancelDialogLazy.value
        if (dialog != null && !dialog.isShowing) {
            cancelDialogLazy.value?.show()
        }
    }

    /**
     * Built once, on first access. If construction throws, null is cached and the dialog is never
     * built again.
     */
    val cancelDialogLazy = lazy {
        try {
            ConfirmCancelDialog(fragment.requireContext()).apply {
                setTitleText(ResourceUtil.getString(R.string.cjjsw_string_if_abandon_choose))
                setContentText(ResourceUtil.getString(R.string.cjjsw_string_quit_abandon_choose))
                setCancelText(ResourceUtil.getString(R.string.cjjsw_a_c_u))
                setConfirmText(ResourceUtil.getString(R.string.cjjsw_a_c))
                onCancel = EmptyCancelAction
                onConfirm = CancelDialogConfirmAction(this@CameraPreviewFragmentView)
            }
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * 有相机权限时，根据扫描类型决定是否显示引导信息
     */
    fun showGuideDialog(isForceTrigger: Boolean) {
        // Returns early without camera permission. If the fragment has no context, the check is
        // skipped and the method goes on.
        fragment.context?.let { context ->
            val isGranted = XXPermissions.isGranted(context, Manifest.permission.CAMERA)
            LogHelper.log("CameraPreview_FV", "checkCameraPermission => $isGranted")
            if (!isGranted) {
                return
            }
        }
        val onGet: (Boolean, Boolean, GuideDialogBean?) -> Unit = GuideDialogCallback(this)
        // 获取上下文
        val context = OkContext.getInstance().context
        // Card types report (false, true, null) and return before any first-use flag is read.
        val isFirstUse = if (ScannerPreviewPageManager.isCardType()) {
            onGet(false, true, null)
            return
        } else {
            val isDocument =
                ScannerPreviewPageManager.scanType == 2
            if (isDocument) {
                // Each flag defaults to true, so the guide shows on first use. Other types count
                // as not first use. The !! throws when OkContext holds no context.
                AIIdentifyConfig.getInstance(context!!)?.getBoolean("key_document_scanner_first", true)
            } else if (ScannerPreviewPageManager.scanType == 3) {
                AIIdentifyConfig.getInstance(context!!)?.getBoolean("key_table_scanner_first", true)
            } else if (ScannerPreviewPageManager.scanType == 1) {
                AIIdentifyConfig.getInstance(context!!)?.getBoolean("key_text_scanner_first", true)
            } else {
                false
            }
        }
        // Example: forced with scanType 1 gives the text guide; any type other than 1 or 2 gets
        // the table guide.
        val guideData = if (isFirstUse == true || isForceTrigger) {
            when (ScannerPreviewPageManager.scanType) {
                2 -> {
                    GuideDialogBean(
                        "lottie/aicjjsw_lottie_document_scanner.json",
                        R.string.cjjsw_string_document_scanner_guide_title,
                        R.string.cjjsw_string_document_scanner_guide_desc
                    )
                }

                1 -> {
                    GuideDialogBean(
                        "lottie/aicjjsw_lottie_text_scanner.json",
                        R.string.cjjsw_string_text_scanner_guide_title,
                        R.string.cjjsw_string_text_scanner_guide_desc
                    )
                }

                else -> {
                    GuideDialogBean(
                        "lottie/aicjjsw_lottie_excel_scan.json",
                        R.string.cjjsw_string_table_scanner_guide_title,
                        R.string.cjjsw_string_table_scanner_guide_desc
                    )
                }
            }
        } else {
            null
        }
        // isFirstUse can only be true for types 1, 2 and 3, so the else branch clears the table
        // flag only for type 3. After this, the guide shows again only when forced.
        if (isFirstUse == true) {
            when (ScannerPreviewPageManager.scanType) {
                2 -> {
                    AIIdentifyConfig.getInstance(context!!)?.putBoolean("key_document_scanner_first", false)
                }

                1 -> {
                    AIIdentifyConfig.getInstance(context!!)?.putBoolean("key_text_scanner_first", false)
                }

                else -> {
                    AIIdentifyConfig.getInstance(context!!)?.putBoolean("key_table_scanner_first", false)
                }
            }
        }
        // The first argument is true exactly when guideData was built; the second is false on this
        // path.
        onGet(isFirstUse == true || isForceTrigger, false, guideData)
    }

    /**
     * 处理选择照片
     */
    fun startChoiceAlbum() {
        // Card types go through a free-use check tagged "card" before AlbumChoiceCallback runs;
        // other types open the picker directly. All exceptions are ignored.
        try {
            if (ScannerPreviewPageManager.isCardType()) {
                PayHelper.checkFreeUse(
                    fragment.requireContext(),
                    "card",
                    AlbumChoiceCallback(this),
                    null
                )
            } else {
                chooseFromAlbum()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 更新底部栏信息
     */
    fun updatePreviewBar(isFlashThumbnail: Boolean) {
        // The photo count is always shown. The thumbnail either copies thumbnailImage's drawable
        // or loads the newest photo with Glide; the second path calls last(), which throws when
        // the list is empty.
        binding?.let {
            val showCount = it.tvImgCount
            showCount.visibility = View.VISIBLE
            showCount.text = capturedPhotos.size.toString()
            // 更新显示缩略图
            val thumbnail = it.avatarImage

            if (isFlashThumbnail) {
                thumbnail.setImageDrawable(it.thumbnailImage.drawable)
            } else {
                Glide.with(it.root.context)
                    .load(capturedPhotos.last().sourcePath)
                    .into(thumbnail)
            }

            val cardGroup = it.groupPreBottom

            if (isCardMode) {
                cardGroup.visibility = View.VISIBLE
            } else {
                // The mask type changes only for the first photo when the flash thumbnail is used.
                // The group is hidden at two or fewer photos; above that its visibility is left as
                // it was.
                if (isFlashThumbnail && capturedPhotos.size == 1) {
                    binding?.maskView?.setCardType(3)
                }
                if (capturedPhotos.size <= 2) {
                    cardGroup.visibility = View.GONE
                }
            }
        }
    }
}
