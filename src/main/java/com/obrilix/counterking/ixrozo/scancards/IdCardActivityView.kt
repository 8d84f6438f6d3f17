package com.obrilix.counterking.ixrozo.scancards

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.dialog.ConfirmCancelDialog
import com.obrilix.counterking.ixrozo.dialog.EditWatermarkDialog
import com.obrilix.counterking.ixrozo.dialog.RenameDialog
import com.obrilix.counterking.ixrozo.eventbus.EventEmptyMsg
import com.obrilix.counterking.ixrozo.utils.DocumentFileUtils
import com.obrilix.counterking.ixrozo.utils.TimeUtils
import com.obrilix.counterking.ixrozo.widget.ScannerWaterMarkDrawable
import com.obrilix.counterking.ixrozo.widget.ScannerWaterMarkerConfig
import com.obrilix.counterking.databinding.CjjswActivityIdCardBinding
import com.obrilix.counterking.permission.PermissionHelper
import com.obrilix.counterking.repository.db.DbManager
import com.obrilix.counterking.repository.db.entity.DataContentEntity
import com.obrilix.counterking.repository.db.entity.ScanDataEntity
import com.ixrozo.pay.ui.LoadingProgressDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pellenor.manager.charging.permission.PermissionRequest
import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.ResourceUtil
import com.talmevan.kitcommon.utils.onClick
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Shows the front and back of an ID card from ScanDataManager.cropsPrimary at indices 0 and 1,
 * with an original or grayscale filter, an optional watermark, and export of the rendered screen
 * as a saved scan entry.
 */
class IdCardActivityView: ActivityView() {
  private lateinit var viewBinding: CjjswActivityIdCardBinding

  private var cardIndex = 0

  private var isPaused = false
  private var waterMarkConfig: ScannerWaterMarkerConfig? = null
  private var blackFilterOn = false
  private var waterMarkDrawable: ScannerWaterMarkDrawable? = null
  private var waterMarkVisible = false
  private var isExporting = false
  private var scanData: ScanDataEntity? = null

  private val tag = "IdCardActivityView"

  override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
    viewBinding = CjjswActivityIdCardBinding.inflate(inflater)
    return viewBinding
  }
  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    EventBus.getDefault().j(this)

    // This is set after the binding is inflated because the fileName setter writes to
    // viewBinding.tvFileName.
    fileName = ResourceUtil.formatString(R.string.cjjsw_id_card_default_file_name,
        TimeUtils.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
    viewBinding.llFileName.onClick {
      getRenameDialog().show()
    }
    viewBinding.ivBack.onClick {
      getCancelDialog().show()
    }

    // The first image load is queued on the main thread, so it runs after onCreate returns.
    viewBinding.ivCardFront.post { refreshFilterImages() }
    // This click does not flip blackFilterOn. It only redraws using the current choice.
    viewBinding.llFilter.onClick {
      if (blackFilterOn) {
        viewBinding.llBlackImg.setBackgroundResource(R.drawable.cjjsw_bg_rect_8a6d57_2_corner)
        viewBinding.llOriginImg.setBackgroundResource(0)
      } else {
        viewBinding.llOriginImg.setBackgroundResource(R.drawable.cjjsw_bg_rect_8a6d57_2_corner)
        viewBinding.llBlackImg.setBackgroundResource(0)
      }

      refreshFilterImages()
    }
    viewBinding.llOriginImg.onClick {
      blackFilterOn = false
      refreshFilterImages()
    }
    viewBinding.llBlackImg.onClick {
      blackFilterOn = true
      refreshFilterImages()
    }
    viewBinding.llClipImg.onClick {
      // The crop screen gets its parameters through MultiCropNewActivityParamSaver on the intent,
      // not through plain extras.
      val mtt = MultiCropNewActivityParamSaver.Param(mActivityType = MultiCropNewActivity.ACTIVITY_TYPE_ID_CARD, mIsAddCardIn = false, mAddCardType = -1, mCardIndex = cardIndex)
      // No new screen is started from an activity that is already destroyed.
      if (!getActivity().isDestroyed) {
        val intent = Intent(getActivity(), MultiCropNewActivity::class.java)
        MultiCropNewActivityParamSaver.saveActivityParam(intent, mtt)
        getActivity().startActivity(intent)
      }
    }
    // When the watermark is shown, this hides it right away. When it is hidden, it only becomes
    // visible again through the edit dialog's confirm.
    viewBinding.llAddWaterMark.onClick {
      if (waterMarkVisible) {
        waterMarkVisible = false
        refreshWaterMarkVisibility()
        refreshButtonText()
      } else {
        getEditWatermarkDialog().show()
      }
    }
    refreshWaterMarkVisibility()

    viewBinding.tvExport.onClick {
      viewBinding.llExportMenu.visibility = View.VISIBLE
    }

    viewBinding.tvExportPDF.onClick {
      requestReadPermission {
        exportPdf()
      }
    }

    viewBinding.tvSavePic.onClick {
      requestReadPermission {
        saveIdCardToAlbum()
      }
    }
    viewBinding.clRoot.onClick {
      viewBinding.llExportMenu.visibility = View.INVISIBLE
    }
  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    // The shared crop lists are reset here, so a later screen starts with empty lists instead of
    // this card's images.
    ScanDataManager.cropsPrimary = ArrayList()
    ScanDataManager.cropsSecondary = ArrayList()
    ScanDataManager.cropsTertiary = ArrayList()

    EventBus.getDefault().l(this)
  }

  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner)
    if (isPaused && !getActivity().isFinishing) {
      getActivity().isDestroyed
    }
  }

  override fun onResume(owner: LifecycleOwner) {
    isPaused = false
    super.onResume(owner)
  }

  @Subscribe
  fun onCropChanged(msg: EventEmptyMsg) {
    // Only messages whose what is 6 reload the images. All other messages are ignored.
    if (msg.what == 6) {
      refreshFilterImages()
    }
  }

  /**
   * This is built on first use, when the activity is available. Touches outside the dialog do not
   * dismiss it while an export is running.
   */
  private var loadingDialog = lazy { LoadingProgressDialog(getActivity()).also { it.setCanceledOnTouchOutside(false) } }
  private fun getLoadingDialog(): LoadingProgressDialog {
    return loadingDialog.value
  }

  private fun refreshButtonText() {
    if (waterMarkVisible) {
      viewBinding.tvAddWaterMark.text = ResourceUtil.getString(R.string.cjjsw_id_card_cancel_water_mark)
    } else {
      viewBinding.tvAddWaterMark.text = ResourceUtil.getString(R.string.cjjsw_id_card_add_water_mark)
    }
  }

  private fun refreshWaterMarkVisibility() {
    viewBinding.ivWaterMark.visibility = if (waterMarkVisible) View.VISIBLE else View.INVISIBLE
  }

  private var _fileName: String = ""
  private var fileName: String
    get() = _fileName
    set(value) {
      _fileName = value
      viewBinding.tvFileName.text = value
    }

  private var renameDialog = lazy {
    RenameDialog(getActivity()).also {
      it.titleText = ResourceUtil.getString(R.string.cjjsw_id_card_rename_title)
      it.confirmText = ResourceUtil.getString(R.string.cjjsw_common_input)
      it.cancelText = ResourceUtil.getString(R.string.cjjsw_common_cancel)
      it.onCancel = {}
      // Returning false rejects empty input, and the current file name is kept.
      it.onConfirm = {_, content ->
        if (content.isEmpty()) {
          false
        } else {
          fileName = content
          true
        }
      }
    }
  }
  private fun getRenameDialog(): RenameDialog {
    return renameDialog.value
  }

  private var cancelDialog = lazy {
    ConfirmCancelDialog(getActivity()).also {
      it.setTitleText(ResourceUtil.getString(2131951921))
      it.setContentText(ResourceUtil.getString(2131951939))
      it.setConfirmText(ResourceUtil.getString(R.string.cjjsw_common_input))
      it.setCancelText(ResourceUtil.getString(R.string.cjjsw_common_cancel))
      it.onCancel = {}
      // The back button goes through this dialog, and only confirming it finishes the activity.
      it.onConfirm = {
        getActivity().finish()
      }
    }
  }
  private fun getCancelDialog(): ConfirmCancelDialog {
    return cancelDialog.value
  }

  private val blackOption: RequestOptions by lazy { RequestOptions.bitmapTransform(GrayscaleTransformation()) }
  /**
   * Precondition: cropsPrimary holds at least two entries, otherwise indexing 0 or 1 throws. For
   * each side, cropBitmap is used when useCropImg is set, otherwise originPath. The same image
   * goes to both the card view and the preview view.
   */
  private fun refreshFilterImages() {
    if (blackFilterOn) {
      viewBinding.llBlackImg.setBackgroundResource(R.drawable.cjjsw_bg_rect_8a6d57_2_corner)
      viewBinding.llOriginImg.setBackgroundResource(0)
      if (ScanDataManager.cropsPrimary[0].useCropImg) {
        Glide.with(getActivity())
            .load(ScanDataManager.cropsPrimary[0].cropBitmap)
            .apply(blackOption)
            .n(viewBinding.ivCardFront.drawable)
            .into(viewBinding.ivCardFront)
      } else {
        Glide.with(getActivity())
            .load(ScanDataManager.cropsPrimary[0].originPath)
            .apply(blackOption)
            .n(viewBinding.ivCardFront.drawable)
            .into(viewBinding.ivCardFront)
      }
      if (ScanDataManager.cropsPrimary[1].useCropImg) {
        Glide.with(getActivity())
            .load(ScanDataManager.cropsPrimary[1].cropBitmap)
            .apply(blackOption)
            .n(viewBinding.ivCardBack.drawable)
            .into(viewBinding.ivCardBack)
      } else {
        Glide.with(getActivity())
            .load(ScanDataManager.cropsPrimary[1].originPath)
            .apply(blackOption)
            .n(viewBinding.ivCardBack.drawable)
            .into(viewBinding.ivCardBack)
      }
      if (ScanDataManager.cropsPrimary[0].useCropImg) {
        Glide.with(getActivity())
            .load(ScanDataManager.cropsPrimary[0].cropBitmap)
            .apply(blackOption)
            .n(viewBinding.ivPreviewFront.drawable)
            .into(viewBinding.ivPreviewFront)
      } else {
        Glide.with(getActivity())
            .load(ScanDataManager.cropsPrimary[0].originPath)
            .apply(blackOption)
            .n(viewBinding.ivPreviewFront.drawable)
            .into(viewBinding.ivPreviewFront)
      }
      if (ScanDataManager.cropsPrimary[1].useCropImg) {
        Glide.with(getActivity())
            .load(ScanDataManager.cropsPrimary[1].cropBitmap)
            .apply(blackOption)
            .n(viewBinding.ivPreviewBack.drawable)
            .into(viewBinding.ivPreviewBack)
      } else {
        Glide.with(getActivity())
            .load(ScanDataManager.cropsPrimary[1].originPath)
            .apply(blackOption)
            .n(viewBinding.ivPreviewBack.drawable)
            .into(viewBinding.ivPreviewBack)
      }
    } else {
      // The original images are loaded without blackOption.
      viewBinding.llOriginImg.setBackgroundResource(R.drawable.cjjsw_bg_rect_8a6d57_2_corner)
      viewBinding.llBlackImg.setBackgroundResource(0)
      loadCardImages()
    }
  }

  private fun loadCardImages() {
    if (ScanDataManager.cropsPrimary[0].useCropImg) {
      Glide.with(getActivity()).load(ScanDataManager.cropsPrimary[0].cropBitmap).n(viewBinding.ivCardFront.drawable).into(viewBinding.ivCardFront)
    } else {
      Glide.with(getActivity()).load(ScanDataManager.cropsPrimary[0].originPath).n(viewBinding.ivCardFront.drawable).into(viewBinding.ivCardFront)
    }
    if (ScanDataManager.cropsPrimary[1].useCropImg) {
      Glide.with(getActivity()).load(ScanDataManager.cropsPrimary[1].cropBitmap).n(viewBinding.ivCardBack.drawable).into(viewBinding.ivCardBack)
    } else {
      Glide.with(getActivity()).load(ScanDataManager.cropsPrimary[1].originPath).n(viewBinding.ivCardBack.drawable).into(viewBinding.ivCardBack)
    }
    if (ScanDataManager.cropsPrimary[0].useCropImg) {
      Glide.with(getActivity()).load(ScanDataManager.cropsPrimary[0].cropBitmap).n(viewBinding.ivPreviewFront.drawable).into(viewBinding.ivPreviewFront)
    } else {
      Glide.with(getActivity()).load(ScanDataManager.cropsPrimary[0].originPath).n(viewBinding.ivPreviewFront.drawable).into(viewBinding.ivPreviewFront)
    }
    if (ScanDataManager.cropsPrimary[1].useCropImg) {
      Glide.with(getActivity()).load(ScanDataManager.cropsPrimary[1].cropBitmap).n(viewBinding.ivPreviewBack.drawable).into(viewBinding.ivPreviewBack)
    } else {
      Glide.with(getActivity()).load(ScanDataManager.cropsPrimary[1].originPath).n(viewBinding.ivPreviewBack.drawable).into(viewBinding.ivPreviewBack)
    }
  }

  /**
   * Each confirm builds a new config from today's date and the two entered texts, and a new
   * drawable that replaces the ivWaterMark background.
   */
  private var editWatermarkDialog = lazy { EditWatermarkDialog(getActivity()).also { dialog ->
    dialog.onConfirm = {editText1: String, editText2: String ->
      waterMarkConfig = ScannerWaterMarkerConfig(
          TimeUtils.getDate(System.currentTimeMillis(), "yyyy-MM-dd"),
          editText1,
          editText2)
      waterMarkDrawable = ScannerWaterMarkDrawable(getActivity()).also { it.setConfig(waterMarkConfig!!) }
      viewBinding.ivWaterMark.background = waterMarkDrawable
      waterMarkVisible = true
      refreshWaterMarkVisibility()
      refreshButtonText()
      dialog.dismiss()
    }
  } }
  private fun getEditWatermarkDialog(): EditWatermarkDialog {
    return editWatermarkDialog.value
  }

  private fun saveIdCardToAlbum() {
    viewBinding.llExportMenu.visibility = View.INVISIBLE
    getActivity().lifecycleScope.launch {
      // lifecycleScope runs on the main thread, so this check and the flag set below cannot
      // interleave between two taps. A second tap during an export returns here.
      if (isExporting) {
        return@launch
      }
      isExporting = true
      getLoadingDialog().show()
      insertDb(viewBinding.clRoot)
      getLoadingDialog().dismiss()
      isExporting = false
    }
  }

  /**
   * Replaces this screen's previously saved scan. The earlier ScanDataEntity is deleted and
   * scanData cleared before the new save, so a failed save leaves no entry. Returns null when the
   * bitmap save or the content insert fails.
   */
  private suspend fun insertDb(view: View): DataContentEntity? {
    scanData?.also { DbManager.getScanDataDao().deleteById(it.getId()) }
    scanData = null
    // draw the view onto a white bitmap
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    view.draw(canvas)
    val entity = ScanDataEntity().also {
      it.setTopic(fileName)
      it.setContent("")
    }
    val newScanData = DocumentFileUtils.saveScanBitmap(5, bitmap, entity) ?: return null

    // Kept so the next export deletes this entry before saving again.
    scanData = newScanData

    val dataContentEntity = DataContentEntity().also {
      it.setParentId(newScanData.getId())
      it.setImgPath(newScanData.getImgPath())
      it.setContent(newScanData.getContent())
      it.setTime(newScanData.getTime())
    }

    val id = DbManager.getDataContentDao().insert(dataContentEntity)
    LogHelper.log(tag, "insert ContentId = $id")

    // Only a non-negative id counts as a successful insert. The message with what 3 is posted only
    // in that case.
    if (id > -1L) {
      dataContentEntity.setId(id)
      EventBus.getDefault().f(EventEmptyMsg(3))
    } else {
      LogHelper.log(tag, "DB insert ContentEntry error")
      return null
    }
    return dataContentEntity
  }

  private fun exportPdf() {
    viewBinding.llExportMenu.visibility = View.INVISIBLE
    getActivity().lifecycleScope.launch {
      if (isExporting) {
        return@launch
      }
      isExporting = true
      getLoadingDialog().show()
      insertDb(viewBinding.clRoot)
      getLoadingDialog().dismiss()
      isExporting = false
    }
  }

  private fun requestReadPermission(successCall: () -> Unit) {
    // Denying a read permission resets isExporting.
    val requests = PermissionHelper.getReadPermissions().map { PermissionRequest(it, {}, { isExporting = false }) }
    PermissionHelper.requestPermissions(getActivity(), requests, { successCall.invoke() }, {})
  }
}
