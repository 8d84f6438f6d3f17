/*
 * Flips the view model's processing flag on each click.
 */
package com.obrilix.counterking.ixrozo.scan

import android.view.View

/** 切换 processing */
class ProcessingToggleClick(private val activity: ScanImageActivityView) : (View) -> Unit {
    override fun invoke(v: View) {
        // Does nothing when there is no view model. A null flag value throws at the !!.
        val vm = activity.scanVM ?: return
        val cur = vm.processing.value!!
        vm.processing.value = !cur
    }
}
