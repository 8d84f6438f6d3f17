package app.runnable

import androidx.activity.result.ActivityResultCallback
import com.obrilix.counterking.identify.main.module.classify.PictureRangingFragment

/** The distance page's camera permission answer: granted starts the preview. */
class PermissionResultCallback(private val fragment: PictureRangingFragment, private val code: Int) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted) fragment.cameraManager?.startPreview()
    }
}
