/*
 * Shows an OCR result screen with the scanned image, an editable recognized text and a topic name,
 * and lets the user rename, copy, save the scan, or export the text as a PDF. onCreate fills
 * recognizedText and imagePath, either from intent extras or from a database row looked up by id,
 * and only then calls initViews, which reads them. Save and export both go through a
 * storage-permission request on API 28 and below, then through PayHelper.checkFreeUse, before
 * running in the activity's lifecycle scope. ScanResultDataManager.entity holds the row being
 * edited: rename, savePdf and toSave update it or create it, and onDestroy clears it.
 */
package com.obrilix.counterking.ixrozo.scanresult

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.dialog.ConfirmCancelDialog
import com.obrilix.counterking.ixrozo.dialog.RenameDialog
import com.obrilix.counterking.ixrozo.eventbus.EventEmptyMsg
import com.obrilix.counterking.ixrozo.scranner.finish.OcrFinishActivity
import com.obrilix.counterking.ixrozo.scranner.finish.OcrFinishManager
import com.obrilix.counterking.ixrozo.utils.DocumentFileUtils
import com.obrilix.counterking.ixrozo.utils.PDFHelper
import com.obrilix.counterking.ixrozo.utils.ScannerApplicationUtils
import com.obrilix.counterking.ixrozo.utils.TimeUtils
import com.obrilix.counterking.databinding.CjjswActivityScanResultBinding
import com.obrilix.counterking.permission.PermissionHelper
import com.obrilix.counterking.permission.PermissionExtInfo
import com.obrilix.counterking.permission.SettingDialogManager
import com.obrilix.counterking.repository.db.DbManager
import com.obrilix.counterking.repository.db.entity.ScanDataEntity
import com.ixrozo.pay.PayHelper
import com.ixrozo.pay.manager.FreeUseManager
import com.bumptech.glide.Glide
import com.pellenor.manager.charging.permission.PermissionRequest
import com.talmevan.kitcommon.base.ActivityView
import app.keyboard.SoftInputCallback
import com.talmevan.kitcommon.base.KeyboardUtils
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.ResourceUtil
import com.talmevan.kitcommon.utils.clickNoRepeat
import com.talmevan.kitcommon.utils.showToast

import java.io.FileInputStream

import kotlin.Lazy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

class ScanResultView : ActivityView() {

    private val tag = "ScanResultView"

    /**
     * Assigned in inflateBinding; touching it before that throws an uninitialized-property
     * exception.
     */
    lateinit var mViewBinding: CjjswActivityScanResultBinding

    /**
     * Set in onCreate; stays null when the extra is missing or the row lookup returns null.
     */
    var recognizedText: String? = null
    var imagePath: String? = null

    /**
     * Becomes true once savePdf has written a row, so later saves and exports update
     * ScanResultDataManager.entity instead of inserting another document.
     */
    var pdfSaved: Boolean = false
    /**
     * Read from the extra key "is_form_document_list", spelled as written here; onCreate and
     * several click handlers branch on it.
     */
    var isFromDocumentList: Boolean = false
    /**
     * Uri of the last export; passed to PDFHelper.sharePdf and null when saving to Downloads
     * produced nothing.
     */
    var resultUri: Uri? = null

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        mViewBinding = CjjswActivityScanResultBinding.inflate(inflater)
        isFromDocumentList = activity.intent.getBooleanExtra("is_form_document_list", false)
        return mViewBinding
    }

    /**
     * 默认 名字
     */
    var topic = ""

    /**
     * Toggled by the llShowFlag click, which updates the label, the arrow icon and the content
     * block's anchor to match.
     */
    private var contentExpanded: Boolean = true

    /**
     * 是否更新了topic
     */
    var savedTopic = ""

    /**
     * 是否修改了content
     */
    var savedContent = ""

    /**
     * Returns the field text, or a fresh default built from the current time when the field is
     * empty, so a saved row never gets a blank topic; it does not update topic.
     */
    private fun getTopicText(): String {
        return if (mViewBinding.tvFileName.text.isEmpty()) {
            val timeStr = TimeUtils.getDefaultDate(System.currentTimeMillis())
            return ResourceUtil.formatString(R.string.cjjsw_ui_doc_topic_default_value, timeStr)
        } else {
            mViewBinding.tvFileName.text.toString()
        }
    }

    /**
     * Keeps topic and the name field in step; topic is what the rename dialog is prefilled with
     * and what the PDF file is named after.
     */
    private fun setTopicText(text: String) {
        // 修改的名字
        topic = text
        mViewBinding.tvFileName.setText(topic)
    }

    private fun initViews() {
        if (isFromDocumentList) {
            // If the row was not found, entity is null, topic stays empty and getTopicText
            // supplies a dated default at save time.
            ScanResultDataManager.entity?.let {
                LogHelper.debug(tag, "entity ${it.id} , ${it.topic}")
                savedTopic = it.topic
                savedContent = it.content
                setTopicText(it.topic)
            }
        } else {
            // 设置默认主题名称
            val timeStr = TimeUtils.getDefaultDate(System.currentTimeMillis())
            setTopicText(ResourceUtil.formatString(R.string.cjjsw_ui_doc_topic_default_value, timeStr))
        }

        // 修改名字
        mViewBinding.llFileName.clickNoRepeat {
            // Lazy dialog is built on first tap and reused after that.
            renameDialog.value.currentName = topic
            renameDialog.value.show()
        }

        // 结果页面返回
        mViewBinding.ivBack.clickNoRepeat {
            // A document opened from the list leaves at once; a fresh scan asks for confirmation
            // because nothing has been stored yet.
            if (isFromDocumentList) {
                activity.finish()
            } else {
                cancelDialog.value.show()
            }
        }

        // 设置识别内容
        mViewBinding.etContent.setText(recognizedText)
        // 折叠和展开识别结果
        mViewBinding.llShowFlag.clickNoRepeat {
            contentExpanded = !contentExpanded
            val btnText = if (contentExpanded) {
                ResourceUtil.getString(R.string.ocr_ui_collapse)
            } else {
                ResourceUtil.getString(R.string.ocr_ui_expand)
            }
            mViewBinding.tvShowFlag.text = btnText
            val img = if (contentExpanded) R.drawable.dbw_icon4_up else R.drawable.dbw_icon4_down
            mViewBinding.ivShowFlag.setBackgroundResource(img)
            // Collapsing re-anchors clContent's top below obtain_textLinearLayout instead of below
            // ivscan.
            val params = mViewBinding.clContent.layoutParams as ConstraintLayout.LayoutParams
            if (contentExpanded) {
                params.topToBottom = R.id.ivscan
            } else {
                params.topToBottom = R.id.obtain_textLinearLayout
            }
            // Reassigning layoutParams makes the view request a new layout; editing the params
            // object alone would not.
            mViewBinding.clContent.layoutParams = params
        }

        Glide.with(activity).load(imagePath).into(mViewBinding.ivImage)

        // 保存图片
        mViewBinding.tvSave.clickNoRepeat {
            // API 28 and below need runtime storage permission before writing; newer versions skip
            // straight to the free-use check.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                requestWritePermission(true)
            } else {
                PayHelper.checkFreeUse(activity, "", {
                    activity.lifecycleScope.launch { toSave(activity) }
                }, null)
            }
        }

        // 复制当前文本
        mViewBinding.llCopy.clickNoRepeat {
            val clipboard = activity.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager

            // Copies the current, possibly edited text of etContent rather than the original
            // recognizedText.
            val clip = ClipData.newPlainText("label", mViewBinding.etContent.text)
            clipboard.setPrimaryClip(clip)
            showToast(R.string.copy_success)
        }

        // 导出文件
        mViewBinding.lltoPdf.clickNoRepeat {

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                requestWritePermission(false)
            } else {
                PayHelper.checkFreeUse(activity, "", {
                    activity.lifecycleScope.launch { savePdf() }
                }, null)
            }
        }

        // 监听键盘状态
        KeyboardUtils.addKeyboardListener(activity.window, SoftInputCallback(11, this))
    }

    /**
     * Confirming finishes the activity and discards the unsaved scan; cancelling only closes the
     * dialog.
     */
    val cancelDialog: Lazy<ConfirmCancelDialog> = lazy {
        ConfirmCancelDialog(activity).apply {
            title = ResourceUtil.getString(R.string.cancel_edit_title)
            message = ResourceUtil.getString(R.string.cancel_edit_message)
            cancelText = ResourceUtil.getString(R.string.common_ui_cancel)
            confirmText = ResourceUtil.getString(R.string.cancel)

            cancelClick = {
                // none
            }

            confirmClick = {
                activity.finish()
            }
        }
    }

    private val renameDialog: Lazy<RenameDialog> = lazy {
        RenameDialog(activity).apply {
            title = ResourceUtil.getString(R.string.rename)
            cancelText = ResourceUtil.getString(R.string.common_ui_cancel)
            confirmText = ResourceUtil.getString(R.string.common_ui_confirm)

            cancelClick = {
                // none
            }

            confirmClick = {
                if (this.modifyName().isNotBlank()) {
                    // With a row loaded, the rename is written to the database and announced with
                    // event 4; without one, only the field changes and the name is stored at the
                    // next save.
                    ScanResultDataManager.entity?.let {
                        val newName = this.modifyName()

                        activity.lifecycleScope.launch {
                            try {
                                it.topic = newName
                                it.modifyTime = System.currentTimeMillis()
                                DbManager.getScanDataDao().updateEntity(it)
                                setTopicText(newName)
                                EventBus.getDefault().post(EventEmptyMsg(4))
                            } catch (e: Throwable) {
                                // On failure the field still shows the new name, and the in-memory
                                // row already holds it, so a later update writes it.
                                LogHelper.error(tag, "修改名字失败 => ${e.message}")
                                setTopicText(newName)
                            }
                        }
                    } ?: run {
                        setTopicText(this.modifyName())
                    }
                }
            }
        }
    }

    /**
     * save chooses toSave; false chooses savePdf. Both run only after permission is granted and
     * the free-use check passes.
     */
    private fun requestWritePermission(save: Boolean) {
        val reqs: MutableList<PermissionRequest> = mutableListOf()
        // One request per storage permission; a denial opens a settings dialog whose cancel
        // finishes the activity and whose confirm opens the app settings.
        PermissionHelper.storagePermissions().forEach {
            reqs.add(PermissionRequest(
                it, {
                    // 授权成功
                }, {
                    // 授权失败
                    SettingDialogManager.showSettingDialog(
                        activity,
                        R.string.common_permission_video_no_capture,
                        R.string.common_permission_video_no_capture_app,
                        {
                            // cancel
                            activity.finish()
                        }
                    ) {
                        ScannerApplicationUtils.openAppSettings(activity)
                    }
                }
            ))
        }

        // The third lambda supplies the rationale texts shown by the permission helper.
        PermissionHelper.requestPermissions(activity, reqs, {
            PayHelper.checkFreeUse(activity, "", {
                if (save) {
                    activity.lifecycleScope.launch { toSave(activity) }
                } else {
                    activity.lifecycleScope.launch {
                        savePdf()
                    }
                }
            }, null)
        }, {
            PermissionExtInfo(
                ResourceUtil.getString(R.string.common_permission_video_no_capture_reason),
                ResourceUtil.getString(R.string.common_permission_video_no_capture_app_reason)
            )
        })
    }

    /**
     * 导出文件
     */
    private suspend fun savePdf() {
        try {
            // The PDF holds the current edited text as a single entry and is named after topic,
            // not getTopicText.
            val pdfFile = PDFHelper.textsToPdfFile(
                activity,
                arrayListOf(mViewBinding.etContent.text.toString()),
                topic
            )
            // A null pdfFile leaves outUri null, which reaches the export-failure toast below.
            val outUri = pdfFile?.let { PDFHelper.saveStreamToDownloads(FileInputStream(it), topic) }

            // The document row is written only when the copy produced a file path and an image
            // path exists.
            outUri?.file?.path?.let {
                val tempPath = imagePath
                if (tempPath != null) {
                    // Once a row exists, either from an earlier export or from the document list,
                    // it is updated in place; otherwise a new one is created.
                    if (pdfSaved || isFromDocumentList) {
                        ScanResultDataManager.entity?.let { scanDataEntity ->
                            scanDataEntity.topic = getTopicText()
                            scanDataEntity.modifyTime = System.currentTimeMillis()
                            scanDataEntity.content = mViewBinding.etContent.text.toString()
                            DbManager.getScanDataDao().updateEntity(scanDataEntity)
                        }// 已保存过则直接修改
                    } else {
                        val entity = ScanDataEntity()
                        entity.topic = getTopicText()
                        entity.modifyTime = System.currentTimeMillis()
                        entity.content = mViewBinding.etContent.text.toString()
                        // Storing the returned row makes the next save or export update it;
                        // saveDocument may return null, leaving nothing to update.
                        ScanResultDataManager.entity = DocumentFileUtils.saveDocument(
                            1,
                            entity,
                            tempPath
                        )
                    }

                    pdfSaved = true
                    EventBus.getDefault().post(EventEmptyMsg(4))
                }
            }
            // Success is judged by the Uri alone, so an export can succeed even when no row was
            // written because imagePath was null.
            resultUri = outUri?.uri
            if (resultUri != null) {
                showToast(R.string.file_export_success)
            } else {
                showToast(R.string.file_export_fail)
            }

            LogHelper.debug(tag, "result uri ${resultUri}")
            FreeUseManager.useFreeCount()
            // Opens a share flow for the exported PDF using resultUri.
            PDFHelper.sharePdf(resultUri, activity)
        } catch (e: Throwable) {
            // Any exception, including a database failure, is reported as an export failure.
            showToast(R.string.file_export_fail)
        }
    }


    /**
     * Called from toSave inside Dispatchers.IO. It does nothing at all when no shared row exists,
     * so no toast appears and the activity stays open.
     */
    private suspend fun updateDocument(context: Context?) {
        ScanResultDataManager.entity?.let { scanDataEntity ->
            val newTopic = mViewBinding.tvFileName.text.toString()
            val newText = mViewBinding.etContent.text.toString()

            // The stored PDF path is cleared when topic or text differ from what was loaded, e.g.
            // topic "A" and content "x" edited to "xy" differs, so the row drops its old PDF;
            // fresh scans have empty saved values.
            if (TextUtils.equals(savedTopic, newTopic) && TextUtils.equals(savedContent, newText)) {
                // none
            } else {
                // 需要清除pdf
                scanDataEntity.cleanPdfPath()
            }

            scanDataEntity.content = newText
            // Uses getTopicText rather than newTopic so an empty field still stores the dated
            // default.
            scanDataEntity.topic = getTopicText()
            scanDataEntity.modifyTime = System.currentTimeMillis()
            LogHelper.debug(tag, "entity ${scanDataEntity.id} , ${scanDataEntity.topic}")
            DbManager.getScanDataDao().updateEntity(scanDataEntity)

            // Posting the event, starting the finish screen and finishing the activity happen on
            // the main thread.
            withContext(Dispatchers.Main) {
                EventBus.getDefault().post(EventEmptyMsg(4))
                // 打开识别完成页
                val imgPath: String = scanDataEntity.imgPath
                if (context != null) {
                    OcrFinishManager.imagePath = imgPath
                    context.startActivity(Intent(context, OcrFinishActivity::class.java))
                }
                FreeUseManager.useFreeCount()
                activity.finish()
            }
        }
    }

    /**
     * 保存图片
     */
    private suspend fun toSave(context: Context?) {
        try {
            // A row already exists in these cases, so it is updated rather than saved again.
            if (pdfSaved || isFromDocumentList) {
                withContext(Dispatchers.IO) {
                    updateDocument(context)
                }
            } else {
                val tempPath = imagePath

                // Without an image there is nothing for saveDocument to store.
                if (tempPath == null) {
                    // 图片为空
                    showToast(R.string.file_save_fail)
                    return
                }

                val entity = ScanDataEntity()

                entity.topic = getTopicText()
                entity.content = mViewBinding.etContent.text.toString()
                // 保存图片
                val saveEntity = DocumentFileUtils.saveDocument(
                    1,
                    entity,
                    tempPath
                )

                // A null result means saving the document failed; the screen stays open so the
                // user can retry.
                if (saveEntity == null) {
                    // 保存图片不成功
                    showToast(R.string.file_save_fail)
                    return
                }

                EventBus.getDefault().post(EventEmptyMsg(4))
                FreeUseManager.useFreeCount()
                // 打开识别完成页
                val imgPath: String = saveEntity.imgPath
                // A null context skips opening the finish screen, but the activity still finishes.
                if (context != null) {
                    OcrFinishManager.imagePath = imgPath
                    context.startActivity(Intent(context, OcrFinishActivity::class.java))
                }
                activity.finish()
            }
        } catch (e: Throwable) {
            // Any exception from saving is logged and shown as a save failure, keeping the screen
            // open.
            LogHelper.debug(tag, "toSave() 异常 = ${e.message}")
            showToast(R.string.file_save_fail)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (isFromDocumentList) {
            // The database lookup runs in a coroutine, so initViews waits until recognizedText and
            // imagePath come from the row.
            owner.lifecycleScope.launch {
                // A missing extra gives id -1, for which findById may return null, leaving both
                // fields null.
                val id = activity.intent.getLongExtra("db_id", -1L)
                LogHelper.debug(tag, "id $id")
                val entity = DbManager.getScanDataDao().findById(id)
                ScanResultDataManager.entity = entity
                recognizedText = entity?.content
                imagePath = entity?.imgPath
                initViews()
            }
        } else {
            recognizedText = activity.intent.getStringExtra("text")
            imagePath = activity.intent.getStringExtra("img")
            initViews()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clearing the shared row stops the next result screen from updating this document by
        // mistake.
        ScanResultDataManager.entity = null
    }
}
