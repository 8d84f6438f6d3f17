/*
 * Handles the distance page's buttons by the code it was built with, writing straight into
 * PictureRangingFragment's state. Codes 1 and 2 change the mode and reset the shot count before
 * redrawing; code 3 edits the stored height and passes it to HeightChangeListener. Any other code
 * does nothing.
 */
package com.obrilix.counterking.identify.main.module.classify

import android.app.AlertDialog
import android.text.InputType
import android.view.View
import android.widget.EditText
import com.obrilix.counterking.R

/**
 * The distance page's clicks: 0 closes the tip, 1 and 2 pick the two-shot (object on the ground)
 * or three-shot mode and start the shots over, 3 edits the user's height.
 */
class FragmentClickListener(private val fragment: PictureRangingFragment, private val code: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (code) {
            0 -> fragment.binding.tipPanel.visibility = View.GONE
            1, 2 -> {
                // Code 1 sets onGround true, code 2 false.
                fragment.onGround = code == 1
                // Back to zero shots, so angles taken in the old mode are not reused.
                fragment.tapCount = 0
                fragment.refreshViews()
            }
            3 -> {
                val config = fragment.identifyConfig
                val input = EditText(v.context).apply {
                    inputType = InputType.TYPE_CLASS_NUMBER
                    // Shows the stored height, or 165 when none is saved.
                    setText(config.bundle.getInt("k_r_u_h", 165).toString())
                }
                AlertDialog.Builder(v.context)
                    .setTitle(R.string.cjjsw_ai_range_user_height)
                    .setView(input)
                    .setNegativeButton(R.string.cjjsw_ai_cancel, null)
                    .setPositiveButton(R.string.cjjsw_ai_save) { _, _ ->
                        input.text.toString().toIntOrNull()?.takeIf { it > 0 }?.let {
                            // Empty, zero or too-large input (toIntOrNull gives null) is ignored
                            // and nothing is saved; for example "180" is stored and the listener
                            // then gets 180.
                            config.bundle.edit().putInt("k_r_u_h", it).apply()
                            HeightChangeListener(fragment).invoke(it)
                        }
                    }
                    .show()
            }
        }
    }
}
