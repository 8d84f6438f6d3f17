/*
 * Supplies the base fragment with its settings view and an IxrozoSettingVM taken from a
 * ViewModelProvider scoped to this fragment, so the view model outlives configuration changes.
 */
package com.obrilix.counterking.ixrozo.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talmevan.kitcommon.base.BaseFragment
import com.talmevan.kitcommon.base.FragmentView

class IxrozoSettingFragment : BaseFragment() {
    override fun createFragmentView(): FragmentView {
        return IxrozoSettingFragmentView()
    }

    override fun createViewModel(): ViewModel {
        return ViewModelProvider(this)[IxrozoSettingVM::class.java]
    }
}
