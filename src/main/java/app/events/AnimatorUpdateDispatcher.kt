/*
 * Sets each animation frame's value as the alpha of the splash screen view held by a
 * SplashScreenViewProvider target.
 */
package app.events

import android.animation.ValueAnimator

import androidx.core.splashscreen.SplashScreenViewProvider

/**
 * Mode 0 fades the splash screen's view; other modes do nothing.
 */
class AnimatorUpdateDispatcher(
    val target: Any?,
    val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
        val provider = target as SplashScreenViewProvider
        // The animator must produce Float values or this cast fails.
        provider.view.setAlpha(valueAnimator.getAnimatedValue() as Float)
            }
        }
    }
}
