/*
 * Connects the documents tab to IxrozoDocumentFragmentView and a fragment-scoped IxrozoDocumentVM.
 */
package com.obrilix.counterking.ixrozo.document

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obrilix.counterking.identify.main.HomeViewModel
import com.talmevan.kitcommon.base.BaseFragment
import com.talmevan.kitcommon.base.FragmentView

/**
 * The documents tab of the home screen.
 */
class IxrozoDocumentFragment : BaseFragment() {
    /**
     * Activity scope gives this tab the same HomeViewModel instance as its host activity.
     */
    val homeViewModelLazy: Lazy<HomeViewModel> = activityViewModels()

    override fun createFragmentView(): FragmentView = IxrozoDocumentFragmentView()

    /**
     * Scoped to this fragment, so each tab instance gets its own.
     */
    override fun createViewModel(): ViewModel = ViewModelProvider(this)[IxrozoDocumentVM::class.java]
}
