package app.scan.ui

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
                scanView.binding.bottomBtnCover.visibility = 8
                scanView.binding.layoutUnlock.root.visibility = 8
                scanView.setControlsEnabled(true)
                // The crop view replaces the static image only while the view model reports
                // processing; a null value counts as not processing.
                if (scanView.scanVM.processing.value == true) {
                    scanView.binding.cropImageView.visibility = View.VISIBLE
                    scanView.binding.ivCrop.visibility = View.GONE
                }
            }

            // Cases 1, 2, 3 and the fallback run updateUi before refreshUi and end in stageReady;
            // they differ only in which toast, if any, is shown.
            1 -> {
                scanView.updateUi()
                showToastRes(2131951879)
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
                showToastRes(2131951914)
                scanView.refreshUi()
                scanView.stage = scanView.typeThree
            }

            // Cases 4 and 6 toast before updateUi and skip refreshUi, still returning to
            // stageReady.
            4 -> {
                showToastRes(2131951962)
                scanView.updateUi()
                scanView.stage = scanView.typeThree
            }

            5 -> {
                // startTime is taken as the animation starts; case 7 hides and pauses it rather
                // than stopping it.
                scanView.startTime = System.currentTimeMillis()
                scanView.binding.scanAnimationView.visibility = View.VISIBLE
                scanView.binding.scanAnimationView.playAnimation()
            }

            6 -> {
                showToastRes(2131951962)
                scanView.updateUi()
                scanView.stage = scanView.typeThree
            }

            7 -> {
                scanView.binding.scanAnimationView.visibility = View.INVISIBLE
                scanView.binding.scanAnimationView.pauseAnimation()
            }

            8 -> {
                scanView.binding.bottomBtnCover.visibility = 8
                scanView.setControlsEnabled(true)
            }

            else -> {
                // Any unlisted action behaves like case 1.
                scanView.updateUi()
                showToastRes(2131951879)
                scanView.refreshUi()
                scanView.stage = scanView.typeThree
            }
        }
    }
}
