package app.events

import android.animation.ValueAnimator

import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils

/**
 * Any mode other than 0 or 1 drives the drawer.
 */
class AnimatorUpdateDispatcher(
    val target: Any?,
    val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
        val provider = target as SplashScreenViewProvider
        // Mode 0 needs a Float animator, for example ofFloat(1f, 0f) to fade out; an Int animator
        // fails this cast.
        provider.view.setAlpha(valueAnimator.getAnimatedValue() as Float)
            }
            1 -> {
        MaterialMainContainerBackHelper.a(target as ClippableRoundedCornerLayout, valueAnimator)
            }
            else -> {
        DrawerLayoutUtils.a(target as DrawerLayout, valueAnimator)
            }
        }
    }
}
