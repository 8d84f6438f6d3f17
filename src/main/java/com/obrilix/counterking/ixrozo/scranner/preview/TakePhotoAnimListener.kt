package com.obrilix.counterking.ixrozo.scranner.preview

import android.animation.Animator
import android.view.ViewGroup
import com.obrilix.counterking.databinding.CjjswFragmentCameraPreviewLayoutBinding

/**
 * isCaptureAnimating stays true while the capture animation runs, and code 9 ignores taps during
 * that time.
 */
class TakePhotoAnimListener(
    private val owner: CameraPreviewFragmentView,
    private val binding: CjjswFragmentCameraPreviewLayoutBinding
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        owner.isCaptureAnimating = false
        // While paused, the thumbnail keeps its animated position and the preview
        // bar is not updated.
        if (!owner.isPaused) {
            binding.thumbnailImage.alpha = 0.0f
            owner.binding?.let {
                it.thumbnailImage.also { thumbnail ->
                    thumbnail.translationX = 0.0f
                    thumbnail.translationY = 0.0f

                    val layoutParams = thumbnail.layoutParams as ViewGroup.LayoutParams

                    // Throws if previewSize is null. It is needed to give the thumbnail back its
                    // preview size after the move.
                    val previewSize = owner.previewSize!!
                    layoutParams.width = previewSize.width
                    layoutParams.height = previewSize.height
                    thumbnail.layoutParams = layoutParams
                }
            }
            owner.updatePreviewBar(true)
        }
    }

    override fun onAnimationStart(animator: Animator) {
        owner.isCaptureAnimating = true
    }

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit
}
