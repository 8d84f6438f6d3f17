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
                scanView.mViewBinding.bottomBtnCover.visibility = 8
                scanView.mViewBinding.bottomMenu.menuView.setMenuEnabled(false)
                scanView.mViewBinding.overlayLayout.root.visibility = 8
                scanView.setControlsEnabled(true)
                // The crop view replaces the static image only while the view model reports
                // processing; a null value counts as not processing.
                if (scanView.getScanVM()?.processing?.value == true) {
                    scanView.mViewBinding.cropImageView.visibility = View.VISIBLE
                    scanView.mViewBinding.ivCrop.visibility = View.GONE
                }
            }

            // Cases 1, 2, 3 and the fallback run updateUi before refreshUi and end in stageReady;
            // they differ only in which toast, if any, is shown.
            1 -> {
                scanView.updateUi()
                showToastRes(2131951879)
                scanView.refreshUi()
                scanView.stage = scanView.stageReady
            }

            2 -> {
                scanView.updateUi()
                scanView.refreshUi()
                scanView.stage = scanView.stageReady
            }

            3 -> {
                scanView.updateUi()
                showToastRes(2131951914)
                scanView.refreshUi()
                scanView.stage = scanView.stageReady
            }

            // Cases 4 and 6 toast before updateUi and skip refreshUi, still returning to
            // stageReady.
            4 -> {
                showToastRes(2131951962)
                scanView.updateUi()
                scanView.stage = scanView.stageReady
            }

            5 -> {
                // startTime is taken as the animation starts; case 7 hides and pauses it rather
                // than stopping it.
                scanView.startTime = System.currentTimeMillis()
                scanView.mViewBinding.scanAnimationView.visibility = View.VISIBLE
                scanView.mViewBinding.scanAnimationView.playAnimation()
            }

            6 -> {
                showToastRes(2131951962)
                scanView.updateUi()
                scanView.stage = scanView.stageReady
            }

            7 -> {
                scanView.mViewBinding.scanAnimationView.visibility = View.INVISIBLE
                scanView.mViewBinding.scanAnimationView.pauseAnimation()
            }

            8 -> {
                scanView.mViewBinding.bottomBtnCover.visibility = 8
                scanView.setControlsEnabled(true)
            }

            else -> {
                // Any unlisted action behaves like case 1.
                scanView.updateUi()
                showToastRes(2131951879)
                scanView.refreshUi()
                scanView.stage = scanView.stageReady
            }
        }
    }
}
