/*
 * Plays the reverse arrow rotation when the folder popup closes, matching the rotation started
 * when it opened.
 */
package app.picker

import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import com.media.picker.R
import com.media.picker.ui.MediaPickerActivity

class PickerDismissListener(private val activity: MediaPickerActivity) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val animator = AnimationUtils.loadAnimation(activity, R.anim.anim_rotate_out_180)
        activity.binding.ivArrow.startAnimation(animator)
    }
}
