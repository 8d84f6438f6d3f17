/*
 * Hosts the camera preview screen, with its UI in CameraPreviewActivityView and no ViewModel; the
 * companion start call records the scan type and then launches the screen.
 */
package com.obrilix.counterking.ixrozo.scranner

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.base.BaseActivity

class CameraPreviewActivity : BaseActivity() {
    override fun createActivityView(): ActivityView {
        return CameraPreviewActivityView()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    companion object {
        const val DEFAULT_SCAN_TYPE = 0
        /**
         * 打开拍照界面
         *
         * @param scanType 扫描类型：1识别文字 2识别文档 3识别表格 4卡片
         */
        fun start(context: Context?, scanType: Int) {
            if (context == null) return
            // The scan type is kept in the shared ScannerPreviewPageManager instead of the Intent,
            // so it must be set before startActivity.
            ScannerPreviewPageManager.scanType = scanType
            val intent = Intent(context, CameraPreviewActivity::class.java)
            context.startActivity(intent)
        }
    }
}
