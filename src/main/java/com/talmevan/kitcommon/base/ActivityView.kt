/*
 * Activity-side view logic for BaseActivity, which fills mActivity and viewModel in its onCreate
 * and registers this object as a lifecycle observer; onStart and onPause are final, so subclasses
 * hook only onCreate, onResume, onStop and onDestroy.
 */
package com.talmevan.kitcommon.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

abstract class ActivityView : IActivityView {
    lateinit var mActivity: BaseActivity
    var viewModel: ViewModel? = null

    /** The bound activity, for callers that write it as a property. */
    val activity: BaseActivity
        @JvmName("activityOf") get() = mActivity

    fun getActivity(): BaseActivity = mActivity

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    final override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    final override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
