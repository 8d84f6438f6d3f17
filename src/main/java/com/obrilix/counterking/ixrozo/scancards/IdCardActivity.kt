package com.obrilix.counterking.ixrozo.scancards

import androidx.lifecycle.ViewModel
import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.base.BaseActivity

/**
 * The ID-card sheet, opened by the camera with the front and the back in cropsPrimary.
 */
class IdCardActivity : BaseActivity() {
    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun createActivityView(): ActivityView {
        return IdCardActivityView()
    }

    /**
     * Back asks before the pictures are dropped, as the back button of the screen does.
     */
    override fun onBackPressed() {
        (activityView as IdCardActivityView).getCancelDialog().show()
    }
}
