/*
 * Applies a confirmed watermark config: it turns on the adapter's watermark, stores the config on
 * the adapter's drawable and on the activity view, redraws all cards and updates the label.
 */
package com.obrilix.counterking.ixrozo.scancards

import com.obrilix.counterking.ixrozo.dialog.EditWatermarkDialog
import com.obrilix.counterking.ixrozo.widget.ScannerWaterMarkerConfig
import com.talmevan.kitcommon.log.LogHelper

/**
 * 水印编辑的按钮监听
 */
internal class WatermarkConfirmListener(
    private val dialog: EditWatermarkDialog,
    private val activityView: CardsActivityView
) : (ScannerWaterMarkerConfig) -> Unit {

    override fun invoke(waterMarkData: ScannerWaterMarkerConfig) {
        LogHelper.d(dialog.logTag, "onRightClick")
        activityView.adapter.waterMarkEnabled = true
        activityView.adapter.waterMarkDrawable.data = waterMarkData
        activityView.waterMarkConfig = waterMarkData
        // Every item is refreshed because the enabled flag and the drawable are shared across the
        // whole adapter.
        activityView.adapter.notifyDataSetChanged()
        activityView.updateWaterMarkLabel()
    }
}
