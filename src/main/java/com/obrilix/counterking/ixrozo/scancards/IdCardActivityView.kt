/*
 * Shows the two sides of an ID card taken from the shared ScanDataManager.cropsPrimary list, lets
 * the user switch between the original and a grayscale look, overlay a watermark and rename the
 * result, then exports the printed sheet. Both export paths run one at a time under the
 * isExporting flag: read permission is requested, printSheet builds the sheet from the current
 * filter and watermark state, the file is written, and insertDb records it in the database,
 * replacing the entry from any earlier export on this screen. A crop event from elsewhere reloads
 * the images, and onDestroy empties the shared crop lists.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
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
import com.obrilix.counterking.ixrozo.utils.PDFHelper
import com.obrilix.counterking.ixrozo.utils.TimeUtils
import com.obrilix.counterking.ixrozo.widget.ScannerWaterMarkDrawable
import com.obrilix.counterking.ixrozo.widget.ScannerWaterMarkerConfig
import com.obrilix.counterking.databinding.CjjswActivityIdCardBinding
import com.obrilix.counterking.ixrozo.scan.PermissionInfoProvider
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.sqrt

/**
 * Shows the front and back of an ID card from ScanDataManager.cropsPrimary at indices 0 and 1,
 * with an original or grayscale filter, an optional watermark, and export of the A4 sheet as a
 * PDF or a picture, each stored as a scan entry.
 */
class IdCardActivityView: ActivityView() {
  /**
   * Assigned in inflateBinding, so every field or listener that touches a view, including the
   * fileName setter, may run only after that call.
   */
  private lateinit var viewBinding: CjjswActivityIdCardBinding

  /**
   * Sent as the card index to CardCropActivity.launch; nothing in this class changes it, so the
   * crop screen always receives 0.
   */
  private var cardIndex = 0

  private var isPaused = false
  /**
   * Last config confirmed in the watermark dialog; it stays null until the first confirm and is
   * kept when the watermark is hidden, so printSheet can still receive it.
   */
  private var waterMarkConfig: ScannerWaterMarkerConfig? = null
  private var blackFilterOn = false
  /**
   * Rebuilt on each watermark confirm; hiding the watermark only changes the view's visibility and
   * leaves this drawable in place.
   */
  private var waterMarkDrawable: ScannerWaterMarkDrawable? = null
  private var waterMarkVisible = false
  /**
   * Set by either export before its first suspension and cleared when it ends or when permission
   * is denied, so a second tap while a sheet is being written returns at once.
   */
  private var isExporting = false
  /**
   * Entry written by the latest export from this screen; insertDb deletes it before it writes a
   * new one, so repeated exports leave a single record.
   */
  private var scanData: ScanDataEntity? = null

  private val tag = "IdCardActivityView"

  override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
    viewBinding = CjjswActivityIdCardBinding.inflate(inflater)
    return viewBinding
  }
  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    // Registered here and unregistered in onDestroy, so onCropChanged is live for the whole life
    // of the screen.
    EventBus.getDefault().register(this)

    // Goes through the fileName setter, so the label shows the default name with the current date
    // and time as soon as the screen opens.
    fileName = ResourceUtil.formatString(R.string.cjjsw_string_save_document_idcard_name,
        TimeUtils.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
    viewBinding.llFileName.onClick {
      getRenameDialog().show()
    }
    viewBinding.ivBack.onClick {
      getCancelDialog().show()
    }

    // The first load is posted so it runs after this method returns, once the card view is
    // attached.
    viewBinding.ivCardFront.post { refreshFilterImages() }
    // The highlight is set here and again inside refreshFilterImages, which also reloads all four
    // images with the current filter.
    viewBinding.llFilter.onClick {
      if (blackFilterOn) {
        viewBinding.llBlackImg.setBackgroundResource(R.drawable.cjjsw_bg_filter_item_selected)
        viewBinding.llOriginImg.setBackgroundResource(0)
      } else {
        viewBinding.llOriginImg.setBackgroundResource(R.drawable.cjjsw_bg_filter_item_selected)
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
      // No new screen is started from an activity that is already destroyed. From 0 edits
      // cropsPrimary in place.
      if (!getActivity().isDestroyed) {
        CardCropActivity.launch(getActivity(), 0, cardIndex)
      }
    }
    // Acts as a toggle: when the watermark is shown, a tap hides it without asking; otherwise the
    // dialog opens, and the watermark appears only after a confirm.
    viewBinding.llAddWaterMark.onClick {
      if (waterMarkVisible) {
        waterMarkVisible = false
        refreshWaterMarkVisibility()
        refreshButtonText()
      } else {
        getEditWatermarkDialog().show()
      }
    }
    // Applies the initial hidden state, since waterMarkVisible starts false.
    refreshWaterMarkVisibility()

    viewBinding.tvExport.onClick {
      viewBinding.llExportMenu.visibility = View.VISIBLE
    }

    // Each export first asks for read permission, and the export runs only from the success
    // callback.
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
    // A tap anywhere on the root hides the export menu that tvExport opened.
    viewBinding.clRoot.onClick {
      viewBinding.llExportMenu.visibility = View.INVISIBLE
    }
  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    // New empty lists replace the shared crops, so a later scan starts with nothing from this
    // card; after this call cropsPrimary[0] no longer exists.
    ScanDataManager.cropsPrimary = ArrayList()
    ScanDataManager.cropsSecondary = ArrayList()
    ScanDataManager.cropsTertiary = ArrayList()

    EventBus.getDefault().unregister(this)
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
    // Only message 6 reloads the images, using the filter that is currently selected; all other
    // codes are ignored. With no thread mode given, EventBus calls this on the thread that posted.
    if (msg.what == 6) {
      refreshFilterImages()
    }
  }

  /**
   * Created on first use, because getActivity() is needed to build it, and reused for every export
   * afterwards.
   */
  private var loadingDialog = lazy { LoadingProgressDialog(getActivity()).also { it.setCanceledOnTouchOutside(false) } }
  private fun getLoadingDialog(): LoadingProgressDialog {
    return loadingDialog.value
  }

  private fun refreshButtonText() {
    if (waterMarkVisible) {
      viewBinding.tvAddWaterMark.text = ResourceUtil.getString(R.string.cjjsw_str_remove_watermark)
    } else {
      viewBinding.tvAddWaterMark.text = ResourceUtil.getString(R.string.cjjsw_str_add_watermark)
    }
  }

  private fun refreshWaterMarkVisibility() {
    viewBinding.ivWaterMark.visibility = if (waterMarkVisible) View.VISIBLE else View.INVISIBLE
  }

  private var _fileName: String = ""
  /**
   * The setter keeps the stored name and the on-screen label in step; both exports use this value
   * as the file base name and the entry topic.
   */
  private var fileName: String
    get() = _fileName
    set(value) {
      _fileName = value
      viewBinding.tvFileName.text = value
    }

  /**
   * Built once and reused, so each rename opens the same dialog instance.
   */
  private var renameDialog = lazy {
    RenameDialog(getActivity()).also {
      it.titleText = ResourceUtil.getString(R.string.cjjsw_string_rename)
      it.confirmText = ResourceUtil.getString(R.string.cjjsw_a_c)
      it.cancelText = ResourceUtil.getString(R.string.cjjsw_a_c_u)
      it.onCancel = {}
      // The dialog itself refuses an empty name, so the name that reaches here is kept.
      it.onConfirm = {
        fileName = it.modifyName()
      }
    }
  }
  private fun getRenameDialog(): RenameDialog {
    return renameDialog.value
  }

  private var cancelDialog = lazy {
    ConfirmCancelDialog(getActivity()).also {
      it.setTitleText(ResourceUtil.getString(R.string.cjjsw_string_if_abandon_choose))
      it.setContentText(ResourceUtil.getString(R.string.cjjsw_string_quit_abandon_choose))
      it.setConfirmText(ResourceUtil.getString(R.string.cjjsw_a_c))
      it.setCancelText(ResourceUtil.getString(R.string.cjjsw_a_c_u))
      it.onCancel = {}
      // Finishing the activity leads to onDestroy, which clears the shared crop lists.
      it.onConfirm = {
        getActivity().finish()
      }
    }
  }
  internal fun getCancelDialog(): ConfirmCancelDialog {
    return cancelDialog.value
  }

  /**
   * One grayscale transformation, created on first use and shared by all four grayscale loads.
   */
  private val blackOption: RequestOptions by lazy { RequestOptions.bitmapTransform(GrayscaleTransformation()) }
  /**
   * Needs at least two entries in cropsPrimary, because index 0 feeds the front views and index 1
   * the back views. Each side loads the crop bitmap when useCropImg is set and the original path
   * otherwise, and the current drawable serves as the placeholder so the old image stays visible
   * until the new one is ready.
   */
  private fun refreshFilterImages() {
    if (blackFilterOn) {
      viewBinding.llBlackImg.setBackgroundResource(R.drawable.cjjsw_bg_filter_item_selected)
      viewBinding.llOriginImg.setBackgroundResource(0)
      if (ScanDataManager.cropsPrimary[0].useCropImg) {
        Glide.with(getActivity())
            .load(ScanDataManager.cropsPrimary[0].cropBitmap)
            .apply(blackOption)
            .placeholder(viewBinding.ivCardFront.drawable)
            .into(viewBinding.ivCardFront)
      } else {
        Glide.with(getActivity())
            .load(ScanDataManager.cropsPrimary[0].originPath)
            .apply(blackOption)
            .placeholder(viewBinding.ivCardFront.drawable)
            .into(viewBinding.ivCardFront)
      }
      if (ScanDataManager.cropsPrimary[1].useCropImg) {
        Glide.with(getActivity())
            .load(ScanDataManager.cropsPrimary[1].cropBitmap)
            .apply(blackOption)
            .placeholder(viewBinding.ivCardBack.drawable)
            .into(viewBinding.ivCardBack)
      } else {
        Glide.with(getActivity())
            .load(ScanDataManager.cropsPrimary[1].originPath)
            .apply(blackOption)
            .placeholder(viewBinding.ivCardBack.drawable)
            .into(viewBinding.ivCardBack)
      }
      if (ScanDataManager.cropsPrimary[0].useCropImg) {
        Glide.with(getActivity())
            .load(ScanDataManager.cropsPrimary[0].cropBitmap)
            .apply(blackOption)
            .placeholder(viewBinding.ivPreviewFront.drawable)
            .into(viewBinding.ivPreviewFront)
      } else {
        Glide.with(getActivity())
            .load(ScanDataManager.cropsPrimary[0].originPath)
            .apply(blackOption)
            .placeholder(viewBinding.ivPreviewFront.drawable)
            .into(viewBinding.ivPreviewFront)
      }
      if (ScanDataManager.cropsPrimary[1].useCropImg) {
        Glide.with(getActivity())
            .load(ScanDataManager.cropsPrimary[1].cropBitmap)
            .apply(blackOption)
            .placeholder(viewBinding.ivPreviewBack.drawable)
            .into(viewBinding.ivPreviewBack)
      } else {
        Glide.with(getActivity())
            .load(ScanDataManager.cropsPrimary[1].originPath)
            .apply(blackOption)
            .placeholder(viewBinding.ivPreviewBack.drawable)
            .into(viewBinding.ivPreviewBack)
      }
    } else {
      // The original filter reuses loadCardImages, which applies the same source choice without
      // the grayscale option.
      viewBinding.llOriginImg.setBackgroundResource(R.drawable.cjjsw_bg_filter_item_selected)
      viewBinding.llBlackImg.setBackgroundResource(0)
      loadCardImages()
    }
  }

  /**
   * Same four loads as the grayscale branch without blackOption: the front and back card views and
   * the front and back preview views.
   */
  private fun loadCardImages() {
    if (ScanDataManager.cropsPrimary[0].useCropImg) {
      Glide.with(getActivity()).load(ScanDataManager.cropsPrimary[0].cropBitmap).placeholder(viewBinding.ivCardFront.drawable).into(viewBinding.ivCardFront)
    } else {
      Glide.with(getActivity()).load(ScanDataManager.cropsPrimary[0].originPath).placeholder(viewBinding.ivCardFront.drawable).into(viewBinding.ivCardFront)
    }
    if (ScanDataManager.cropsPrimary[1].useCropImg) {
      Glide.with(getActivity()).load(ScanDataManager.cropsPrimary[1].cropBitmap).placeholder(viewBinding.ivCardBack.drawable).into(viewBinding.ivCardBack)
    } else {
      Glide.with(getActivity()).load(ScanDataManager.cropsPrimary[1].originPath).placeholder(viewBinding.ivCardBack.drawable).into(viewBinding.ivCardBack)
    }
    if (ScanDataManager.cropsPrimary[0].useCropImg) {
      Glide.with(getActivity()).load(ScanDataManager.cropsPrimary[0].cropBitmap).placeholder(viewBinding.ivPreviewFront.drawable).into(viewBinding.ivPreviewFront)
    } else {
      Glide.with(getActivity()).load(ScanDataManager.cropsPrimary[0].originPath).placeholder(viewBinding.ivPreviewFront.drawable).into(viewBinding.ivPreviewFront)
    }
    if (ScanDataManager.cropsPrimary[1].useCropImg) {
      Glide.with(getActivity()).load(ScanDataManager.cropsPrimary[1].cropBitmap).placeholder(viewBinding.ivPreviewBack.drawable).into(viewBinding.ivPreviewBack)
    } else {
      Glide.with(getActivity()).load(ScanDataManager.cropsPrimary[1].originPath).placeholder(viewBinding.ivPreviewBack.drawable).into(viewBinding.ivPreviewBack)
    }
  }

  /**
   * Each confirm keeps the dialog's config and shows it through a new drawable over the sheet,
   * padded by half the sheet's diagonal so the tilted rows cover it.
   */
  private var editWatermarkDialog = lazy { EditWatermarkDialog(getActivity()).also { dialog ->
    dialog.onConfirm = { config: ScannerWaterMarkerConfig ->
      waterMarkConfig = config
      val width = viewBinding.ivWaterMark.width
      val height = viewBinding.ivWaterMark.height
      val diagonal = sqrt((width * width + height * height) * 1.0).toInt()
      waterMarkDrawable = ScannerWaterMarkDrawable(Rect(-diagonal / 2, -diagonal / 2, diagonal + diagonal / 2, diagonal + diagonal / 2))
          .also { it.data = config }
      viewBinding.ivWaterMark.setImageDrawable(waterMarkDrawable)
      waterMarkVisible = true
      refreshWaterMarkVisibility()
      refreshButtonText()
      dialog.dismiss()
    }
  } }
  private fun getEditWatermarkDialog(): EditWatermarkDialog {
    return editWatermarkDialog.value
  }

  /**
   * Hides the menu first, then runs on the activity's lifecycle scope, so work is tied to the
   * activity's lifecycle.
   */
  private fun saveIdCardToAlbum() {
    viewBinding.llExportMenu.visibility = View.INVISIBLE
    getActivity().lifecycleScope.launch {
      if (isExporting) {
        return@launch
      }
      isExporting = true
      getLoadingDialog().show()
      // printSheet also writes the current filter into every shared crop, so the saved picture
      // matches what is shown on screen.
      val sheet = printSheet()
      // The sheet is drawn over white in ARGB_8888; for example, a 1000×1414 sheet gives a bitmap
      // of the same size.
      val bitmap = Bitmap.createBitmap(sheet.width, sheet.height, Bitmap.Config.ARGB_8888)
      Canvas(bitmap).also { it.drawColor(Color.WHITE) }.let { sheet.draw(it) }
      // The entry is recorded only when the gallery write returns a result; when it returns null,
      // the dialog is closed and the flag is cleared with no record added.
      if (saveJpegToGallery(bitmap, "$fileName.jpg") != null) {
        insertDb(sheet)
      }
      getLoadingDialog().dismiss()
      isExporting = false
    }
  }

  /**
   * The A4 sheet with both sides as they are shown: the chosen filter and, if on, the watermark.
   */
  private suspend fun printSheet(): View {
    // useBlack is set on the shared crop items themselves, so the change remains after this call.
    ScanDataManager.cropsPrimary.forEach { it.useBlack = blackFilterOn }
    return ScanDataManager.createIdCardPrintView(getActivity(), waterMarkVisible, waterMarkConfig)
  }

  private suspend fun insertDb(view: View): DataContentEntity? {
    // The previous entry is deleted before the new file is written, so if the save below fails,
    // that earlier entry is already gone and scanData stays null.
    scanData?.also { DbManager.getScanDataDao().deleteById(it.id) }
    scanData = null
    // draw the view onto a white bitmap
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    view.draw(canvas)
    val entity = ScanDataEntity().also {
      it.topic = fileName
      it.content = ""
    }
    // A null result from saveScanData ends the method with null, without adding a content row or
    // posting an event.
    val newScanData = DocumentFileUtils.saveScanData(5, bitmap, entity) ?: return null

    scanData = newScanData

    val dataContentEntity = DataContentEntity().also {
      it.parentId = newScanData.id
      it.imgPath = newScanData.imgPath
      it.content = newScanData.content
      it.time = newScanData.time
    }

    // The content row points to the new scan entry through parentId and copies its image path,
    // content and time.
    val id = DbManager.getDataContentDao().insert(dataContentEntity)
    LogHelper.log(tag, "insert ContentId = $id")

    // Only an id of 0 or more counts as success; only then does the row take the id and the method
    // post message 3. Otherwise it logs the failure and returns null.
    if (id > -1L) {
      dataContentEntity.id = id
      EventBus.getDefault().post(EventEmptyMsg(3))
    } else {
      LogHelper.log(tag, "DB insert ContentEntry error")
      return null
    }
    return dataContentEntity
  }

  /**
   * Follows the same guard, loading dialog and sheet steps as saveIdCardToAlbum, but writes a PDF
   * instead.
   */
  private fun exportPdf() {
    viewBinding.llExportMenu.visibility = View.INVISIBLE
    getActivity().lifecycleScope.launch {
      if (isExporting) {
        return@launch
      }
      isExporting = true
      getLoadingDialog().show()
      val sheet = printSheet()
      // Building the PDF from the sheet and writing it to Downloads run on the IO dispatcher, off
      // the main thread.
      val saved = withContext(Dispatchers.IO) {
        PDFHelper.savePdfToDownloads(PDFHelper.viewsToPdf(listOf(sheet)), "$fileName.pdf")
      }
      // The entry is recorded and the share sheet opened only after the PDF was saved, using the
      // URI that came back from the save.
      if (saved != null) {
        insertDb(sheet)
        PDFHelper.sharePdf(saved.uri, getActivity())
      }
      getLoadingDialog().dismiss()
      isExporting = false
    }
  }

  private fun requestReadPermission(successCall: () -> Unit) {
    // Each read permission becomes one request whose denial callback clears isExporting; the grant
    // callback does nothing, and the export starts only from the success callback passed to
    // requestPermissions.
    val requests = PermissionHelper.getReadPermissions().map { PermissionRequest(it, {}, { isExporting = false }) }
    PermissionHelper.requestPermissions(getActivity(), requests, { successCall.invoke() }, PermissionInfoProvider)
  }
}
