/*
 * Inflates the camera preview layout and keeps its binding, so that onCreate can use the root view
 * to get the window's insets controller.
 */
package com.obrilix.counterking.ixrozo.scranner

import android.view.LayoutInflater
import androidx.core.view.WindowCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.obrilix.counterking.databinding.CjjswActivityCameraPreviewLayoutBinding
import com.talmevan.kitcommon.base.ActivityView

class CameraPreviewActivityView : ActivityView() {
    private var binding: CjjswActivityCameraPreviewLayoutBinding? = null
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // The binding is stored here because onCreate needs its root; if onCreate ran before
        // inflation, the let block would be skipped.
        return CjjswActivityCameraPreviewLayoutBinding.inflate(inflater).apply { binding = this }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        binding?.root?.let {
            val insetsController =
                WindowCompat.getInsetsController(activity.window, it)
            // 设置状态栏文字颜色为浅色
            insetsController?.isAppearanceLightStatusBars = false
        }
    }

}
