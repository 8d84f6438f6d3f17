package com.obrilix.counterking.ixrozo.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.obrilix.counterking.databinding.CjjswIxrozoFragmentHomeBinding
import com.talmevan.kitcommon.base.FragmentView

class IxrozoFragmentView : FragmentView() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // attachToParent is false because the fragment adds the returned root to container itself.
        return CjjswIxrozoFragmentHomeBinding.inflate(inflater, container, false)
    }
}
