package com.obrilix.counterking.ixrozo.scan

import androidx.lifecycle.lifecycleScope
import com.obrilix.counterking.R
import com.talmevan.kitcommon.utils.showToast
import kotlinx.coroutines.launch

/**
 * 开始扫描：状态尚未切换时禁用按钮并启动扫描协程
 */
class ScanToggleAction(private val activity: ScanImageActivityView) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        // Repeat calls while already in typeOne do nothing, so one scan is never launched twice.
        if (activity.status != activity.typeOne) {
            activity.status = activity.typeOne
            activity.mViewBinding.btnScan.setEnabled(false)
            activity.mViewBinding.btnCrop.setEnabled(false)
            if (activity.isDocumentList) {
                activity.activity.lifecycleScope.launch { activity.scanTypeOne() }
                return
            }
            // Only the non-document path shows this toast before falling back to scanTypeTwo.
            showToast(R.string.no_activitys)
            activity.activity.lifecycleScope.launch { activity.scanTypeTwo() }
        }
    }
}
