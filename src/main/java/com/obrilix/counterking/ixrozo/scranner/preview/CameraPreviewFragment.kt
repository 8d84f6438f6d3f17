/*
 * Fragment whose view logic lives in CameraPreviewFragmentView, and because createViewModel
 * returns null it is built with no view model.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import androidx.lifecycle.ViewModel

import com.talmevan.kitcommon.base.BaseFragment
import com.talmevan.kitcommon.base.FragmentView

class CameraPreviewFragment : BaseFragment() {
    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun createFragmentView(): FragmentView? {
        return CameraPreviewFragmentView()
    }
}
