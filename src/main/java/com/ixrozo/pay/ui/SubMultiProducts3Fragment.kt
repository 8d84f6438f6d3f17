/*
 * Runs a subscription page that lists products vertically, rotates a banner, shows a countdown for
 * the selected product and builds clickable agreement text under the pay button. The base
 * fragment's hooks (onFetchDataSuccess, onFetchDataFailed, onProductSelectChanged) hide the host
 * activity's loading state, ask PaySdkManager for a timer tag and refresh the agreement text.
 * Countdowns live in countDownTimers, keyed by that tag, and write through the nullable binding,
 * so late callbacks do nothing once the view is gone. Login goes through LoginManager. On success
 * the user is queried, and the activity either finishes for an existing VIP or carries on with
 * payment.
 */
package com.ixrozo.pay.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.subscribe.PaySdkManager
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.utils.CountDownTimeUtils
import com.base.subscribe.utils.MyCountDownTimer
import com.ixrozo.pay.PayHelper
import com.ixrozo.pay.R
import com.ixrozo.pay.adapter.SubPageProductAdapter3
import com.ixrozo.pay.adapter.SubpageBannerAdapter
import com.ixrozo.pay.databinding.FragmentSubMultiProducts3LayoutBinding
import com.ixrozo.pay.dialog.SubProtocolDialog
import com.ixrozo.pay.dialog.SubSuccessDialog
import com.ixrozo.pay.login.LoginManager
import com.ixrozo.pay.login.SimpleLoginCallback
import com.ixrozo.pay.manager.AppPayChannelManager
import com.ixrozo.pay.report.PayReporter
import com.ixrozo.pay.utils.LinkSpan
import com.ixrozo.pay.utils.NumberUtils
import com.ixrozo.pay.utils.ProductAdapterUtils
import com.ixrozo.pay.utils.UiUtils
import com.jywell.phonelogin.PhoneLoginHelper
import com.lib.banner.BannerDriver
import com.talmevan.kitcommon.manager.KitCommManager
import com.talmevan.kitcommon.utils.UiRunner
import com.talmevan.kitcommon.utils.showToast
import com.tools.pay.LoginListener
import com.tools.pay.entity.User
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

/**
 * The page uses local SKU data under the page key "page1". The nested callback classes keep only a
 * fragment reference and read its binding on every call, so after onDestroyView they stop writing
 * to views.
 */
class SubMultiProducts3Fragment : SubBaseCustomFragment() {

    private var _binding: FragmentSubMultiProducts3LayoutBinding? = null
    private val binding get() = _binding
    /**
     * Holds one timer per timer tag. CountDownAction cancels every entry before it starts a new
     * one, so at most one countdown runs at a time, although cancelled entries stay in the map.
     */
    private val countDownTimers = ConcurrentHashMap<String, MyCountDownTimer>()
    companion object {
        const val TOKEN = 0
    }

    override fun onBindPage(): String {
        return "page1"
    }

    override fun isUseLocalData(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes zero to the base class before any view exists.
        setCloseDownTime(0L)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentSubMultiProducts3LayoutBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown stops with the views it writes to; a new view's data load starts it again.
        countDownTimers.values.forEach { it.cancel() }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentActivity = activity
        // The loading state is shown only while no local product data exists yet for this page
        // key. hideSubLoading reverses it once the fetch succeeds or fails.
        if (!SkuDataHolder.isLocalMultiHadData(onBindPage())) {
            if (fragmentActivity is SubMultiProductsActivity) {
                fragmentActivity.runOnUiThread {
                    fragmentActivity.updateUI(PageLoading)
                }
            }
        }

        PayReporter.reportSubPageShow("PLAN3")
        // Ties the banner's autoscroll to this fragment's lifecycle and drives the dots indicator.
        binding?.subPageBannerView?.apply {
            this.adapter = SubpageBannerAdapter(PlanPageEnum.PLAN_THREE)
            val bannerDriver = BannerDriver(this)
            bannerDriver.setIndicator(binding?.subPageDotsIndicator)
            bannerDriver.bindLifecycle(this@SubMultiProducts3Fragment)
            bannerDriver.start()
        }
        // For pay channel 1, the pay button's first drawable is replaced and sized to a 28.67 dp
        // square, and postInvalidate redraws it at the new size.
        if (AppPayChannelManager.getPayChannel() == 1) {
            //自定义支付图标
            val payDrawable: Drawable = KitCommManager.getAppContext().resources.getDrawable(
                R.drawable.icon_white_pay_alipay
            )
            val iconWidth = UiUtils.dp2px(KitCommManager.getAppContext(), 28.67f)
            //重置图标宽高
            binding?.subBtPay?.apply {
                drawables[0] = payDrawable
                drawableWidths[0] = iconWidth
                drawableHeights[0] = iconWidth
                postInvalidate()
            }
        }

    }

    override fun payChanelConfig(): PayChanelConfig {
        val payChannel = AppPayChannelManager.getPayChannel()
        // Offers only the single channel reported by AppPayChannelManager.
        return PayChanelConfig(listOf(payChannel))
    }

    /**
     * Posts to the UI thread so it can be called from any callback. It does nothing when the
     * fragment is detached or hosted by another activity type.
     */
    fun hideSubLoading() {
        val fragmentActivity = activity
        if (fragmentActivity is SubMultiProductsActivity) {
            fragmentActivity.runOnUiThread {
                fragmentActivity.updateUI(PageNormal)
            }
        }
    }

    override fun onFetchDataSuccess() {
        hideSubLoading()
        // Starts the countdown for the product already selected when data arrives. Later
        // selections go through onProductSelectChanged.
        curSelectedProduct?.apply {
            PaySdkManager.getTimerTag(sku, onBindPage(), CountDownAction(this,this@SubMultiProducts3Fragment))
        }
        ProductAdapterUtils.pulse(binding?.subBtPay)
        updateProtocolText()
    }

    override fun onFetchDataFailed() {
        hideSubLoading()
    }

    override fun onProductSelectChanged(product: ProductEntity, position: Int) {
        // PaySdkManager resolves a timer tag for this SKU on this page and passes it to
        // CountDownAction, which restarts the countdown for the new product.
        PaySdkManager.getTimerTag(
            product.sku,
            onBindPage(),
            CountDownAction(product, this@SubMultiProducts3Fragment)
        )
        updateProtocolText()
    }

    private class CountDownAction(
        private val product: ProductEntity,
        private val fragment: SubMultiProducts3Fragment,
    ) : Function1<String, Unit> {
        override fun invoke(skuTag: String) {
            Objects.toString(product.sku)
            // A missing external block or interval counts as 0, which hides the clock instead of
            // starting a timer.
            val interval = product.external?.interval?:0
            if (interval == 0) {
                fragment.binding?.clock?.visibility = View.INVISIBLE
            } else {
                fragment.countDownTimers[skuTag]?.cancel()
                // The remaining time is looked up from ProductDownTimeManager by tag and interval,
                // not taken directly from the interval.
                val allRemainderTime = ProductDownTimeManager.getAllRemainderTime(
                    skuTag, interval
                )
                val timer = MyCountDownTimer(allRemainderTime)
                // Every stored timer is cancelled before the new one is stored and started.
                fragment.countDownTimers.values.forEach { it?.cancel() }
                fragment.countDownTimers[skuTag] = timer
                timer.start(CountDownCallback(fragment))
            }
        }
    }

    private class CountDownCallback(
        private val fragment: SubMultiProducts3Fragment
    ) : MyCountDownTimer.DefaultTimerCallBack() {
        /**
         * Makes the clock visible again, because CountDownAction may have hidden it for a product
         * with a zero interval.
         */
        override fun onStart(tickTime: Long) {
            super.onStart(tickTime)
            fragment.binding?.clock?.run {
                visibility = View.VISIBLE
            }
            // Index 0 fills the hours view, 1 the minutes and 2 the seconds, for both the first
            // value and each tick.
            val arrays = CountDownTimeUtils.getCountDownTime(tickTime)
            fragment.binding?.hours?.text = arrays[0]
            fragment.binding?.mins?.text = arrays[1]
            fragment.binding?.secs?.text = arrays[2]
        }

        override fun onTick(tickTime: Long) {
            val arrays = CountDownTimeUtils.getCountDownTime(tickTime)
            fragment.binding?.hours?.text = arrays[0]
            fragment.binding?.mins?.text = arrays[1]
            fragment.binding?.secs?.text = arrays[2]
        }

        override fun onFinish() {
            // The clock is not hidden here, so it keeps the last values written by onTick.
            UiRunner.runOnUi {
                //倒计时结束后的自定义逻辑
            }
        }
    }

    override fun onLogin() {
        val activity = activity ?: return
        // Whether the login page's bottom button is shown follows the SDK's support check.
        if (PaySdkManager.isSupportHuaweiPay()) {
            LoginManager.setBottomButtonShow(true)
        } else {
            LoginManager.setBottomButtonShow(false)
        }
        LoginManager.startLogin(activity, OnLoginCallback(this, activity))
    }

    private class OnLoginCallback(
        private val fragment: SubMultiProducts3Fragment,
        private val activity: FragmentActivity
    ) : SimpleLoginCallback() {
        /**
         * Remembers the type picked before an SMS login so that onLoginSuccess can report the
         * combined path.
         */
        private var lastLoginType = ""

        override fun onLoginHuaweiLogin(loginType: String) {
            val fragmentActivity = fragment.activity ?: return
            // Closes the phone login page and shows the loading state before the SDK login.
            // HuaweiLoginListener hides it again on success or error.
            PhoneLoginHelper.closeLoginPage()
            if (fragmentActivity is SubMultiProductsActivity) {
                fragmentActivity.runOnUiThread {
                    fragmentActivity.updateUI(PageLoading)
                }
            }
            PaySdkManager.loginHuaWei(
                fragmentActivity,
                HuaweiLoginListener(fragment, fragmentActivity)
            )
        }

        override fun onLoginTypeSelected(loginType: String) {
            lastLoginType = loginType

            if (loginType == "dire_open") {
                PayReporter.reportCodeLogin()
            }
        }

        override fun onLoginSuccess(loginType: String) {
            // Example: lastLoginType "dire_open" with loginType "sms_login" reports
            // "dire_open_sms_login". With no type picked, the report is "_sms_login". Other login
            // types are reported unchanged.
            var loginTypeReport = loginType
            if (loginType == "sms_login") {
                loginTypeReport = lastLoginType + "_" + loginType
            }
            // 打点：点击登录成功的时候
            PayReporter.reportLoginSuccess(loginTypeReport)
            // Runs in lifecycleScope, so the query stops if the fragment's lifecycle ends. A VIP
            // user gets a toast and the host activity finishes; any other result, including a null
            // user, continues to payment.
            fragment.lifecycleScope.launch {
                val user = PayHelper.queryUser()
                fragment.hideSubLoading()
                fragment.lifecycleScope.launch  {
                    if (user != null && user.isVip) {
                        // The toast is skipped when the fragment is detached, but the activity
                        // captured at login still finishes.
                        if (fragment.context != null) {
                            showToast(R.string.str_pay_already_vip)
                        }
                        activity.finish()
                    } else {
                        fragment.continuePayAfterLogin()
                    }
                }
            }
        }

        override fun onLoginFail(
            loginType: String,
            errorCode: String,
            errorDesc: String,
            message: String
        ) {
            super.onLoginFail(loginType, errorCode, errorDesc, message)

            // 打点：登录失败
            PayReporter.reportFail("$errorCode" + "_" + errorDesc)

            // One-key login failures get their own toast and skip the code mapping below. The
            // failure report above has already been sent.
            if (loginType == "one_key_login") {
                if (fragment.context != null) {
                    showToast(R.string.o_k_l_f_s_t_s_l)
                }
                return
            }
            // Joins errorCode and errorDesc with an underscore, e.g. "401" and "H4002" give
            // "401_H4002". Any pair not listed falls back to R.string.l_f.
            val errStr = errorCode + "_" + errorDesc
            val toastRes = when (errStr) {
                "-1_net_err" -> R.string.l_p_f

                "401_H4002" -> R.string.v_c_e

                "300_H3017" -> R.string.b_f

                else -> R.string.l_f
            }
            if (fragment.context != null) {
                showToast(toastRes)
            }
        }
    }

    private class HuaweiLoginListener(
        private val fragment: SubMultiProducts3Fragment,
        private val activity: FragmentActivity
    ) : LoginListener {
        override fun onStart() {
        }

        override fun onError(errorCode: Int, errorDesc: String, otherErrorDesc: String) {
            PayReporter.reportFail("$errorCode" + "_" + errorDesc)
            // Clears the loading state shown in onLoginHuaweiLogin.
            fragment.hideSubLoading()
            if (fragment.context != null) {
                showToast(R.string.l_f)
            }
        }

        override fun onSuccess(user: User?) {
            PayReporter.reportLoginSuccess("huawei")
            // Passes the user, possibly null, to saveUser before the VIP check. A null user is
            // treated as non-VIP and continues to payment.
            PayHelper.localConfig.saveUser(user)
            fragment.hideSubLoading()
            fragment.lifecycleScope.launch {
                if (user != null && user.isVip) {
                    if (fragment.context != null) {
                        showToast(R.string.str_pay_already_vip)
                    }
                    activity.finish()
                } else {
                    fragment.continuePayAfterLogin()
                }
            }
        }
    }

    override fun setRecyclerViewLayoutManager() {
        mRecyclerView?.let {
            // Lists products vertically, top to bottom.
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog {
        // The dialog is built with whichever product is selected when it is requested.
        return SubProtocolDialog(curSelectedProduct)
    }

    override fun createSubAdapter(): SubBaseProductAdapter {
        return SubPageProductAdapter3(onBindPage())
    }

    override fun createExitRetainDialog(): SubBaseRetainDialog? {
        // No retain dialog is offered on exit.
        return null
    }

    override fun createSubSuccessDialog(): SubBasePaySuccessDialog? {
        return SubSuccessDialog()
    }

    /**
     * Runs after each successful fetch and each selection change. It returns early when there is
     * no view or no selected product.
     */
    private fun updateProtocolText() {
        val protocol = binding?.tvProtocol?:return
        val product = curSelectedProduct?:return
        //TODO 不同文案的超链取色一定要注意这里
        val vipServiceString = getString(R.string.pay_str_app_protocol_vip_service)
        val autoUpdateString = getString(R.string.pay_str_app_protocol_renewal)
        // For subscriptions, the template is filled with both link labels, the formatted subscribe
        // price and the renewal period. Each label is then made a link at its first occurrence in
        // the result.
        if (product.isSubProduct) {
            val currency = NumberUtils.formatPrice(product.sku.subscribePrice.toString())
            val period =product.renewalPeriod

            val protocolRes = getString(R.string.pay_srt_bottom_protocol_renewal,vipServiceString,autoUpdateString,currency,period)
            val spanStr = SpannableString(protocolRes)
            spanStr.setSpan(ProServiceSpan(ContextCompat.getColor(protocol.context, R.color.pay_color_FF056F)),
                protocolRes.indexOf(vipServiceString, 0),protocolRes.indexOf(vipServiceString, 0) + vipServiceString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanStr.setSpan(ProRenewalSpan(ContextCompat.getColor(protocol.context, R.color.pay_color_FF056F)), protocolRes.indexOf(autoUpdateString, 0), protocolRes.indexOf(autoUpdateString, 0) + autoUpdateString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod lets the spans receive taps, and highlightColor is the color
            // drawn while a link is pressed.
            protocol.highlightColor = ContextCompat.getColor(protocol.context, R.color.colorTranslate)
            protocol.text = spanStr
            protocol.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // One-time products get only the service link, and the text is centered. The
            // subscription branch leaves gravity as it finds it.
            val protocolRes = getString(R.string.pay_str_bottom_protocol_once, vipServiceString)
            val spanStr = SpannableString(protocolRes)
            spanStr.setSpan(
                ProServiceOnceSpan(ContextCompat.getColor(protocol.context, R.color.pay_color_FF056F)),
                protocolRes.indexOf(vipServiceString, 0),
                protocolRes.indexOf(vipServiceString, 0) + vipServiceString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            protocol.highlightColor = ContextCompat.getColor(protocol.context, R.color.colorTranslate)
            protocol.text = spanStr
            protocol.gravity = Gravity.CENTER
            protocol.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Tapping runs the callback registered on PayHelper, if any. When none is set, the tap does
     * nothing.
     */
    private class ProServiceSpan(color: Int) : LinkSpan(color){
        override fun onClick(widget: View) {
            PayHelper.vipServiceProtocolCallback?.invoke()
        }
    }

    /**
     * Opens the renewal agreement through PayHelper's callback when one is registered.
     */
    private class ProRenewalSpan(color: Int) : LinkSpan(color){
        override fun onClick(widget: View) {
            PayHelper.renewalProtocolCallback?.invoke()
        }
    }

    /**
     * Used for the one-time text and runs the same service callback as ProServiceSpan.
     */
    private class ProServiceOnceSpan(color: Int) : LinkSpan(color){
        override fun onClick(widget: View) {
            PayHelper.vipServiceProtocolCallback?.invoke()
        }
    }

}
