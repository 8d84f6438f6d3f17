/*
 * After a scan, refreshes the UI, shows the unlock layer wired to CanNotUseClick, disables the
 * controls and blurs the preview.
 */
package com.obrilix.counterking.ixrozo.scan

import android.view.View
import com.talmevan.kitcommon.utils.setOnSingleClickListener

/**
 * 扫描结束后显示解锁层并模糊预览
 */
class ScanEndAction(private val activity: ScanImageActivityView) : () -> Unit {
    override fun invoke() {
        activity.refreshUi()
        activity.binding.layoutUnlock.root.visibility = View.VISIBLE
        activity.binding.layoutUnlock.btnUnlock.setOnSingleClickListener(CanNotUseClick(activity))
        activity.setControlsEnabled(false)
        val controller = activity.binding.blurView.setupWith(activity.binding.blurRoot)
        controller.setBlurAutoUpdate(true)
        controller.setBlurRadius(2f)
        // Set true here. CanNotUseClick clears it again before starting the pay flow.
        activity.closeOnExit = true

        val vm = activity.scanVM
        // The cropped image replaces the crop editor only when processing is true.
        if (vm != null && vm.processing.value == true) {
            activity.binding.ivCrop.visibility = View.VISIBLE
            activity.binding.cropImageView.visibility = View.INVISIBLE
        }
    }
}
