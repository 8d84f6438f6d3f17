/*
 * Home fragment that supplies IxrozoFragmentView as its view and creates no ViewModel.
 */
package com.obrilix.counterking.ixrozo.home

import androidx.lifecycle.ViewModel
import com.talmevan.kitcommon.base.BaseFragment
import com.talmevan.kitcommon.base.FragmentView

class IxrozoHomeFragment : BaseFragment() {
    override fun createFragmentView(): FragmentView {
        return IxrozoFragmentView()
    }

    /**
     * Null means no ViewModel is created for this fragment.
     */
    override fun createViewModel(): ViewModel? {
        return null
    }
}
