/*
 * Activity shell for the finish screen that supplies no view model and hands all layout and click
 * handling to OcrFinishActivityView.
 */
package com.obrilix.counterking.ixrozo.scranner.finish

import androidx.lifecycle.ViewModel

import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.base.BaseActivity

class OcrFinishActivity : BaseActivity() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun createActivityView(): ActivityView? {
        return OcrFinishActivityView()
    }
}
