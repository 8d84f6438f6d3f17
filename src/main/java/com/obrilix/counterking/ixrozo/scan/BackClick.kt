/*
 * Click listener that ignores the clicked view and calls activity.handleBack().
 */
package com.obrilix.counterking.ixrozo.scan

import android.view.View

/** 返回按钮点击 */
class BackClick(private val activity: ScanImageActivityView) : (View) -> Unit {
    override fun invoke(v: View) = activity.handleBack()
}
