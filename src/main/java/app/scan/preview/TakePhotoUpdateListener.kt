package app.scan.preview

import android.animation.ValueAnimator
import com.obrilix.counterking.databinding.CjjswFragmentCameraPreviewLayoutBinding

/**
 * Shrinks the flying thumbnail to each animated size, a square of that many pixels;
 * TakePhotoAnimListener gives it back its size at the end.
 */
internal class TakePhotoUpdateListener(
    private val binding: CjjswFragmentCameraPreviewLayoutBinding
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val size = animation.animatedValue as Int
        binding.thumbnailImage.layoutParams = binding.thumbnailImage.layoutParams.apply {
            width = size
            height = size
        }
    }
}
