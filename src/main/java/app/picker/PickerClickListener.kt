/*
 * Handles the media picker's clicks by action code: 0 closes the activity, 1 toggles the folder
 * popup under the title bar, and any other code confirms the fragment's selection.
 */
package app.picker

import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import com.media.picker.R
import com.media.picker.ui.MediaPickerActivity

class PickerClickListener(private val activity: MediaPickerActivity,
                          private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                val showing = activity.folderPopup.value.isShowing
                if (showing) {
                    activity.folderPopup.value.dismiss()
                } else {
                    // Opening rotates the arrow and loads the current folders first; the folders
                    // are null when no image fragment exists.
                    val animator = AnimationUtils.loadAnimation(activity, R.anim.anim_ratete_in_180)
                    activity.binding.ivArrow.startAnimation(animator)
                    activity.folderPopup.value.folders = activity.imageMediaFragment?.viewModel?.folders
                    activity.folderPopup.value.showAsDropDown(activity.binding.layoutTitle, 0, 0, Gravity.BOTTOM)
                }
            }
            else -> {
                activity.imageMediaFragment?.confirmSelection()
            }
        }
    }
}
