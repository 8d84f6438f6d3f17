package app.scan

import android.graphics.Rect
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.scancards.IdCardActivityView
import com.obrilix.counterking.ixrozo.widget.ScannerWaterMarkDrawable
import com.ixrozo.pay.manager.FreeUseManager
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.showToast
import kotlin.math.sqrt

internal class IdCardWatermarkTask(
    private val activity: IdCardActivityView,
    private val mode: Int
)
    : Runnable {
    override fun run() {
        // Modes 0 and 2 report failure, and 1 reports success. Any other mode lays out the card
        // corners and the watermark.
        when (mode) {
            0 -> {
                IdCardActivityView.loadingDialog(activity).dismiss()
                showToast(R.string.id_watermark_failed)
            }
            1 -> {
                IdCardActivityView.loadingDialog(activity).dismiss()
                // A free use is consumed only on the success path, after the loading dialog
                // closes.
                FreeUseManager.useFreeCount()
                showToast(R.string.id_scan_success)
            }
            2 -> {
                IdCardActivityView.loadingDialog(activity).dismiss()
                showToast(R.string.id_watermark_failed)
            }
            else -> {
                activity.mViewBinding.apply {
                    // Each card's corner radius is a twentieth of its width. For example, a 410 px
                    // card gives 20f.
                    activity.width = bottomCard.width
                    val height = bottomCard.height
                    // integer division before converting to a radius
                    val radiusX = (activity.width / 20).toFloat()
                    LogHelper.d(activity.TAG, "radius $radiusX")
                    bottomLeftCorner.setBottomLeftRadius(radiusX)
                    bottomRightCorner.setBottomRightRadius(radiusX)
                    val radius2X = (topCard.width / 20).toFloat()
                    topLeftCorner.setTopLeftRadius(radius2X)
                    topRightCorner.setTopRightRadius(radius2X)
                    activity.refreshViews()
                    // diagonal of the image view, so the watermark covers it when rotated
                    val target = sqrt((waterMarkImage.width * waterMarkImage.width + waterMarkImage.height * waterMarkImage.height) * 1.0).toInt()
                    // The square spans -target/2 to 1.5*target, so it is 2*target wide and centred
                    // at the view's middle. For example, a 300x400 view gives target 500, a rect
                    // of (-250,-250,750,750) and a centre at (250,250).
                    activity.mWaterMark = ScannerWaterMarkDrawable(Rect(-target / 2, -target / 2, target + target / 2, target + target / 2))
                    waterMarkImage.setImageDrawable(activity.mWaterMark)
                }
            }
        }
    }
}
