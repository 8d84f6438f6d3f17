/*
 * Click listener that finishes the hosting activity on any click.
 */
package com.obrilix.counterking.ixrozo.scan

import android.view.View

/** 完成按钮 finish */
class FinishClick(private val activity: ScanImageActivityView) : (View) -> Unit {
    override fun invoke(v: View) = activity.activity.finish()
}
