/*
 * Builds a subscription purchase page as a fragment on top of SubBaseCustomFragment, supplying the
 * page key "page1", a product adapter, the page's dialogs and a single pay channel. When no local
 * product data exists for the page, onViewCreated puts the host activity into its loading state.
 * It then fills the header image, two lifecycle-bound auto-scrolling pagers and a feature grid.
 * When products load or the selection changes, the renewal-info area and the clickable protocol
 * text are rebuilt from curSelectedProduct, and a finished fetch returns the activity to its
 * normal state. onLogin runs the login flow; afterwards it either closes the activity for a VIP
 * user or continues the purchase.
 */
package com.ixrozo.pay.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.base.subscribe.PaySdkManager
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.widget.VerticalImageSpan
import com.ixrozo.pay.PayHelper
import com.ixrozo.pay.R
import com.ixrozo.pay.adapter.SubPageGoodAdapter
import com.ixrozo.pay.adapter.SubPageProductAdapter
import com.ixrozo.pay.adapter.SubPageVipFeatureAdapter
import com.ixrozo.pay.adapter.SubpageBannerAdapter
import com.ixrozo.pay.databinding.FragmentSubMultiProductsLayoutBinding
import com.ixrozo.pay.dialog.PayAutoRenewalNoticeDialog
import com.ixrozo.pay.dialog.SubProtocolDialog
import com.ixrozo.pay.dialog.SubSuccessDialog
import com.ixrozo.pay.login.LoginManager
import com.ixrozo.pay.login.SimpleLoginCallback
import com.ixrozo.pay.manager.AppPayChannelManager
import com.ixrozo.pay.manager.SubPageLocalDataManager
import com.ixrozo.pay.report.PayReporter
import com.ixrozo.pay.utils.LinkSpan
import com.ixrozo.pay.utils.NumberUtils
import com.bumptech.glide.Glide
import com.jywell.phonelogin.PhoneLoginHelper
import com.lib.banner.BannerDriver
import com.talmevan.kitcommon.utils.showToast
import com.tools.pay.LoginListener
import com.tools.pay.entity.User
import kotlinx.coroutines.launch

class SubMultiProductsFragment : SubBaseCustomFragment() {

    /**
     * Assigned in onCreateView; every other use goes through a safe call or an early return, so
     * those methods do nothing while no binding is set.
     */
    private var binding: FragmentSubMultiProductsLayoutBinding? = null

    override fun isUseLocalData(): Boolean = true

    /**
     * The same key is handed to the product adapter and to SkuDataHolder's local-data check in
     * onViewCreated, so both look at the same page's data.
     */
    override fun onBindPage(): String {
        return "page1"
    }

    override fun createSubAdapter(): SubBaseProductAdapter {
        return SubPageProductAdapter(onBindPage());
    }

    override fun createSubSuccessDialog(): SubBasePaySuccessDialog? = SubSuccessDialog()

    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog? {
        // The dialog receives whatever curSelectedProduct holds at the moment this is called,
        // which may be null.
        return SubProtocolDialog(curSelectedProduct)
    }

    /**
     * Returning null means this page supplies no exit retain dialog.
     */
    override fun createExitRetainDialog(): SubBaseRetainDialog? {
        return null
    }

    override fun getPayChannel(): Int {
        return AppPayChannelManager.getPayChannel()
    }

    /**
     * The config lists exactly one channel, the same value getPayChannel returns.
     */
    override fun payChanelConfig(): PayChanelConfig {
        val payChannel: Int = AppPayChannelManager.getPayChannel()
        return PayChanelConfig(listOf(payChannel))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCloseDownTime(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubMultiProductsLayoutBinding.inflate(inflater, container, false)
        // binding was assigned on the previous line, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading state set here is replaced with PageNormal by refreshActivityUi once the
        // fetch succeeds or fails. If the activity is some other type, nothing is switched.
        if (!SkuDataHolder.isLocalMultiHadData(this.onBindPage())) {
            if (activity is SubMultiProductsActivity) {
                val activity = activity as SubMultiProductsActivity
                activity.runOnUiThread { activity.updateUI(PageLoading) }
            }
        }
        PayReporter.reportSubPageShow("PLAN1")
        binding?.subPageIvTopBg?.let {
            Glide.with(it.context).load(R.drawable.img_sub_page_top_bg).into(it)
        }
        binding?.subPageBannerView?.let {
            it.setAdapter(SubpageBannerAdapter(PlanPageEnum.PLAN_ONE))
            // Binding the driver to this fragment's lifecycle ties auto-scrolling to the fragment
            // rather than leaving it running on its own.
            BannerDriver(it).apply {
                setIndicator(binding?.subPageDotsIndicator)
                bindLifecycle(this@SubMultiProductsFragment)
                start()
            }
        }
        binding?.subPageRvVipFeature?.let {
            // Five columns, laid out vertically.
            it.layoutManager = GridLayoutManager(it.context, 5, GridLayoutManager.VERTICAL, false)
            it.adapter = SubPageVipFeatureAdapter(SubPageLocalDataManager.vipFeatures)
        }
        binding?.subPageIvVipCompare?.let {
            Glide.with(it.context).load(R.drawable.img_sub_vip_compare).into(it)
        }
        binding?.subPageVp2Good?.let {
            it.adapter = SubPageGoodAdapter(SubPageLocalDataManager.userGoods)
            BannerDriver(it).apply {
                setIndicator(binding?.subPageGoodIndicator)
                bindLifecycle(this@SubMultiProductsFragment)
                start()
            }
        }
    }

    override fun onProductSelectChanged(product: ProductEntity, index: Int) {
        binding?.subPageRenewalInfoArea?.let {
            // For example, a subscription product on pay channel 5 shows the area, while a
            // one-time product on channel 5, or a subscription on another channel, hides it.
            it.visibility =
                if (product.sku.payChannel == 5 && product.isSubProduct) View.VISIBLE else View.GONE
        }
        updateProtocol()
    }

    /**
     * Restores the activity's normal state first, then applies the same renewal-area rule as
     * onProductSelectChanged, this time reading curSelectedProduct.
     */
    override fun onFetchDataSuccess() {
        refreshActivityUi()
        binding?.subPageRenewalInfoArea?.let {
            val payChannelVisible =
                curSelectedProduct?.sku?.payChannel == 5
                        && curSelectedProduct?.isSubProduct == true
            it.visibility = if (payChannelVisible) View.VISIBLE else View.GONE
        }
        updateProtocol()
    }

    override fun onFetchDataFailed() {
        refreshActivityUi()
    }

    private fun updateProtocol() {
        val binding = binding ?: return
        val textView = binding.tvProtocol
        // With no selected product the method returns early, so the text view keeps its previous
        // content.
        val product = curSelectedProduct ?: return
        val vipService = getString(R.string.pay_str_app_protocol_vip_service)
        val renewal = getString(R.string.pay_str_app_protocol_renewal)
        if (product.isSubProduct) {
            val amount: String = NumberUtils.formatPrice(product.sku.subscribePrice.toString())
            val period: String = product.getRenewalPeriod()
            // The format string takes four arguments: the two link names, the formatted price and
            // the renewal period.
            val protocolText: String =
                getString(R.string.pay_srt_bottom_protocol_renewal, vipService, renewal, amount, period)
            val ssbContent = SpannableString(protocolText)
            // Each link covers the first occurrence of its name in the formatted text. The format
            // string must contain both names, or indexOf yields -1 and the span range is invalid.
            val serviceStart: Int = protocolText.indexOf(vipService, 0)
            val renewalStart = protocolText.indexOf(renewal, 0)
            val linkSpanService: LinkSpan = object : LinkSpan(
                ContextCompat.getColor(
                    textView.context, com.base.subscribe.R.color.color_FFB3B3B3
                )
            ) {
                override fun onClick(widget: View) {
                    PayHelper.vipServiceProtocolCallback?.invoke()
                }
            }
            val linkSpanRenewal: LinkSpan = object : LinkSpan(
                ContextCompat.getColor(
                    textView.context, com.base.subscribe.R.color.color_FFB3B3B3
                )
            ) {
                override fun onClick(widget: View) {
                    PayHelper.renewalProtocolCallback?.invoke()
                }
            }
            // The help icon and its click target are created only while the fragment has a
            // context; without one, the text still gets both links but no icon.
            var span: VerticalImageSpan? = null
            context?.let {
                val drawable = it.resources.getDrawable(R.drawable.ic_pay_help)
                span = VerticalImageSpan(drawable)
            }
            ssbContent.setSpan(
                linkSpanService,
                serviceStart,
                serviceStart + vipService.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssbContent.setSpan(
                linkSpanRenewal,
                renewalStart,
                renewalStart + renewal.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span?.let {
                // The icon span covers only the final character of the text. For a 40-character
                // text that is the range 39 to 40.
                ssbContent.setSpan(
                    it,
                    protocolText.length - 1,
                    protocolText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // A second span over the same final character opens the auto-renewal notice
                // dialog. ssbContent.length equals protocolText.length, so both spans cover the
                // same range.
                ssbContent.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        PayAutoRenewalNoticeDialog(textView.context).show()
                    }
                }, ssbContent.length - 1, ssbContent.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // This is the highlight color the text view uses while a link is pressed.
            textView.highlightColor = ContextCompat.getColor(
                textView.context,
                R.color.colorTranslate
            )
            textView.text = ssbContent
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
            // none of the onClick handlers would fire.
            textView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // A one-time product has no renewal terms, so only the service link is built and there
            // is no help icon.
            val protocolText = getString(
                R.string.pay_str_bottom_protocol_once,
                vipService,
            )
            val ssbContent = SpannableString(protocolText)
            val serviceStart = protocolText.indexOf(vipService)
            val textLink: LinkSpan = object : LinkSpan(
                ContextCompat.getColor(
                    textView.context,
                    com.base.subscribe.R.color.color_FFB3B3B3
                )
            ) {
                override fun onClick(widget: View) {
                    PayHelper.vipServiceProtocolCallback?.invoke()
                }
            }

            ssbContent.setSpan(
                textLink,
                serviceStart,
                serviceStart + vipService.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.highlightColor = ContextCompat.getColor(
                textView.context,
                R.color.colorTranslate
            )
            textView.text = ssbContent
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun refreshActivityUi() {
        // Does nothing unless the host is SubMultiProductsActivity; otherwise it posts the switch
        // to PageNormal onto the UI thread.
        if (activity !is SubMultiProductsActivity) return
        val activity = activity as SubMultiProductsActivity
        activity.runOnUiThread { activity.updateUI(PageNormal) }
    }

    override fun onLogin() {
        val fragmentActivity = activity ?: return
        // Shows the login page's bottom button only when PaySdkManager reports Huawei pay support.
        LoginManager.setBottomButtonShow(PaySdkManager.isSupportHuaweiPay())
        LoginManager.startLogin(fragmentActivity, object : SimpleLoginCallback() {
            // Login type reported when the login flow started; prefixed to SMS login reports
            var openType: String = ""

            override fun onLoginHuaweiLogin(type: String) {
                // Reads the fragment's activity when the callback runs and stops if the fragment
                // no longer has one.
                val activity = activity
                if (activity == null) return
                PhoneLoginHelper.closeLoginPage()
                if (getActivity() is SubMultiProductsActivity) {
                    val subMultiProductsActivity = getActivity() as SubMultiProductsActivity
                    // Shows the loading state while the Huawei login runs; both onSuccess and
                    // onError switch it back through refreshActivityUi.
                    subMultiProductsActivity.runOnUiThread { subMultiProductsActivity.updateUI(PageLoading) }
                }
                PaySdkManager.loginHuaWei(
                    activity,
                    object : LoginListener {
                        override fun onStart() {}
                        override fun onSuccess(user: User?) {
                            PayReporter.reportLoginSuccess("huawei")
                            // The returned user is saved before the VIP check, even when it is
                            // null.
                            PayHelper.localConfig.saveUser(user)
                            refreshActivityUi()
                            // The coroutine runs in the fragment's lifecycleScope, so it is
                            // cancelled if that lifecycle is destroyed first.
                            lifecycleScope.launch {
                                if (user != null && user.isVip) {
                                    if (getContext() != null) showToast(com.ixrozo.pay.R.string.str_pay_already_vip)
                                    activity.finish()
                                } else {
                                    continuePayAfterLogin()
                                }
                            }
                        }

                        override fun onError(errorCode: Int, messageInfo: String, message: String) {
                            // The failure is reported as code and info joined by an underscore,
                            // then the page is restored and a generic failure toast is shown if a
                            // context is still present.
                            PayReporter.reportFail("${errorCode}_$messageInfo")
                            refreshActivityUi()
                            if (getContext() != null) showToast(com.ixrozo.pay.R.string.l_f)
                        }
                    })
            }

            override fun onLoginTypeSelected(type: String) {
                // Stores the selected type so a later SMS login success can be reported with it.
                openType = type
                if (type == "dire_open") {
                    PayReporter.reportCodeLogin()
                }
            }

            override fun onLoginSuccess(type: String) {
                // For example, openType "dire_open" with type "sms_login" is reported as
                // "dire_open_sms_login"; any other type is reported unchanged.
                PayReporter.reportLoginSuccess(if (type == "sms_login") openType + "_" + type else type)
                lifecycleScope.launch {
                    // The user is queried fresh here instead of being taken from the callback, and
                    // the page is restored only after the query returns.
                    val user = PayHelper.queryUser()
                    refreshActivityUi()
                    lifecycleScope.launch {
                        // A VIP user gets a toast and the activity is closed; otherwise the
                        // purchase continues through continuePayAfterLogin.
                        if (user != null && user.isVip) {
                            if (getContext() != null) showToast(com.ixrozo.pay.R.string.str_pay_already_vip)
                            fragmentActivity.finish()
                        } else {
                            continuePayAfterLogin()
                        }
                    }
                }
            }

            override fun onLoginFail(
                type: String,
                code: String,
                reason: String,
                msg: String
            ) {
                super.onLoginFail(type, code, reason, msg)
                PayReporter.reportFail("${code}_$reason")
                // A one-key login failure always maps to one fixed message. For other types the
                // message is chosen by the key "code_reason": code "401" with reason "H4002" gives
                // "401_H4002", and any unlisted key falls back to R.string.l_f.
                val message = if (type == "one_key_login") {
                    R.string.o_k_l_f_s_t_s_l
                } else {
                    val key = "${code}_$reason"
                    when (key) {
                        "401_H4002" -> R.string.v_c_e
                        "-1_net_err" -> R.string.l_p_f
                        "300_H3017" -> R.string.b_f
                        else -> R.string.l_f
                    }
                }
                // The toast is skipped if the fragment no longer has a context.
                if (context != null) showToast(message)
            }
        })
    }
}
