/*
 * Drives a settings screen with a header for the stored user's avatar, nickname and VIP status, a
 * settings list, and the login, logout, deregistration and notification-permission flows behind
 * them. The header is refreshed from two paths. Each time the view reaches RESUMED it re-reads
 * local user and VIP data and asks IxrozoSettingVM for the subscription state. Results of
 * queryUserInfo, started by loadUserInfo after login, logout or deregistration, arrive on
 * actionFlow and redraw the same header. The notification switch is kept in step with the system
 * permission across resumes through lastNotifySwitch and a persisted config flag.
 */
package com.obrilix.counterking.ixrozo.setting

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.obrilix.counterking.ixrozo.dialog.OnlineCustomerDialog
import com.obrilix.counterking.ixrozo.utils.ScannerApplicationUtils
import com.obrilix.counterking.databinding.CjjswIxrozoFragmentSettingBinding
import com.obrilix.counterking.identify.base.config.AIIdentifyConfig
import com.obrilix.counterking.identify.base.report.ReporterHelper
import com.obrilix.counterking.identify.main.AboutActivity
import com.obrilix.counterking.identify.main.report.MainReporter
import com.obrilix.counterking.identify.main.settings.Item
import com.obrilix.counterking.identify.main.settings.RadioItem
import com.obrilix.counterking.identify.main.settings.SettingsAdapter
import com.obrilix.counterking.identify.main.settings.TextItem
import com.base.subscribe.UserManager
import com.ixrozo.pay.PayHelper
import com.ixrozo.pay.R
import com.ixrozo.pay.base.PayLocalConfig
import com.ixrozo.pay.base.ui.ConfirmDialog
import com.ixrozo.pay.login.LoginManager
import com.ixrozo.pay.login.SimpleLoginCallback
import com.ixrozo.pay.push.MessageUnReadManager
import com.ixrozo.pay.push.NotificationPermissionUtils
import com.ixrozo.pay.report.PayReporter
import com.ixrozo.pay.sub.SubRenewalManagerActivity
import com.ixrozo.pay.ui.LoadingProgressDialog
import com.ixrozo.pay.ui.LogoutDialog
import com.ixrozo.pay.ui.PayVipUserInfoActivity
import com.ixrozo.pay.utils.DateUtils
import com.ixrozo.pay.utils.NetworkUtil
import com.bumptech.glide.Glide
import com.jywell.phonelogin.PhoneLoginHelper
import com.talmevan.kitcommon.base.FragmentView
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.manager.KitCommManager
import com.talmevan.kitcommon.utils.ResourceUtil
import com.talmevan.kitcommon.utils.onSingleClick
import com.talmevan.kitcommon.utils.showToast
import com.tools.pay.LoginListener
import com.tools.pay.PayPush
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import com.tools.pay.platform.loginHuawei
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class IxrozoSettingFragmentView : FragmentView() {

    /**
     * Set by inflateBinding and cleared in onDestroy; every use in this class goes through a safe
     * call, so view updates made while it is null are dropped.
     */
    var binding: CjjswIxrozoFragmentSettingBinding? = null
    /**
     * Latest value from the view model's isOnSubscribe LiveData; the auto-renewal item reads it to
     * choose between opening the renewal manager and a toast, so it stays false until the first
     * query answers.
     */
    private var isSubscribed = false
    /**
     * Created by the first showLoading call that finds an activity and then reused; the Huawei
     * login and deregistration paths dismiss it.
     */
    private var loadingDialog: LoadingProgressDialog? = null
    private val tag = IxrozoSettingFragmentView::class.java.simpleName
    /**
     * Set when a login is started from the header, even if the network check then stops it; the
     * next RESUMED pass shows the success toast only if a user is logged in by then, and clears
     * the flag either way.
     */
    private var loginPending = false

    /**
     * Keeps the inflated binding in the field before returning it, so the rest of this class can
     * reach the views through it.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = CjjswIxrozoFragmentSettingBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding
    }

    /**
     * Created on first access from the current activity and then kept for this object's life, so
     * the same instance is added and removed as an observer for each new view; a positive unread
     * count shows the dot, zero or less hides it.
     */
    private val unReadManager: MessageUnReadManager by lazy {
        MessageUnReadManager(fragment.requireActivity()).apply {
            onUnReadChange = {
                LogHelper.info("home_fragment", "get unread msg: $it")
                binding?.ivUnreadDot?.visibility = if (it > 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Reported on every resume, not only the first.
        ReporterHelper.report("page_setting_show", "page", "setting_page", ReporterHelper.Type.UM)

        LogHelper.debug(tag, "onResume")
        // The adapter is attached once per view. dataList is lazy and reused, so later resumes
        // and a recreated view keep the same items and their checked state.
        if (isFirstResume) {
            binding?.rvSetting?.apply {
                // The adapter gets the same list object that setNotificationSwitch changes, which
                // is why notifying the adapter there is enough to redraw the switch.
                adapter = SettingsAdapter(dataList)
                layoutManager = LinearLayoutManager(context)
            }
            isFirstResume = false
        }
    }

    override fun onFragmentViewCreated(owner: LifecycleOwner) {
        super.onFragmentViewCreated(owner)

        // Runs each time the owner reaches RESUMED and is cancelled when it drops below, so coming
        // back from a login page, the VIP page or system settings refreshes the header from local
        // data and requests the subscription state again.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Only a login started from the header sets this flag, so resumes from other
                // screens show no login toast.
                if (loginPending) {
                    if (UserManager.isLogin()) {
                        showToast(R.string.login_success)
                    }
                    loginPending = false
                }
                updateVipState(PayHelper.isVip())
                updateUserInfo()

                // 获取是否订阅
                (viewModel as? IxrozoSettingVM)?.queryIsOnSubscribe()
            }
        }
        initClick()
        initNotifySwitch(owner)

        // The collector started here is tied to the fragment's lifecycle rather than the view
        // owner's.
        initFlowOb()
        val viewModel = viewModel as? IxrozoSettingVM
        // 异步方法获取订阅状态
        viewModel?.isOnSubscribe?.observe(owner) {
            isSubscribed = it
        }
        viewModel?.queryIsOnSubscribe()
        // Lets MessageUnReadManager follow the view's lifecycle; the matching removal is in
        // onFragmentViewDestroyed.
        owner.lifecycle.addObserver(unReadManager)
    }

    private fun initFlowOb() {
        // 监听加载状态
        LogHelper.info(tag, "InitFlowOb Start")
        // The view model is looked up inside the coroutine; if it is not an IxrozoSettingVM, the
        // collector is never started.
        fragment.lifecycleScope.launch {
            val viewModel = viewModel as? IxrozoSettingVM
            if (viewModel == null)
                return@launch

            val actionFlow = viewModel.actionFlow

            // Collects only while the fragment is at least CREATED; distinctUntilChanged drops an
            // action equal to the one just before it, so the same result emitted twice redraws
            // once, and buffer(2) lets up to two actions wait while a redraw runs.
            actionFlow.flowWithLifecycle(fragment.lifecycle, Lifecycle.State.CREATED)
                .distinctUntilChanged()
                .buffer(2)
                .collect { action ->
                    LogHelper.info(tag, "ActionFlow listener inner")
                    if (action is IxrozoSettingVM.Action.QueryUserInfoSuccessAction) {
                        LogHelper.info(tag, "Get Action to Load State")
                        updateUserInfo()
                        // A success with no user info counts as non-VIP; this value drives only
                        // the VIP tag, while the card text inside updateVipState re-reads
                        // PayHelper.isVip().
                        updateVipState(action.userInfo?.isVip ?: false)

                        (this@IxrozoSettingFragmentView.viewModel as? IxrozoSettingVM)?.queryIsOnSubscribe()
                    } else if (action is IxrozoSettingVM.Action.QueryUserInfoFailedAction) {
                        // On failure the header still re-reads local data, and the VIP tag is
                        // hidden.
                        updateUserInfo()
                        updateVipState(false)
                    } else {
                        LogHelper.info(tag, "action else")
                    }
                }
        }
    }

    /**
     * True until onResume attaches the adapter; reset when the view is destroyed so that a
     * recreated view gets an adapter too.
     */
    private var isFirstResume = true

    /**
     * Starts an asynchronous user info query whose result comes back on actionFlow and is handled
     * in initFlowOb. The auto-login argument is the stored key_is_huawei flag, and it is false
     * when the config or the key is missing.
     */
    fun loadUserInfo() {
        var autoLogin = AIIdentifyConfig.getConfig(KitCommManager.getContext())?.getBoolean("key_is_huawei", false) ?: false
        (viewModel as? IxrozoSettingVM)?.queryUserInfo(autoLogin)
    }


    private fun initClick() {

        LogHelper.debug(tag, "initClick")
        // The block that opens PayVipUserInfoActivity is handed to PayHelper.runIfVip together
        // with the entry name setting_vip_btn, and that helper decides whether it runs.
        binding?.clVip?.onSingleClick {
            PayHelper.runIfVip(it.context, "setting_vip_btn") {
                val context = it.context
                val intent = Intent(context, PayVipUserInfoActivity::class.java)
                // 非 Activity 的 Context 启动需要新任务栈
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
        binding?.clPersonInfo?.onSingleClick {

            LogHelper.debug(tag, "mViewBing?.clPersonInfo")
            // A logged-in user gets the logout dialog; anyone else starts the login flow.
            val isLoginStatus = UserManager.isLogin()
            if (isLoginStatus) {

                LogHelper.debug(tag, " isLogin true")
                val logoutDialog = LogoutDialog(fragment.requireActivity(), R.style.PayCustomDialog)
                logoutDialog.confirmAction = {
                    fragment.lifecycleScope.launch {
                        // accelerateOneKeyLogin runs after logout whether or not it succeeded. On
                        // success, loadUserInfo asks for fresh data, while the two calls after it
                        // redraw at once from local config with VIP shown as off.
                        val logoutResult = LoginManager.logout()
                        PhoneLoginHelper.accelerateOneKeyLogin()
                        if (logoutResult) {
                            showToast(R.string.logout_success)
                            loadUserInfo()
                            updateUserInfo()
                            updateVipState(false)
                        } else {
                            showToast(R.string.logout_fail)
                        }
                    }
                }
                logoutDialog.show()
            } else {
                LogHelper.debug(tag, " goto login")
                loginPending = true
                val context = fragment.requireContext()
                // Without a network the login is not started, and the failure is reported with the
                // same -1_net_err label that onLoginFail maps to the network toast.
                val isNetworkConnect: Boolean = NetworkUtil.isNetworkConnected(context)
                if (!isNetworkConnect) {
                    PayReporter.reportFail("-1_net_err")
                    Toast.makeText(context, R.string.net_error_tips, Toast.LENGTH_SHORT).show()
                } else {
                    LogHelper.debug(tag, "login ")
                    val activity = fragment.requireActivity()
                    val callback = object : SimpleLoginCallback() {
                        // Holds the last type passed to onLoginTypeSelected, so that an SMS
                        // success can be reported together with the path that led to it.
                        private var loginType: String = ""
                        override fun onLoginStart(type: String) {}
                        override fun onLoginHuaweiLogin(type: String) {
                            // The phone login page is closed before the Huawei account flow
                            // starts. onStart shows the loading dialog, and both onError and
                            // onSuccess dismiss it.
                            PhoneLoginHelper.closeLoginPage()
                            PaySdk.loginHuawei(fragment.requireActivity(), object : LoginListener {
                                override fun onError(code: Int, messageInfo: String, message: String) {
                                    // Reported as the code and messageInfo joined by an
                                    // underscore.
                                    PayReporter.reportFail("${code}_$messageInfo")
                                    loadingDialog?.dismiss()
                                    LogHelper.debug(tag, "loginHuawei fail")
                                    if (message == "H3017") {
                                        Toast.makeText(
                                            fragment.requireActivity(),
                                            R.string.login_fail,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        Toast.makeText(
                                            fragment.requireActivity(),
                                            R.string.login_fail,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }

                                override fun onStart() {
                                    showLoading()
                                }

                                override fun onSuccess(user: User?) {
                                    PayReporter.reportLoginSuccess("huawei")
                                    loadingDialog?.dismiss()
                                    // Unlike onLoginSuccess, this path shows no toast itself;
                                    // loginPending lets the next RESUMED pass show one if the user
                                    // is logged in by then.
                                    loadUserInfo()
                                }
                            })
                        }

                        override fun onLoginTypeSelected(type: String) {

                            loginType = type
                            // Choosing dire_open is reported as a code login as soon as the type
                            // is selected.
                            if (type == "dire_open") {
                                PayReporter.reportCodeLogin()
                            }
                        }

                        override fun onLoginSuccess(type: String) {
                            // Example: choosing dire_open and then finishing by SMS reports
                            // sms_login as dire_open_sms_login. If no type was selected, loginType
                            // is empty and the label becomes _sms_login.
                            PayReporter.reportLoginSuccess(
                                when (type) {
                                    "one_key_login" -> "one_key_login"
                                    "sms_login" -> "${loginType}_$type"
                                    else -> type
                                }
                            )
                            Toast.makeText(context, R.string.login_success, Toast.LENGTH_SHORT).show()
                            // Both this toast and the loginPending check on the next resume can
                            // show login_success.
                            loadUserInfo()
                        }

                        override fun onLoginFail(type: String, code: String, reason: String, msg: String) {
                            PayReporter.reportFail("${code}_$reason")
                            // One-key failures always get the platform authentication toast and
                            // skip the code mapping below.
                            if (type == "one_key_login") {
                                Toast.makeText(
                                    context,
                                    R.string.login_platform_authentication_not_pass,
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                            // The code and reason are joined into one key. For example, code 401
                            // with reason H4002 gives 401_H4002, which shows the user-not-exists
                            // message; any key that is not listed falls back to login_fail.
                            Toast.makeText(
                                context,
                                when ("${code}_$reason") {
                                    "-1_net_err" -> R.string.net_error_tips
                                    "401_H4002" -> R.string.login_user_not_exists
                                    "300_H3017" -> R.string.qa_feedback_toast_error
                                    else -> {
                                        R.string.login_fail
                                    }
                                }, Toast.LENGTH_SHORT
                            ).show()
                        }

                        override fun onOneKeyLogin() {
                            // trackCallback is optional, and when it is null nothing is tracked.
                            PayHelper.trackCallback?.invoke("one_click_login", "one_ck", "one_ck", 0)
                        }
                    }
                    // LoginManager runs the login pages and reports their progress through the
                    // callback above.
                    LoginManager.startLogin(activity, callback)
                }
            }
        }
        binding?.ivCustomerService?.setOnClickListener {
            // Any exception thrown while reporting or while building and showing the dialog
            // becomes a toast instead of escaping the click handler.
            try {

                MainReporter.reportButtonClick("online_customer")
                OnlineCustomerDialog(fragment.requireActivity()).show()
            } catch (e: Exception) {
                showToast(R.string.open_other_web_app_error_tips)
            }
        }
    }

    /**
     * Reads the stored user from PayLocalConfig rather than from the view model, so it shows
     * whatever the last query or logout left there.
     */
    private fun updateUserInfo() {
        val user = PayLocalConfig.getUser()
        binding?.ivAvatar?.let {
            // The default avatar is used both as the placeholder and as the error image, so a
            // missing or failed avatar still shows it.
            Glide.with(fragment).load(user?.avatar).error(R.drawable.cjjsw_ic_avatar_default).placeholder(R.drawable.cjjsw_ic_avatar_default).into(it)
        }
        // With a stored user, a blank nickname shows one of two default names chosen by login
        // state. The login prompt appears only when the nickname is blank and the user is logged
        // out; with a nickname set, it stays hidden even while logged out.
        if (user != null) {
            if (user.nickName.isNullOrBlank()) {
                val nickNameId = if (UserManager.isLogin()) R.string.rc_mine_user_name_logined else R.string.rc_mine_user_name
                binding?.tvNickName?.text = ResourceUtil.getString(nickNameId)
            } else {
                binding?.tvNickName?.text = user.nickName
            }
            // 是否展示点击登录按钮
            binding?.tvClickLogin?.visibility = if (user.nickName.isNullOrBlank() && !UserManager.isLogin()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            // With no stored user the prompt is shown, and the nickname text keeps its previous
            // value.
            binding?.tvClickLogin?.visibility = View.VISIBLE
        }
    }

    /**
     * Armed by setNotificationSwitch whenever the switch is turned on; the next RESUMED pass in
     * initNotifySwitch checks whether system notifications really were enabled and then clears it.
     */
    private var lastNotifySwitch = false

    private fun initNotifySwitch(owner: LifecycleOwner) {
        LogHelper.info(tag, "initNotifySwitch start")
        owner.lifecycleScope.launch {
            // Example: the user turns the switch on while system notifications are off, confirms
            // the dialog and returns from system settings. If notifications are now enabled, this
            // pass stores key_is_notification_open as true and the switch stays on. If not, it
            // shows a toast, and because checked needs the system setting, the switch is turned
            // off.
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                LogHelper.info(tag, "viewModel.queryUserInfo Function Start")
                val isNotificationOpen = NotificationManagerCompat.from(fragment.requireActivity())
                        .areNotificationsEnabled()
                if (lastNotifySwitch) {
                    if (!isNotificationOpen) {
                        // 没有真正打开，显示系统Toast
                        showToast(R.string.notification_enabled_settings)
                    } else {
                        // This is the only place that stores true, and it needs both the armed
                        // flag and notifications actually enabled.
                        AIIdentifyConfig.getConfig(fragment.requireContext())?.putBoolean("key_is_notification_open",
                                true)
                    }
                    lastNotifySwitch = false
                }
                val isAppOpen = AIIdentifyConfig.getConfig(fragment.requireContext())?.getBoolean("key_is_notification_open", false) ?: false
                val isSettingOpen = isNotificationOpen
                LogHelper.debug(tag, "onResumed() lastNotiSwitch = $lastNotifySwitch")
                LogHelper.debug(tag, "onResumed() isAppOpen = $isAppOpen")
                LogHelper.debug(tag, "onResumed() isSettingOpen = $isSettingOpen")
                // The switch is shown on only when the stored flag and the system setting agree.
                // Since a true value already means notifications are enabled, this call never
                // opens the permission dialog and only syncs PayPush and the list.
                val checked = isAppOpen && isSettingOpen

                showNotificationDialog(checked)
                // Only a user's turn of the switch arms the check on the next resume, not this pass.
                lastNotifySwitch = false
            }
        }
    }

    /**
     * Built once on first access and shared by every adapter this object creates, so item state
     * survives view recreation. The notification RadioItem must stay at index 0 because every call
     * to setNotificationSwitch passes position 0, which it casts to RadioItem.
     */
    private val dataList: List<Item> by lazy {
        mutableListOf<Item>().also { list ->
            val notificationTitle = ScannerApplicationUtils.getString(R.string.push_tips)
            // Starts from PayPush.notificationSwitch; a tap reports the click and sends the new
            // state through showNotificationDialog.
            list.add(RadioItem(notificationTitle, PayPush.notificationSwitch) { checked, _ ->
                MainReporter.reportButtonClick("set_mene_notify")
                showNotificationDialog(checked)
            })

            val renewalTitle = ScannerApplicationUtils.getString(R.string.rc_auto_renewal_subscription_manager)
            list.add(TextItem(renewalTitle, true) { pos, checked ->
                MainReporter.reportButtonClick("automatic_renewal")
                // If the subscription query has not answered yet, this is still false and the user
                // gets the no-subscription toast.
                if (isSubscribed) {
                    fragment.requireActivity().let {
                        ContextCompat.startActivity(it, Intent(it, SubRenewalManagerActivity::class.java), null)
                    }
                } else {
                    showToast(R.string.no_subscription_information)
                }
            })

            val deregTitle = ScannerApplicationUtils.getString(R.string.dereg_account)
            list.add(TextItem(deregTitle, true) { pos, checked ->
                MainReporter.reportButtonClick("deregister_account")
                // The click is reported first; with no activity the tap then does nothing, and a
                // logged-out user only gets a toast.
                val activity = fragment.activity ?: return@TextItem
                if (!UserManager.isLogin()) {
                    showToast(R.string.please_login_to_dereg)
                    return@TextItem
                }

                // Inside apply, binding, dismiss and the listeners belong to the ConfirmDialog,
                // not to this class.
                ConfirmDialog(activity).apply {
                    binding.tvContent.setText(R.string.rc_watch_ad_to_dereg)
                    binding.tvCancel.setText(R.string.cancel)
                    binding.tvConfirm.setText(R.string.rc_conform_to_dereg)
                    // Deregistration here calls LoginManager.logout, the same call the logout
                    // dialog uses, inside the activity's scope. The dialog is dismissed only on
                    // success, so a failure leaves it open; the loading dialog is dismissed in
                    // both cases.
                    onConfirmListener = {
                        activity.lifecycleScope.launch {
                            showLoading()
                            val result = LoginManager.logout()
                            PhoneLoginHelper.accelerateOneKeyLogin()
                            if (result) {
                                showToast(R.string.dereg_account_success)
                                loadUserInfo()
                                dismiss()
                            } else {
                                showToast(R.string.dereg_account_fail)
                            }
                            loadingDialog?.dismiss()
                        }
                        false
                    }
                }.show()
            })

            val customerServiceTitle = ScannerApplicationUtils.getString(R.string.online_customer)
            // Opens the same dialog as the header icon, but without the exception guard used
            // there.
            list.add(TextItem(customerServiceTitle, true) { pos, checked ->
                MainReporter.reportButtonClick("online_customer")
                val activity = fragment.activity ?: return@TextItem
                val dialog = OnlineCustomerDialog(activity)
                dialog.show()
            })

            val aboutTitle = ScannerApplicationUtils.getString(R.string.about_us_item)
            list.add(TextItem(aboutTitle, false) { _, _ ->
                MainReporter.reportButtonClick("about_us")
                // Ignored when the fragment is not attached to an activity.
                fragment.activity?.let { activity ->
                    activity.startActivity(Intent(activity, AboutActivity::class.java))
                }
            })
        }
    }

    /**
     * Returns without touching the switch when there is no activity. Otherwise the switch is set
     * to checked right away, and the dialog appears only when it is being turned on while system
     * notifications are off.
     */
    private fun showNotificationDialog(checked: Boolean) {
        val activity = fragment.activity ?: return
        val isNotificationOpen = NotificationManagerCompat.from(fragment.requireActivity())
                .areNotificationsEnabled()
        LogHelper.debug(tag, "areNotificationsEnabled = $isNotificationOpen")
        if (!isNotificationOpen && checked) {
            ConfirmDialog(activity).apply {
                binding.tvContent.setText(R.string.rc_go_notifat)
                binding.tvCancel.setText(R.string.clean_notice_dialog_cancel)
                binding.tvConfirm.setText(R.string.rc_mine_notification_confirm)
                // Confirming sends the user to system settings; whether they enabled notifications
                // is checked on the next resume through lastNotifySwitch.
                onConfirmListener = {
                    MainReporter.reportButtonClick("notify_open")
                    NotificationPermissionUtils.openNotificationSettings(context)
                    false
                }

                // Cancelling turns the switch back off, which also stores the flag as false.
                onCancelListener = {
                    MainReporter.reportButtonClick("notify_close")
                    setNotificationSwitch(0, false)
                    false
                }
            }.show()
        }
        setNotificationSwitch(0, checked)
    }

    /**
     * If no activity is available the dialog stays null, so a later call tries to create it again.
     */
    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = fragment.activity?.let {
                LoadingProgressDialog(it)
            }
        }
        loadingDialog?.show()
    }

    /**
     * The position must index a RadioItem in dataList, or the cast throws. Turning the switch on
     * arms lastNotifySwitch for the next resume check. Turning it off clears that flag and stores
     * false at once, so off is saved immediately, while on waits for the system check.
     */
    fun setNotificationSwitch(position: Int, checked: Boolean) {
        lastNotifySwitch = checked
        (dataList[position] as RadioItem).checked = checked
        PayPush.notificationSwitch = checked
        LogHelper.debug(tag,
                "dataList $position ${dataList[position].title} ${(dataList[position] as RadioItem).checked}")
        // The checked value is passed as the change payload, and nothing is redrawn if no adapter
        // is attached yet.
        binding?.rvSetting?.adapter?.notifyItemChanged(position, checked)
        LogHelper.debug(tag, "setNotificationSwitch on ${checked}")
        if (!checked) {
            lastNotifySwitch = false
            AIIdentifyConfig.getConfig(fragment.requireContext())?.putBoolean("key_is_notification_open", false)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Only the binding reference is dropped here; the unread observer is removed when the view
        // is destroyed.
        binding = null
    }

    override fun onFragmentViewDestroyed(owner: LifecycleOwner) {
        super.onFragmentViewDestroyed(owner)

        // Removes the same lazily created instance that onFragmentViewCreated added.
        owner.lifecycle.removeObserver(unReadManager)
        // A recreated view's list gets its adapter on the next resume.
        isFirstResume = true
    }

    /**
     * The VIP tag follows the argument, while the card text re-reads PayHelper.isVip(), so the tag
     * and the card each follow their own source.
     */
    private fun updateVipState(isVip: Boolean) {
        LogHelper.warn("setting", "parsePageVipState:${isVip}")
        binding?.ivVipTag?.visibility = if (isVip) View.VISIBLE else View.GONE

        if (PayHelper.isVip()) {
            val vipEndTime = PayLocalConfig.getUser()?.vipExpireTimeTimestamp ?: 0L
            val forever = PayLocalConfig.getUser()?.isForeverVip ?: false
            // A lifetime VIP hides the date; otherwise a positive expiry timestamp is formatted
            // into the end-time text. A VIP with neither keeps the title and time as last set,
            // though the action text still changes.
            if (forever) {
                binding?.tvVipTitle?.text = ResourceUtil.getString(R.string.rc_vip_forever)
                binding?.tvVipTime?.visibility = View.GONE
            } else if (vipEndTime > 0) {
                binding?.tvVipTitle?.text = ResourceUtil.getString(R.string.rc_vip_due_time)
                binding?.tvVipTime?.visibility = View.VISIBLE
                binding?.tvVipTime?.text = ResourceUtil.getFormatString(R.string.rc_vip_end_time, DateUtils.millis2String(vipEndTime))
            }
            binding?.tvVipAction?.text = ResourceUtil.getString(R.string.rc_my_member)
        } else {
            // Non-VIP users see the open-VIP prompt, and the time label is reused for the activity
            // tip and made visible.
            binding?.tvVipAction?.text = ResourceUtil.getString(R.string.rc_open_vip)
            binding?.tvVipTitle?.text = ResourceUtil.getString(R.string.rc_open_vip_desc)
            binding?.tvVipTime?.text = ResourceUtil.getString(R.string.rc_activity_time_tips)
            binding?.tvVipTime?.visibility = View.VISIBLE
        }
    }
}
