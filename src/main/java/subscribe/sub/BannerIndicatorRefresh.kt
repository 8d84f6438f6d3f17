/*
 * Defers a BannerIndicatorTask, built with this indicator and 0, through the indicator's post.
 */
package subscribe.sub

import app.banner.BannerIndicatorTask
import com.lib.banner.indictor.BaseBannerIndicator

class BannerIndicatorRefresh(val indicator: BaseBannerIndicator) : () -> Unit {
    override fun invoke() {
        indicator.post(BannerIndicatorTask(indicator, 0))
    }
}
