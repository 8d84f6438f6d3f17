package com.obrilix.counterking

import android.app.Application
import com.ixrozo.pay.PayHelper
import com.obrilix.counterking.identify.base.report.ReporterHelper

/**
 * Starts the SDKs once the user has accepted the privacy terms.
 */
class AppSDKInitializer(private val app: Application) {

    fun initSdks() {
        // Pay events go to the analytics reporter.
        PayHelper.trackCallback = { event, key, value, _ -> ReporterHelper.report(event, key, value) }
        // The paywall's agreement links.
        PayHelper.vipServiceProtocolCallback = { openUrl(app, R.string.cjjsw_app_url_vip_service) }
        PayHelper.renewalProtocolCallback = { openUrl(app, R.string.cjjsw_app_url_auto_renew) }
    }

    /** The OCR service token, fetched on first use. */
    object ACCESS_TOKEN {
        var accessToken: String = ""
    }
}
