/*
 * Makes the album button fully transparent when run; it stays in the layout and still takes
 * touches.
 */
package app.scan.preview

import com.obrilix.counterking.databinding.CjjswFragmentCameraPreviewLayoutBinding

internal class HideViewRunnable(
    private val binding: CjjswFragmentCameraPreviewLayoutBinding
)
    : Runnable {
    override fun run() {
        binding.albumButton.apply {
            alpha = 0.0f
        }
    }
}
