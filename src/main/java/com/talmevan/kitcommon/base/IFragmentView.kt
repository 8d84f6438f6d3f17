/*
 * Lifecycle observer contract whose one method builds the fragment's view binding, given an
 * optional parent container.
 */
package com.talmevan.kitcommon.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.viewbinding.ViewBinding

interface IFragmentView : DefaultLifecycleObserver {
    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding
}
