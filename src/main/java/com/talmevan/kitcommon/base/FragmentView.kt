/*
 * Fragment-side view logic for BaseFragment, which sets mFragment and viewModel and observes its
 * lifecycle; BaseFragment calls onFragmentViewCreated and onFragmentViewDestroyed from
 * onViewCreated and onDestroyView, while onStart, onStop and onPause are final.
 */
package com.talmevan.kitcommon.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

abstract class FragmentView : IFragmentView {
    /**
     * Reading it before BaseFragment.onCreate assigns it throws.
     */
    lateinit var mFragment: BaseFragment
    val fragment: BaseFragment get() = mFragment
    var viewModel: ViewModel? = null

    open fun onFragmentViewDestroyed(owner: LifecycleOwner) {}
    open fun onFragmentViewCreated(owner: LifecycleOwner) {}

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    final override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    final override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    final override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
