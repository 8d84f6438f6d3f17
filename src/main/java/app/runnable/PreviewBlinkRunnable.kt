package app.runnable

import com.obrilix.counterking.identify.main.module.classify.PictureRangingFragment

/** Runs after the distance page's shutter: the preview blinks to show the shot was taken. */
class PreviewBlinkRunnable(private val fragment: PictureRangingFragment, private val code: Int) : Runnable {
    override fun run() {
        val preview = fragment.binding.previewView
        preview.alpha = 0.3f
        preview.animate().alpha(1f).setDuration(150).start()
    }
}
