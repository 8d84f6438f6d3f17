/*
 * Converts dp to pixels with the application's display density and rounds to the nearest integer.
 * KitCommManager must hold the application first.
 */
package com.talmevan.kitcommon.utils

import com.talmevan.kitcommon.manager.KitCommManager
import kotlin.math.roundToInt

object DimensionUtil {

    /**
     * Example: 10 dp at density 2.75 gives 27.5, which rounds to 28.
     */
    fun dpToPx(dp: Number): Int =
        (dp.toFloat() * KitCommManager.getContext().resources.displayMetrics.density).roundToInt()

    fun dp2px(dp: Number): Int = dpToPx(dp)
}
