/*
 * Replacement for the banner library (com.lib.banner): turns a banner's pages on by themselves while
 * the bound lifecycle is resumed, and keeps its dot indicator in step.
 */
package com.lib.banner

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.lib.banner.indictor.BaseBannerIndicator
import com.lib.banner.indictor.PagerMediator

class BannerDriver(private val viewPager: ViewPager2) : DefaultLifecycleObserver {
    private val adapter = viewPager.adapter as BannerAdapter
    private val mediator = PagerMediator(viewPager, adapter)
    var interval = 3000L
    private var running = false
    private val next = Runnable {
        viewPager.currentItem = viewPager.currentItem + 1
        schedule()
    }

    init {
        if (adapter.getRealCount() > 1) viewPager.setCurrentItem(adapter.startPosition(), false)
    }

    fun setIndicator(indicator: BaseBannerIndicator?) {
        indicator ?: return
        indicator.pager = mediator
        indicator.refreshDots()
    }

    fun bindLifecycle(owner: LifecycleOwner) = owner.lifecycle.addObserver(this)

    fun start() {
        running = adapter.getRealCount() > 1
        schedule()
    }

    fun stop() {
        running = false
        viewPager.removeCallbacks(next)
    }

    private fun schedule() {
        viewPager.removeCallbacks(next)
        if (running) viewPager.postDelayed(next, interval)
    }

    override fun onResume(owner: LifecycleOwner) = schedule()

    override fun onPause(owner: LifecycleOwner) {
        viewPager.removeCallbacks(next)
    }

    override fun onDestroy(owner: LifecycleOwner) = stop()
}
