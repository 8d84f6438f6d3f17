package com.obrilix.counterking.identify.main.module.classify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obrilix.counterking.R
import com.obrilix.counterking.databinding.CjjswAiFragmentRangeResultBinding
import com.obrilix.counterking.identify.base.config.AIIdentifyConfig
import com.talmevan.kitcommon.utils.onClick
import kotlin.math.tan

/** The distance result, from the shots' angles and the user's height (config k_r_u_h, in cm). */
class RangeResultFragment : Fragment() {

    companion object {
        /**
         * The camera is held at [eyeHeight] (m). Each angle is a shot's pitch from straight down, in
         * degrees: [first] at the ground point below the object, [second] at its bottom and [third]
         * at its top (two-shot mode, for an object on the ground, passes the bottom as first and
         * second). Returns the distance to the object and its height, in m.
         */
        fun measure(eyeHeight: Float, first: Float, second: Float, third: Float): Pair<Float, Float> {
            val distance = eyeHeight * tan(Math.toRadians(first.toDouble())).toFloat()
            // Where a sight line meets the object: above the eye when aimed above the horizon.
            fun level(angle: Float) = eyeHeight + distance * tan(Math.toRadians(angle - 90.0)).toFloat()
            return distance to level(third) - level(second)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CjjswAiFragmentRangeResultBinding.inflate(inflater, container, false)
        val args = requireArguments()
        val height = AIIdentifyConfig.getInstance(requireContext())!!.bundle.getInt("k_r_u_h", 165)
        val (distance, objectHeight) = measure(
            height / 100f, args.getFloat("firstAngle"), args.getFloat("secondAngle"), args.getFloat("thirdAngle")
        )
        binding.tvDistance.text = getString(R.string.cjjsw_ai_range_distance, distance)
        binding.tvHeight.text = getString(R.string.cjjsw_ai_range_object_height, objectHeight)
        binding.btAgain.onClick { findNavController().popBackStack() }
        return binding.root
    }
}
