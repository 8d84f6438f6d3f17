package com.obrilix.counterking.identify.main.module.classify

import android.content.Context
import androidx.fragment.app.Fragment
import com.obrilix.counterking.identify.base.config.AIIdentifyConfig

/**
 * The base Hilt's processor would write for PictureRangingFragment (no Hilt processor runs in this
 * build): it fills the fragment's injected identifyConfig when the fragment is attached.
 */
abstract class Hilt_PictureRangingFragment : Fragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as PictureRangingFragment).identifyConfig = AIIdentifyConfig.getInstance(context)!!
    }
}
