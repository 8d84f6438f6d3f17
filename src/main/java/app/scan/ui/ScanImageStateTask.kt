/*
 * Applies one scan-screen UI change chosen by action: re-enabling controls, starting or stopping
 * the scan animation, or handling a recognition, export or share failure. Failure branches call
 * updateUi, show a toast and leave the screen at the typeThree stage. Action 2 does the same
 * without a toast, and any value outside 0 to 8 repeats the recognition-failure branch of action
 * 1.
 */
package app.scan.ui

import com.obrilix.counterking.R
import android.view.View
import com.obrilix.counterking.ixrozo.scan.ScanImageActivityView
import com.talmevan.kitcommon.utils.showToastRes

// action selects which posted UI step runs on the scan screen
class ScanImageStateTask(
    private val scanView: ScanImageActivityView,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                scanView.binding.bottomBtnCover.visibility = View.GONE
                scanView.binding.layoutUnlock.root.visibility = View.GONE
                scanView.setControlsEnabled(true)
                // The crop view replaces the static image only while the view model reports
                // processing as true; a false or null value leaves both views as they were.
                if (scanView.scanVM.processing.value == true) {
                    scanView.binding.cropImageView.visibility = View.VISIBLE
                    scanView.binding.ivCrop.visibility = View.GONE
                }
            }

            1 -> {
                scanView.updateUi()
                showToastRes(R.string.cjjsw_str_recognize_table_fail)
                scanView.refreshUi()
                scanView.stage = scanView.typeThree
            }

            2 -> {
                scanView.updateUi()
                scanView.refreshUi()
                scanView.stage = scanView.typeThree
            }

            3 -> {
                scanView.updateUi()
                showToastRes(R.string.cjjsw_string_export_failed)
                scanView.refreshUi()
                scanView.stage = scanView.typeThree
            }

            4 -> {
                // Actions 4 and 6 differ from the other failures: the toast comes before updateUi
                // and refreshUi is not called.
                showToastRes(R.string.cjjsw_string_share_failed)
                scanView.updateUi()
                scanView.stage = scanView.typeThree
            }

            5 -> {
                // startTime is stamped in wall-clock milliseconds at the moment the animation
                // starts.
                scanView.startTime = System.currentTimeMillis()
                scanView.binding.scanAnimationView.visibility = View.VISIBLE
                scanView.binding.scanAnimationView.playAnimation()
            }

            6 -> {
                showToastRes(R.string.cjjsw_string_share_failed)
                scanView.updateUi()
                scanView.stage = scanView.typeThree
            }

            7 -> {
                // INVISIBLE hides the animation but keeps its layout space, unlike the GONE used
                // for the cover.
                scanView.binding.scanAnimationView.visibility = View.INVISIBLE
                scanView.binding.scanAnimationView.pauseAnimation()
            }

            8 -> {
                // Action 8 is a lighter form of action 0: it removes only the cover and re-enables
                // controls, leaving the unlock layout and crop views untouched.
                scanView.binding.bottomBtnCover.visibility = View.GONE
                scanView.setControlsEnabled(true)
            }

            else -> {
                scanView.updateUi()
                showToastRes(R.string.cjjsw_str_recognize_table_fail)
                scanView.refreshUi()
                scanView.stage = scanView.typeThree
            }
        }
    }
}
