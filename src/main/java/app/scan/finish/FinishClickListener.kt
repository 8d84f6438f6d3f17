/*
 * Closes the finish screen's activity on click. Mode 1 first posts EventEmptyMsg(1) on the default
 * EventBus so subscribers hear of it before the finish, while mode 0 and any other mode only
 * finish.
 */
package app.scan.finish

import android.view.View
import com.obrilix.counterking.ixrozo.eventbus.EventEmptyMsg
import com.obrilix.counterking.ixrozo.scranner.finish.OcrFinishActivityView
import org.greenrobot.eventbus.EventBus

internal class FinishClickListener(
    private val activity: OcrFinishActivityView,
    private val mode: Int
)
    : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.activity.finish()
            }
            1 -> {
                EventBus.getDefault().post(EventEmptyMsg(1))
                activity.activity.finish()
            }
            else -> {
                activity.activity.finish()
            }
        }
    }
}
