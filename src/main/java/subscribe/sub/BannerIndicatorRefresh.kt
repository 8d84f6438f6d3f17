package subscribe.sub

import banner.BannerIndicatorRunnable
import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator

class BannerIndicatorRefresh(val indicator: BaseBannerIndicator) : () -> Unit {
    override fun invoke() {
        // Posting runs the refresh later on the view's UI queue, not inline.
        indicator.post(BannerIndicatorRunnable(indicator, 0))
    }
}
