package com.talmevan.kitcommon.base

import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.viewbinding.ViewBinding

interface IActivityView : DefaultLifecycleObserver {
    /**
     * Called once, in BaseActivity.onCreate; the returned root becomes the content view.
     */
    fun inflateBinding(inflater: LayoutInflater): ViewBinding
}
