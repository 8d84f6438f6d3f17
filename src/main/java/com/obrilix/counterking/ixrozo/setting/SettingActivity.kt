/*
 * Hosts the settings screen in an activity whose layout comes from SettingView and which supplies
 * no view model.
 */
package com.obrilix.counterking.ixrozo.setting

import androidx.lifecycle.ViewModel

import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.base.BaseActivity

class SettingActivity : BaseActivity() {
    override fun createActivityView(): ActivityView {
        return SettingView()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }
}
