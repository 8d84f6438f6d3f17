/*
 * Turns a page pick on the page number widget into a page change on one of two activity views,
 * chosen by mode. Mode 0 treats the activity as the crop screen: it moves the pager and saves the
 * crop points of the page being left. Any other mode treats it as the cards screen and only moves
 * its pager.
 */
package app.scan

import androidx.recyclerview.widget.RecyclerView
import com.obrilix.counterking.ixrozo.scancards.CardCropActivityView
import com.obrilix.counterking.ixrozo.scancards.CardsActivityView
import com.obrilix.counterking.ixrozo.widget.PageNumberView
import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.log.LogHelper

internal class PageSwitchListener(
    private val activity: ActivityView,
    private val mode: Int
)
    : PageNumberView.Listener {
    override fun onPageSelected(curPos: Int, lastPos: Int) {
        when (mode) {
            0 -> {
                // Mode 0 must be paired with a CardCropActivityView, or this cast throws a
                // ClassCastException.
                val activityView = activity as CardCropActivityView
                LogHelper.d(activityView.tag, "curPos $curPos lastPos $lastPos")
                activityView.position = curPos
                activityView.mViewBinding.apply {
                    viewPager.setCurrentItem(curPos)
                    // The pager's first child is taken as its RecyclerView so the holder at
                    // lastPos, the page being left, can be found and its crop points saved.
                    val recycle = viewPager.getChildAt(0) as RecyclerView
                    val holder = recycle.findViewHolderForAdapterPosition(lastPos) as CardCropActivityView.CardsCropAdapter.CardsCropViewHolder
                    holder.saveCropPoints()
                }
            }
            else -> {
                val activityView = activity as CardsActivityView
                activityView.currentPage = curPos
                activityView.viewBinding.apply {
                    viewPager.setCurrentItem(curPos)
                }
            }
        }
    }
}
