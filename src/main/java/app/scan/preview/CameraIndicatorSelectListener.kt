/*
 * Reacts to a tab change on the camera indicator. It stores the scan type and, only when the tab
 * differs from the fragment's last one, reports the chosen camera function. On every call it drops
 * the photos captured so far and may show the guide dialog.
 */
package app.scan.preview

import android.view.View
import com.obrilix.counterking.ixrozo.scranner.ScannerPreviewPageManager
import com.obrilix.counterking.ixrozo.scranner.preview.CameraPreviewFragmentView
import com.obrilix.counterking.ixrozo.widget.PowerCameraIndicator
import com.obrilix.counterking.identify.base.report.ReporterHelper
import com.obrilix.counterking.identify.main.report.CameraScanFunction

internal class CameraIndicatorSelectListener (
    private val fragment: CameraPreviewFragmentView,
    private val indicator: PowerCameraIndicator
)
    : PowerCameraIndicator.OnSelectedChangedListener {
    override fun onSelectedChanged(index: Int) {
        // Scan types are one-based, so tab 0 becomes scanType 1 and tab 3 becomes 4; this is set
        // even when the same tab is picked again.
        ScannerPreviewPageManager.scanType = index + 1
        if (fragment.selectedTabIndex == index) {
            // dup check
        } else {
            fragment.selectedTabIndex = index
            // Indices 0 to 3 map to the four known functions, and any other value reports UNKNOWN.
            val function = when (indicator.currentIndex) {
                0 -> CameraScanFunction.OCR
                1 -> CameraScanFunction.DOCUMENTS_SCAN
                2 -> CameraScanFunction.EXCEL_SCAN
                3 -> CameraScanFunction.ID_SCAN
                else -> CameraScanFunction.UNKNOWN
            }
            ReporterHelper.report(
                "click",
                "camera_function",
                function.value,
                ReporterHelper.Type.UM
            )
        }
        fragment.capturedPhotos.clear()

        val resultGroup = fragment.binding?.resultGroup
        if (resultGroup != null && resultGroup.visibility != View.INVISIBLE) {
            fragment.showGuideDialog(false)
        }
    }
}
