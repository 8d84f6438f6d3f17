/*
 * Shows a picked or captured image, lets the user crop part of it or use the whole image, then
 * encodes the chosen image and sends it to a classification call on CropImageVM picked by
 * menuType. onCreate reads the arguments, and onCreateView loads the image into both the crop view
 * and the plain image view, sets up the observers and wires the buttons. Tapping scan goes through
 * PayHelper.checkFreeUse. One callback runs scan(), which writes the image to savedPath and starts
 * the request; the other plays the scan animation, then blurs the screen and shows an upgrade
 * prompt. Each result observer calls handleResult, which waits until at least minDelayMillis has
 * passed since startTime before it navigates. currentState, blurred, savedPath and startTime are
 * shared between these steps.
 */
package com.obrilix.counterking.identify.main.module.classify

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.addCallback
import androidx.camera.core.impl.utils.DispatchRunnable
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.dialog.ConfirmCancelDialog
import com.obrilix.counterking.ixrozo.scranner.CameraFileUtils
import com.obrilix.counterking.databinding.CjjswAiFragmentCropBinding
import com.obrilix.counterking.identify.base.report.ReporterHelper
import com.obrilix.counterking.identify.main.api.response.State
import com.obrilix.counterking.identify.main.report.ClassifyReporter
import com.obrilix.counterking.identify.picker.LoadingDialog
import com.obrilix.counterking.ixrozo.config.AppConfig
import com.obrilix.counterking.identify.main.utils.Base64Util
import com.ixrozo.pay.PayHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.ResourceUtil
import com.talmevan.kitcommon.utils.UiRunner
import com.talmevan.kitcommon.utils.onClick
import com.talmevan.kitcommon.utils.showToast

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 裁剪
 */
@AndroidEntryPoint
class CropFragment : Fragment() {

    /**
     * handleBackPress reads this: idle asks for confirmation, fail leaves at once, and while
     * scanning a back press does nothing because no branch matches.
     */
    var currentState = STATE_IDLE

    /**
     * These are the values currentState takes next to STATE_IDLE. Scanning also blocks a second
     * scan tap from starting another request.
     */
    private val stateScanning = 1
    val stateSuccess = 2
    private val stateFail = 3

    private val viewModel by viewModels<CropImageVM>()

    /**
     * Built on first use. Confirm pops the back stack and cancel only closes the dialog.
     */
    private val cancelDialog by lazy {
        ConfirmCancelDialog(activity!!).apply {
            title = ResourceUtil.getString(R.string.zongshu)
            setMessage(ResourceUtil.getString(R.string.zongshu2))
            cancelText = ResourceUtil.getString(R.string.zongshu3)
            confirmText = ResourceUtil.getString(R.string.zongshu4)
            onCancel = {}
            onConfirm = { navigateBack() }
        }
    }

    /**
     * Dismissed on the UI thread after every emission of any result observer, including null ones.
     */
    private val loadingDialog: Dialog by lazy {
        LoadingDialog(requireActivity()).apply {
            setCanceledOnTouchOutside(false)
        }
    }
    private lateinit var binding: CjjswAiFragmentCropBinding
    /**
     * Read from the "menu" argument. It picks the classify call in scan() and is passed to every
     * result destination and report.
     */
    private var menuType: Int = 0
    /**
     * Either this or imageUri must be present, or onCreate leaves the screen.
     */
    private var imagePath: String? = null
    private var imageUri: Uri? = null
    /**
     * This is the path when it is non-blank, otherwise the URI string. Glide loads it and scan()
     * may open it through the content resolver.
     */
    private var imageSource: String = ""
    /**
     * Set true once the upgrade prompt is shown. After that, back leaves directly without asking.
     */
    private var blurred = false
    private var photoFrom = "photo"
    /**
     * Target file created in onCreateView. scan() writes the image here, and this path is sent to
     * the result screens. It stays "" if no file could be created and is reset to "" if saving the
     * crop fails.
     */
    private var savedPath = ""

    // 记录开始扫描的时间
    private var startTime: Long = 0
    /**
     * This is the shortest time from startTime to showing a result. For example, a result after
     * 300 ms waits another 700 ms, and one after 1500 ms is shown at once.
     */
    private val minDelayMillis: Long = 1000

    companion object {
        const val STATE_IDLE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            imagePath = it.getString("image_path")
            // The typed getParcelable overload exists from API 33, and older versions use the
            // untyped call.
            imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("image_uri", Uri::class.java)
            } else {
                it.getParcelable("image_uri")
            }
            menuType = it.getInt("menu")
            photoFrom = it.getString("photo_from", "photo")
        }
        // With neither a path nor a usable URI there is nothing to crop, so the fragment pops
        // itself.
        if (TextUtils.isEmpty(imagePath) && (imageUri == null || imageUri == Uri.EMPTY)
        ) {
            navigateBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CjjswAiFragmentCropBinding.inflate(inflater)
        imageSource =
            if (imagePath.isNullOrBlank()) imageUri.toString() else imagePath!!
        // The name carries a timestamp in seconds. If createOutputFile returns null, savedPath
        // keeps its empty default.
        CameraFileUtils.createOutputFile(
            context,
            "Crop-${System.currentTimeMillis() / 1000}",
            "crop"
        )?.let { savedPath = it.absolutePath }
        // The pair's first value is the request State and the second the list. The list goes into
        // a static field on ResultFragment before navigating, so the result screen can read it.
        viewModel.objectClassifyResult.observe(viewLifecycleOwner) { result ->
            result?.let {
                handleResult(it.first) {
                    ResultFragment.objectList = it.second
                    findNavController().navigate(
                        CropFragmentDirections
                            .actionCropFragmentToObjectClassifyFragment(menuType, savedPath, photoFrom)
                    )
                }
            }
            UiRunner.runOnUi { loadingDialog.dismiss() }
        }
        viewModel.multiClassifyResult.observe(viewLifecycleOwner) { result ->
            result?.let {
                handleResult(it.first) {
                    ResultFragment.multiList = it.second
                    findNavController().navigate(
                        CropFragmentDirections
                            .actionCropFragmentToMultiClassifyFragment(menuType, savedPath, photoFrom)
                    )
                }
            }
            UiRunner.runOnUi { loadingDialog.dismiss() }
        }

        // All four category results share onResultPair and lead to the common classify screen.
        viewModel.fruitResult.observe(viewLifecycleOwner) { result -> onResultPair(result) }
        viewModel.animalResult.observe(viewLifecycleOwner) { result -> onResultPair(result) }
        viewModel.dishesResult.observe(viewLifecycleOwner) { result -> onResultPair(result) }
        viewModel.plantResult.observe(viewLifecycleOwner) { result -> onResultPair(result) }

        binding.ivBack.onClick {
            handleBackPress()
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            handleBackPress()
        }

        // Auto scan and guide lines are off. The drag limit is turned on only after the bitmap
        // arrives.
        binding.cropImageView.setAutoScanEnable(false)
        binding.cropImageView.setShowGuideLine(false)

        // The bitmap goes to the crop view and a plain load goes to ivCrop, which is the view
        // shown whenever crop mode is off.
        Glide.with(binding.ivCrop.context).asBitmap().load(imageSource)
            .into(object : CustomViewTarget<View, Bitmap>(binding.cropImageView) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.cropImageView.setImageToCrop(resource)
                    binding.cropImageView.setDragLimit(true)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                }
            })
        Glide.with(binding.ivCrop.context).load(imageSource)
            .into(binding.ivCrop)

        binding.ivBack.onClick {
            handleBackPress()
        }
        binding.llReTakePhoto.onClick {
            navigateBack()
        }
        binding.llClipImg.onClick {
            // The !! needs isCropMode to already hold a value.
            viewModel.isCropMode.value = !viewModel.isCropMode.value!!
        }
        binding.tvScan.onClick {
            // The cover is shown before the pay check, so the bottom buttons are overlaid
            // whichever callback runs.
            binding.bottomBtnCover.visibility = View.VISIBLE
            PayHelper.checkFreeUse(binding.root.context, "", {
                // Guards against a second tap starting a second request while one is running.
                if (currentState != stateScanning) {
                    currentState = stateScanning
                    binding.llReTakePhoto.isEnabled = false
                    binding.llClipImg.isEnabled = false
                    showToast(R.string.zongshu5)
                    lifecycleScope.launch {
                        scan()
                    }
                }
            }, {
                // This branch records startTime and plays the animation without calling scan().
                startTime = System.currentTimeMillis()
                binding.lottieScan.visibility = View.VISIBLE
                binding.lottieScan.playAnimation()
                // 扫描动画播放 2 秒后再显示开通会员提示
                UiRunner.handler.postDelayed({
                    stopScanAnimation()
                    binding.layoutUpgradeVip.root.visibility = View.VISIBLE
                    // Unlock clears blurred, calls PayHelper.runIfVip, and pops back 500 ms later.
                    binding.layoutUpgradeVip.btnUnlock.onClick {
                        blurred = false
                        PayHelper.runIfVip(binding.root.context, "", null)
                        UiRunner.handler.postDelayed({ navigateBack() }, 500)
                    }
                    // 设置按钮不可用
                    setButtonsEnabled(false)
                    // Blurs flContent with radius 2 and keeps updating as the content changes.
                    binding.blurView.setupWith(binding.flContent)
                        .setBlurAutoUpdate(true)
                        .setBlurRadius(2f)
                    blurred = true
                    // In crop mode the crop view is swapped for ivCrop, so the blur covers the
                    // plain image.
                    if (viewModel.isCropMode.value == true) {
                        binding.ivCrop.visibility = View.VISIBLE
                        binding.cropImageView.visibility = View.INVISIBLE
                    }
                }, 2000)
            })
        }
        viewModel.isCropMode
            .observe(viewLifecycleOwner) {
                if (it == true) {
                    binding.tvClipImg.text = getString(R.string.zongshu6)
                    binding.cropImageView.setShowMagnifier(true)
                    binding.ivCrop.visibility = View.INVISIBLE
                    binding.cropImageView.visibility = View.VISIBLE
                } else {
                    binding.tvClipImg.text = ResourceUtil.getString(R.string.zongshu7)
                    binding.cropImageView.setShowMagnifier(false)
                    binding.cropImageView.setFullImgCrop()
                    binding.ivCrop.visibility = View.VISIBLE
                    binding.cropImageView.visibility = View.INVISIBLE
                }
            }
        return binding.root
    }

    /**
     * Same flow as the multi observer, but it navigates to the common classify screen.
     */
    private fun onResultPair(result: Pair<State, List<SearchResult>?>?) {
        result?.let {
            handleResult(it.first) {
                ResultFragment.multiList = it.second
                findNavController().navigate(
                    CropFragmentDirections
                        .actionCropFragmentToCommonClassifyFragment(menuType, savedPath, photoFrom)
                )
            }
        }
        UiRunner.runOnUi { loadingDialog.dismiss() }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not just the first display.
        ReporterHelper.report("show", "sw_crop", menuType.toString())
    }

    private fun handleBackPress() {
        // Once the upgrade prompt is up, leaving skips the state check and the dialog.
        if (blurred) {
            navigateBack()
            return
        }
        when (currentState) {
            STATE_IDLE -> cancelDialog.show()
            stateSuccess, stateFail -> navigateBack()
        }
    }

    /**
     * On SUC the result is reported, and then immediately is posted after the remaining part of
     * minDelayMillis. currentState keeps its scanning value. Any other state stops the animation,
     * sets stateFail so back leaves directly, and reports the failure. FAIL shows the view model's
     * error message, and any other state shows a generic one.
     */
    private fun handleResult(state: State, immediately: () -> Unit) {
        if (state == State.SUC) {
            // 请求成功
            ReporterHelper.report(
                "success",
                "qry_data_ss",
                menuType.toString()
            )
            // 计算实际扫描耗时
            val elapsedTime = System.currentTimeMillis() - startTime
            // 计算剩余等待时间
            val remainingDelayTime = (minDelayMillis - elapsedTime).coerceAtLeast(0)
            // 延迟之后再展示结果
            binding.root.postDelayed(DispatchRunnable(this, immediately, 18), remainingDelayTime)
        } else {
            // 其他识别状态
            if (state == State.FAIL) {
                stopScanAnimation()
                currentState = stateFail
                ClassifyReporter.reportQueryFailure(menuType.toString(), "识别失败")
                Toast.makeText(context, getString(R.string.zongshu8, viewModel.errorMessage.value.toString()), Toast.LENGTH_SHORT).show()
            } else {
                stopScanAnimation()
                currentState = stateFail
                ClassifyReporter.reportQueryFailure(
                    menuType.toString(),
                    getString(R.string.zongshu9)
                )
                Toast.makeText(context, R.string.zongshu9, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Hides the animation and pauses it, and is called on failure and before the upgrade prompt.
     */
    fun stopScanAnimation() {
        binding.lottieScan.visibility = View.INVISIBLE
        binding.lottieScan.pauseAnimation()
    }

    private fun navigateBack() {
        try {
            // Exceptions are swallowed, so calling this when no NavController is reachable does
            // nothing.
            findNavController().popBackStack()
        } catch (e: Exception) {}
    }

    /**
     * Covers each of the bottom buttons and their icon and text views.
     */
    private fun setButtonsEnabled(boolean: Boolean) {
        binding.tvScan.isEnabled = boolean
        binding.llReTakePhoto.isEnabled = boolean
        binding.tvReTakePhoto.isEnabled = boolean
        binding.ivReTakePhoto.isEnabled = boolean
        binding.llClipImg.isEnabled = boolean
        binding.tvClipImg.isEnabled = boolean
        binding.ivClipImg.isEnabled = boolean
    }

    /**
     * Must run on the main thread because it touches views. Only the crop save is moved to
     * Dispatchers.IO.
     */
    private suspend fun scan() {
        // 记录开始扫描的时间
        startTime = System.currentTimeMillis()
        binding.lottieScan.visibility = View.VISIBLE
        binding.lottieScan.playAnimation()
        // Only an explicit false takes the full-image branch. A null value falls through to the
        // crop branch.
        if (viewModel.isCropMode.value == false) {
            // Sources outside the app directory are copied into savedPath through the content
            // resolver; one inside it is sent as it is. Copy errors are logged and the scan still
            // continues.
            if (imageSource.contains(AppConfig.appDir())) {
                savedPath = imageSource
            } else {
                try {
                    val inputStream =
                        binding.root.context.contentResolver.openInputStream(Uri.parse(imageSource))
                    if (inputStream != null) {
                        inputStream.use { input ->
                            val file = File(savedPath)
                            FileOutputStream(file).use { input.copyTo(it) }
                            file.absolutePath
                        }
                    }
                } catch (e: Exception) {
                    LogHelper.log("ScannerPreviewPageManager", "e ${e.message}")
                }
            }
        } else {
            // Crops and compresses at JPEG quality 100 off the main thread. An IOException clears
            // savedPath so ivCrop is not reloaded from a broken file.
            withContext(Dispatchers.IO) {
                val crop = binding.cropImageView.crop()
                try {
                    FileOutputStream(savedPath).use { saveFileStream ->
                        crop.compress(Bitmap.CompressFormat.JPEG, 100, saveFileStream)
                        saveFileStream.flush()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    savedPath = ""
                }
            }

            if (savedPath.isNotEmpty()) {
                Glide.with(binding.root.context).load(savedPath)
                    .into(binding.ivCrop)
            }
            // After cropping, the plain view replaces the crop view, showing the saved result when
            // it exists.
            binding.ivCrop.visibility = View.VISIBLE
            binding.cropImageView.visibility = View.INVISIBLE
        }
        // Decodes the file at savedPath and Base64-encodes it before reporting the query.
        val encoded = Base64Util.encode(BitmapFactory.decodeFile(savedPath))
        ReporterHelper.report("other", "qry_data", menuType.toString())
        // Mapping: 0 object, 2 fruit, 3 animal, 4 plant and 5 dishes. Any other value, such as 1,
        // uses multiClassify, whose observer opens the multi classify screen.
        when (menuType) {
            0 -> viewModel.objectClassify(encoded)
            2 -> viewModel.fruitClassify(encoded)
            3 -> viewModel.animalClassify(encoded)
            4 -> viewModel.plantClassify(encoded)
            5 -> viewModel.dishesClassify(encoded)
            else -> viewModel.multiClassify(encoded)
        }
    }

}
