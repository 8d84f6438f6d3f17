/*
 * Packs the three shot angles and the mode into the arguments of the one action from the distance
 * page to its result page.
 */
package com.obrilix.counterking.identify.main.module.classify

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrilix.counterking.R

/** The distance page's way to its result, with the shots' angles and the mode. */
class PictureRangingFragmentDirections private constructor() {
    companion object {
        fun actionRangeFragmentToRangeResultFragment(
            firstAngle: Float,
            secondAngle: Float,
            thirdAngle: Float,
            onGround: Boolean
        ): NavDirections = object : NavDirections {
            override fun getActionId() = R.id.action_rangeFragment_to_rangeResultFragment

            override fun getArguments() = Bundle().apply {
                // RangeResultFragment reads the three angles back by these same keys.
                putFloat("firstAngle", firstAngle)
                putFloat("secondAngle", secondAngle)
                putFloat("thirdAngle", thirdAngle)
                // The mode is stored under "landscape", not "onGround", so a reader must use that
                // key.
                putBoolean("landscape", onGround)
            }
        }
    }
}
