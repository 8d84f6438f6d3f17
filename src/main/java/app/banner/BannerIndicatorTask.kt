/*
 * Runs one deferred indicator update as a Runnable, and an integer action code picks the work.
 * Codes 0, 1 and any unknown code only refresh the dots. Code 2 first sizes the dot list to the
 * pager adapter's real count. It then recolors and resizes the dots, swaps in a fresh page-change
 * callback on the mediator's ViewPager and syncs the dots to the current item.
 */
package app.banner

import com.lib.banner.indictor.BannerIndicator
import com.lib.banner.indictor.BaseBannerIndicator
import com.lib.banner.indictor.PageChangeListenerAdapter
import com.lib.banner.indictor.PageChangedListenerHelper
import com.lib.banner.indictor.PagerMediator

class BannerIndicatorTask(private val indicator: BaseBannerIndicator,
                          private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                indicator.refreshDots()
            }
            1 -> {
                indicator.refreshDots()
            }

            2 -> {
                val dots = indicator.dots
                val dotViewSize = dots.size
                val pagerAdapterItemCount = (indicator.pager as PagerMediator).adapter.getRealCount()
                // Example: 3 dots and 5 real items add 2 dots, while 7 dots and 5 items remove the
                // last 2 dot views and list entries, so the views and the list stay in step.
                if(dotViewSize<pagerAdapterItemCount){
                    indicator.addDots((indicator.pager as PagerMediator).adapter.getRealCount() - dots.size)
                }else if(dotViewSize>pagerAdapterItemCount){
                    val offset = dotViewSize - pagerAdapterItemCount
                    for (i in 0 until offset){
                        val bannerIndicator = indicator as BannerIndicator
                        bannerIndicator.linearLayout.removeViewAt(bannerIndicator.linearLayout.childCount-1)
                        bannerIndicator.dots.removeAt(bannerIndicator.dots.size-1)
                    }
                }
                indicator.refreshDotsColors()
                for (v in dots) {
                    v.layoutParams.width = indicator.dotsSize.toInt()
                }
                if ((indicator.pager as PagerMediator).adapter.itemCount > 0) {
                    val mediator = indicator.pager as PagerMediator
                    val onPageChangeCallback = mediator.onPageChangeCallback
                    if (onPageChangeCallback != null) {
                        // Removing the old callback before registering a new one leaves a single
                        // adapter callback on the ViewPager, however often this task runs.
                        mediator.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
                    }
                    val helper = PageChangedListenerHelper(indicator as BannerIndicator)
                    mediator.onPageChangeCallback = PageChangeListenerAdapter(mediator.adapter, helper).also {
                        mediator.viewPager.registerOnPageChangeCallback(it)
                    }
                    // Scrolls the helper to the current item with zero offset, so the dots show
                    // the right page at once instead of waiting for the first swipe.
                    helper.onPageScrolled(0F, mediator.currentItem())
                }
            }
            else -> {
                indicator.refreshDots()
            }
        }
    }

}
