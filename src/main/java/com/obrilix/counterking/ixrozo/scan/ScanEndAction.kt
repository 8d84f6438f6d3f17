package com.obrilix.counterking.ixrozo.scan

import android.view.View
import com.talmevan.kitcommon.utils.setOnSingleClickListener

/**
 * 扫描结束后显示解锁层并模糊预览
 */
class ScanEndAction(private val activity: ScanImageActivityView) : () -> Unit {
    override fun invoke() {
        activity.refreshUi()
        activity.mViewBinding.layoutUnlock.root.visibility = View.VISIBLE
        activity.mViewBinding.layoutUnlock.btnUnlock.setOnSingleClickListener(CanNotUseClick(activity))
        activity.setControlsEnabled(false)
        val controller = activity.mViewBinding.blurView.a(activity.mViewBinding.blurRoot)
        controller.b(true)
        controller.a = 2f
        // Set true only after the unlock layer is shown; CanNotUseClick clears it again on unlock.
        activity.closeOnExit = true

        val vm = activity.scanVM
        // A null view model, or processing not true, leaves the crop views unchanged.
        if (vm != null && vm.processing.value == true) {
            activity.mViewBinding.ivCrop.visibility = View.VISIBLE
            activity.mViewBinding.cropImageView.visibility = View.INVISIBLE
        }
    }
}
