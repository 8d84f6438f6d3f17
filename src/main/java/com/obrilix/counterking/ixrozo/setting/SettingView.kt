/*
 * Builds the settings activity's layout by inflating the generated view binding for the settings
 * layout.
 */
package com.obrilix.counterking.ixrozo.setting

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.obrilix.counterking.databinding.CjjswActivitySettingLayoutBinding
import com.talmevan.kitcommon.base.ActivityView

class SettingView : ActivityView() {
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return CjjswActivitySettingLayoutBinding.inflate(inflater)
    }
}
