/*
 * Shows a subscription purchase page for the page key "page1". The page uses local product data
 * and gets its pay channel from AppPayChannelManager. When the base class reports a successful
 * fetch, the fragment clears the host activity's loading state and pulses the pay button. It then
 * starts an offer countdown and builds the agreement text, both from the first product only.
 * Product taps and the pay button both go to clickPay. onLogin routes a successful login into
 * continuePayAfterLogin, or finishes the activity when the user is already VIP. The binding and
 * countDownTimers are shared by these paths, and both are cleared in onDestroyView.
 */
package com.ixrozo.pay.ui

import android.graphics.Rect
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.base.subscribe.widget.VerticalImageSpan
import com.ixrozo.pay.PayHelper
import com.ixrozo.pay.R
import com.ixrozo.pay.adapter.SubPageProductAdapter2
import com.ixrozo.pay.adapter.SubPageVipFeatureAdapter
import com.ixrozo.pay.adapter.SubpageBannerAdapter
import com.ixrozo.pay.base.PayLocalConfig
import com.ixrozo.pay.databinding.FragmentSubMultiProducts2LayoutBinding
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
import com.ixrozo.pay.utils.ProductAdapterUtils
import com.ixrozo.pay.utils.UiUtils
import com.bumptech.glide.Glide
import com.jywell.phonelogin.PhoneLoginHelper
import com.lib.banner.BannerDriver
import com.talmevan.kitcommon.manager.KitCommManager
import com.talmevan.kitcommon.utils.UiRunner
import com.talmevan.kitcommon.utils.showToast
import com.tools.pay.LoginListener
import com.tools.pay.entity.User
import kotlinx.coroutines.launch

class SubMultiProducts2Fragment:SubBaseCustomFragment() {

    companion object{
        /**
         * Fallback interval used when a product carries no external interval; zero means no
         * countdown is shown.
         */
        @JvmField
        val defaultCode = 0
    }


    /**
     * Non-null only between onCreateView and onDestroyView; every later access uses ?. so timer
     * and login callbacks that arrive after the view is gone change nothing.
     */
    private var binding: FragmentSubMultiProducts2LayoutBinding? = null


    // 让用户确认该订阅
    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog? {
        // Built from whichever product is selected at the moment the dialog is created.
        return SubProtocolDialog(curSelectedProduct)
    }

    override fun createSubAdapter(): SubBaseProductAdapter {
        // Each product item tap goes straight to clickPay with that item; the adapter's second
        // callback argument is ignored.
        return SubPageProductAdapter2 { item, _ ->
            clickPay(item)
        }
    }

    override fun createSubSuccessDialog(): SubBasePaySuccessDialog {
        return SubSuccessDialog()
    }

    override fun getPayChannel(): Int {
        return AppPayChannelManager.getPayChannel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the value is in place before any view or data load begins.
        setCloseDownTime(0L)
    }




    /**
     * Acts only when the host is a SubMultiProductsActivity; with no activity or another host it
     * does nothing. runOnUiThread lets login callbacks call it from any thread, and it runs at
     * once when already on the main thread.
     */
    private fun hideActivityLoading(){
        val subActivity = activity
        if (subActivity is SubMultiProductsActivity){
            subActivity.runOnUiThread { subActivity.updateUI(PageNormal) }
        }
    }

    /**
     * With an empty product list only the loading state and the button pulse happen; a null
     * btnText keeps the layout's own button label.
     */
    override fun onFetchDataSuccess() {
        hideActivityLoading()// 取消loading
        // 价格数据填充完成后
        ProductAdapterUtils.pulse(binding?.subPayBtn)
        // 第一个产品，显示信息
        mProducts.firstOrNull()?.let {
            updateCountDownTime(it)
            updateProtocol(it)
            
            // 更新按钮文案
            val buttonText = it.external?.btnText
            if (buttonText != null) {
                binding?.subPayBtn?.text = buttonText
            }
        }
    }

    override fun onFetchDataFailed() {
        hideActivityLoading()// 取消loading
    }

    /**
     * Left empty, so the countdown, agreement text and button label stay as set from the first
     * product.
     */
    override fun onProductSelectChanged(product: ProductEntity, pos: Int) {

    }

    /**
     * 登录
     */
    override fun onLogin() {
        // Kept so the anonymous callbacks below can reach the fragment, since this inside them
        // means the callback object.
        val fragment = this@SubMultiProducts2Fragment
        val subActivity = activity
        if (subActivity != null) {
            // The extra bottom login button is shown only when Huawei pay is supported.
            LoginManager.setBottomButtonShow(PaySdkManager.isSupportHuaweiPay())
            LoginManager.startLogin(subActivity, object : SimpleLoginCallback() {

                // Closes the phone login page and puts the host activity into its loading state,
                // then starts the Huawei login; both outcomes below clear that loading state
                // again.
                override fun onLoginHuaweiLogin(type: String) {
                    // 点击华为快捷登录
                    fragment.activity?.let { activity ->
                        PhoneLoginHelper.closeLoginPage()
                        val loadingActivity = fragment.activity
                        if (loadingActivity is SubMultiProductsActivity) {
                                            loadingActivity.runOnUiThread { loadingActivity.updateUI(PageLoading) }
                        }
                        PaySdkManager.loginHuaWei(activity, object : LoginListener {
                            override fun onError(code: Int, messageInfo: String, message: String) {
                                // Reported as code and messageInfo joined by an underscore; the
                                // toast appears only while the fragment is attached.
                                PayReporter.reportFail("${code}_${messageInfo}")
                                hideActivityLoading()
                                if (fragment.context != null){
                                    R.string.l_f.showToast()
                                }
                            }

                            override fun onStart() {

                            }

                            // The user is saved even if null, and a null user counts as not VIP,
                            // so payment continues. The activity finished in the VIP case is the
                            // one captured when the Huawei button was tapped.
                            override fun onSuccess(user: User?) {
                                PayReporter.reportLoginSuccess("huawei")
                                PayLocalConfig.saveUser(user)
                                hideActivityLoading()// 取消loading
                                // 判断是否已是VIP
                                fragment.lifecycleScope.launch {
                                    if (user != null && user.isVip){
                                        // 已经是vip，不拉起订阅
                                        if (fragment.context != null){
                                            R.string.str_pay_already_vip.showToast()
                                        }
                                        activity.finish()
                                    }else{
                                        // 拉起订阅
                                        continuePayAfterLogin()
                                    }
                                }
                            }
                        })
                    }
                }

                // Remembers the last login type picked so an SMS login can be reported together
                // with the entry that led to it.
                private var loginType = ""

                override fun onLoginTypeSelected(type: String) {
                    loginType = type

                    // 点击其它登录时上报
                    if (type == "dire_open"){
                        PayReporter.reportCodeLogin()
                    }
                }

                // 登录完成
                override fun onLoginSuccess(type: String) {
                    // For example, with loginType "dire_open" and type "sms_login", the reported
                    // name is "dire_open_sms_login"; every other type is reported unchanged.
                    val reportedType = if (type == "sms_login") loginType + "_" + type else type

                    PayReporter.reportLoginSuccess(reportedType)

                    fragment.lifecycleScope.launch {
                        // The user is fetched again after login rather than taken from the
                        // callback. Because this runs in lifecycleScope, it is cancelled if the
                        // fragment is destroyed first.
                        val user = PayHelper.queryUser()
                        hideActivityLoading()// 取消loading

                        // 判断是否已是VIP
                        fragment.lifecycleScope.launch {
                            if (user != null && user.isVip){
                                // 已经是vip，不拉起订阅
                                if (fragment.context != null){
                                    R.string.str_pay_already_vip.showToast()
                                }
                                subActivity.finish()
                            }else{
                                // 拉起订阅
                                continuePayAfterLogin()
                            }
                        }
                    }
                }

                // type：运营商一键登录为 one_key_login
                override fun onLoginFail(type: String, code: String, reason: String, msg: String) {
                    // A one-key login failure shows its own toast and returns before the code
                    // mapping below.
                    super.onLoginFail(type, code, reason, msg)
                    PayReporter.reportFail("${code}_${reason}")
                    if (type == "one_key_login") {
                        if(fragment.context != null){
                            R.string.o_k_l_f_s_t_s_l.showToast()
                        }

                        return
                    }
                    // 不同的error code，提示不一样
                    val key = "${code}_${reason}"
                    val messageRes = when(key){
                        "300_H3017"->{
                            R.string.b_f
                        }
                        "401_H4002"->{
                            R.string.v_c_e
                        }
                        "-1_net_err"->{
                            R.string.l_p_f
                        }
                        else ->{
                            R.string.l_f
                        }
                    }
                    if (fragment.context != null){
                        messageRes.showToast()
                    }
                }
            })
        }
    }

    /**
     * Timers keyed by the tag from PaySdkManager. Starting a new one cancels every entry, so at
     * most one keeps running; onDestroyView cancels them all too.
     */
    private val countDownTimers = HashMap<String?, MyCountDownTimer?>()
    private fun updateCountDownTime(curProduct: ProductEntity) {
        // The tag is resolved from the product's sku and the page key from onBindPage, and the
        // countdown is set up inside that callback.
        PaySdkManager.getTimerTag(curProduct.sku, onBindPage()) { timerTag ->
            // 倒计时
            val downTime = curProduct.external?.interval ?:defaultCode
            // A zero or missing interval hides the text while keeping its space, and returns
            // without touching timers already in the map.
            if (downTime == 0) {
                binding?.subRealScript?.visibility = View.INVISIBLE
                return@getTimerTag
            }
            countDownTimers[timerTag]?.cancel()


            // The duration comes from ProductDownTimeManager for this tag and interval, not from
            // the raw interval alone.
            val timer = MyCountDownTimer(
                ProductDownTimeManager.getAllRemainderTime(
                    timerTag,
                    downTime
                )
            )

            // 取消其他定时器
            for (countDownTimer in countDownTimers.values) {
                countDownTimer?.cancel()
            }
            countDownTimers[timerTag] = timer
            timer.start(object : MyCountDownTimer.DefaultTimerCallBack() {
                override fun onTick(currentTime: Long) {
                    // Skips the update once detached. Only the first three parts from
                    // getCountDownTime are shown; for parts a, b, c, d the text reads a:b:c
                    // followed by the closing suffix string.
                    val context = context ?: return
                    val countDownTime = CountDownTimeUtils.getCountDownTime(
                        currentTime
                    )
                    binding?.subRealScript?.text =
                        (countDownTime.take(3).joinToString(":")
                            + context.getString(R.string.plan2_countdown_close))
                }

                // Makes the text visible and fills it with the first value right away, so it is
                // not blank until the first tick.
                override fun onStart(firstMillisecond: Long) {
                    super.onStart(firstMillisecond)
                    val context = context ?: return

                    binding?.subRealScript?.visibility = View.VISIBLE

                    val countDownTime =
                        CountDownTimeUtils.getCountDownTime(firstMillisecond)
                    binding?.subRealScript?.text = (countDownTime.take(3)
                        .joinToString(":")
                        + context.getString(R.string.plan2_countdown_close))
                }

                override fun onFinish() {
                    // The offer is over: its "ends in" line goes, on the UI thread.
                    UiRunner.runOnUi { binding?.subRealScript?.visibility = View.INVISIBLE }
                }
            })
        }
    }


    /**
     * Builds the agreement line with tappable links. A subscription product gets the service and
     * renewal links, the price and the renewal period, plus a help icon; any other product gets
     * only the service link, centred. Each link's range is found with indexOf, so it covers the
     * first place its label appears in the formatted string.
     */
    private fun updateProtocol(curProduct: ProductEntity){
        val tvProtocol = binding?.tvProtocol ?: return
        val vipService = getString(R.string.pay_str_app_protocol_vip_service)
        val renewal = getString(R.string.pay_str_app_protocol_renewal)

        if (curProduct.isSubProduct()){
            // The subscribe price is formatted by NumberUtils from its string form before it goes
            // into the template.
            val price = NumberUtils.formatPrice((curProduct.sku.subscribePrice.toString()))
            val unit = curProduct.renewalPeriod
            val content = getString(R.string.pay_srt_bottom_protocol_renewal, vipService, renewal, price, unit)
            val builder = SpannableString(content)

            val vipServiceStart = content.indexOf(vipService, 0)
            val renewalStart = content.indexOf(renewal, 0)
            val linkColor = ContextCompat.getColor(tvProtocol.context, com.base.subscribe.R.color.color_FFB3B3B3)
            val vipServiceSpan: ClickableSpan = object : LinkSpan(linkColor) {
                override fun onClick(widget: View) {
                    PayHelper.vipServiceProtocolCallback?.invoke()
                }
            }
            val renewalSpan: ClickableSpan = object : LinkSpan(
                ContextCompat.getColor(tvProtocol.context, com.base.subscribe.R.color.color_FFB3B3B3)
            ) {
                override fun onClick(widget: View) {
                    PayHelper.renewalProtocolCallback?.invoke()
                }
            }
            // With no context the icon and the notice link are left out, and only the two text
            // links remain.
            val helpIconSpan = context?.resources?.getDrawable(R.drawable.ic_pay_help)?.let {
                VerticalImageSpan(it)
            }

            builder.setSpan(vipServiceSpan, vipServiceStart, vipServiceStart + vipService.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(renewalSpan, renewalStart, renewalStart + renewal.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (helpIconSpan != null) {
                // The image span covers the last character of the text, and the notice span below
                // covers that same character, so tapping the icon opens
                // PayAutoRenewalNoticeDialog.
                builder.setSpan(helpIconSpan, content.length -1, content.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                val noticeSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        PayAutoRenewalNoticeDialog(tvProtocol.context).show()
                    }
                }
                builder.setSpan(noticeSpan, builder.length -1, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }

            // LinkMovementMethod is what makes ClickableSpan taps fire on a TextView; the
            // highlight colour controls the background shown while a link is pressed.
            tvProtocol.highlightColor = ContextCompat.getColor(tvProtocol.context, R.color.colorTranslate)
            tvProtocol.text = builder
            tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        }else{
            val content = getString(R.string.pay_str_bottom_protocol_once, vipService)
            val builder = SpannableString(content)

            val vipServiceStart = content.indexOf(vipService, 0)
            val linkColor = ContextCompat.getColor(tvProtocol.context, com.base.subscribe.R.color.color_FFB3B3B3)
            val vipServiceSpan: ClickableSpan = object : LinkSpan(linkColor) {
                override fun onClick(widget: View) {
                    PayHelper.vipServiceProtocolCallback?.invoke()
                }
            }
            builder.setSpan(vipServiceSpan, vipServiceStart, vipServiceStart + vipService.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvProtocol.highlightColor = ContextCompat.getColor(tvProtocol.context, R.color.colorTranslate)
            tvProtocol.text = builder
            tvProtocol.gravity = Gravity.CENTER
            tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Tells the base class to use local product data; onViewCreated checks SkuDataHolder for that
     * data under the same page key.
     */
    override fun isUseLocalData(): Boolean {
        return true
    }

    override fun onBindPage(): String {
        // This key must stay the same as the one passed to SkuDataHolder in onViewCreated, and it
        // is also used for the timer tag lookup.
        return "page1"
    }

    override fun createExitRetainDialog(): SubBaseRetainDialog? {
        return null
    }

    override fun payChanelConfig(): PayChanelConfig {
        val payChannel = AppPayChannelManager.getPayChannel()
        // Offers exactly one pay channel, the same one updatePayButtonStyle uses to pick the
        // button icon.
        return PayChanelConfig(listOf(payChannel))
    }


    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubMultiProducts2LayoutBinding.inflate(inflater, parent, false)
        // binding was assigned on the line above, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown stops with the views it writes to; a new view's data load starts it again.
        countDownTimers.values.forEach { it?.cancel() }
        // Dropping the binding turns later view writes from callbacks into no-ops through the ?.
        // chains.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 补齐loading操作
        val activity = activity
        // Loading is shown only when no local data exists yet for "page1"; onFetchDataSuccess and
        // onFetchDataFailed clear it.
        if (!SkuDataHolder.isLocalMultiHadData("page1") && activity is SubMultiProductsActivity){
            activity.runOnUiThread { activity.updateUI(PageLoading) }
        }

        PayReporter.reportSubPageShow("PLAN2")

        binding?.subPageIvTopBg?.let { Glide.with(it.context)
            .load(R.drawable.img_sub_page_top_bg)
            .into(it) }

        // 初始化Banner轮播
        binding?.subPageBannerView?.let {
            // The banner driver is tied to the fragment's lifecycle and uses the dots view as its
            // indicator.
            it.adapter =  SubpageBannerAdapter(PlanPageEnum.PLAN_ONE)
            val driver = BannerDriver(it)
            driver.setIndicator(binding?.subPageDotsIndicator)
            driver.bindLifecycle(this)
            driver.start()
        }

        // 初始化VIP特权列表
        binding?.subPageRvVipFeature?.let {
            // Vertical grid with five columns for the feature list from SubPageLocalDataManager.
            it.layoutManager = GridLayoutManager(it.context, 5, RecyclerView.VERTICAL, false)
            it.adapter = SubPageVipFeatureAdapter(SubPageLocalDataManager.vipFeatures)
        }

        // 根据支付渠道更新支付按钮样式
        updatePayButtonStyle()

        // 设置支付按钮点击事件
        binding?.subPayBtn?.setOnClickListener { clickPay(curSelectedProduct) }
    }

    /**
     * 根据支付渠道更新按钮样式
     */
    private fun updatePayButtonStyle() {
        // Only channel 1 replaces the button icon; every other channel keeps the layout's default
        // look.
        val payChannel = AppPayChannelManager.getPayChannel()
        // 当支付方式是 ZFB（1）时，设置支付宝图标
        if (payChannel == 1) {
            val resources = KitCommManager.getAppContext().resources
            val aliDrawable = resources.getDrawable(R.drawable.icon_white_pay_alipay)
            val subPayBtn = binding?.subPayBtn
            val indexDrawable = 0
            // Icon slot 0 gets the same 28.67dp for width and height, so it is drawn square;
            // postInvalidate then redraws the button.
            val vipWidth = UiUtils.dp2px(KitCommManager.getAppContext(), 28.67f)
            if (subPayBtn != null) {
                subPayBtn.drawables[indexDrawable] = aliDrawable
                subPayBtn.drawableWidths[indexDrawable] = vipWidth
                subPayBtn.drawableHeights[indexDrawable] = vipWidth

                subPayBtn.postInvalidate()
            }
        }
    }

    override fun setRecyclerViewLayoutManager() {
        // Products scroll horizontally; the decoration below sets the spacing from the item count
        // and position.
        mRecyclerView?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // 获取第index个item的偏移
        mRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val count = state.itemCount
                val index = parent.getChildAdapterPosition(view)

                // Uses the full screen width, not the width of the RecyclerView.
                val metrics = Resources.getSystem().displayMetrics
                val screenWidth = metrics.widthPixels
                // For example, with a 1080px screen and a 600px item, each side gets (1080 - 600)
                // / 2 = 240px.
                if (count == 1) {
                    // 只有一项时居中：左右各留一半的剩余宽度
                    val itemWidth = view.layoutParams.width
                    outRect.left = (screenWidth - itemWidth) / 2
                    outRect.right = (screenWidth - itemWidth) / 2
                } else {
                    // At density 3 the 16dp margin is 48px. The first item gets 48 left and 24
                    // right, middle items get 24 on each side, and the last gets 24 left and 48
                    // right. Neighbouring halves add up, so every gap between items is 48px, the
                    // same as the outer edges.
                    val margin = UiUtils.dp2px(requireContext(), 16f)
                    // 首项左侧、末项右侧留整边距，相邻项之间各留一半
                    outRect.left = if (index == 0) margin else margin / 2
                    outRect.right = if (index == count - 1) margin else margin / 2
                }
            }
        })
    }


}
