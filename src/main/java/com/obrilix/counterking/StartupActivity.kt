/*
 * Acts as the launch screen. On Android 12 and later it keeps the system splash visible while
 * shouldNavigate is true, then either shows a privacy consent dialog or, once consent is recorded
 * in the loaded config, starts SDK setup and payment lookups. fetchUserAndSku races a 5-second
 * timeout against two parallel requests, and networkRequestDone lets only the first of them call
 * navigateToHome. navigateToHome cancels the pending timeout, releases the splash, fires startup
 * reporting and push start, then opens HomeActivity and finishes this screen.
 */
package com.obrilix.counterking

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import androidx.core.os.HandlerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.events.ClickActionDispatcher
import com.obrilix.counterking.ixrozo.utils.cp.OkContext
import com.obrilix.counterking.databinding.CjjswAiDialogUaPrivacyBinding
import com.obrilix.counterking.identify.base.config.AIIdentifyConfig
import com.obrilix.counterking.identify.base.report.ReporterHelper
import com.obrilix.counterking.identify.base.ui.AIDialog
import com.obrilix.counterking.identify.main.HomeActivity
import com.base.subscribe.PaySdkManager
import com.ixrozo.pay.PayHelper
import com.ixrozo.pay.base.ui.BaseTranslateStatusBarActivity
import com.ixrozo.pay.manager.AppPayChannelManager
import com.ixrozo.pay.manager.AppPayPlanManager
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.UiRunner
import com.tools.pay.PaySdk
import com.umeng.message.PushAgent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartupActivity : BaseTranslateStatusBarActivity() {

    /**
     * Read by the splash keep-on-screen condition. It starts true and is only ever set to false,
     * either in navigateToHome or on the consent-dialog path.
     */
    private val shouldNavigate = AtomicBoolean(true)
    private val networkRequestDone = AtomicBoolean(false)  // set by whichever of the requests and the timeout goes home first



    companion object {
        const val INITIAL_STATE = 0

        private const val TAG = "StartupActivity"

        /** The flag set once the user has confirmed the privacy dialog. */
        const val KEY_PRIVACY_CONFIRMED = "k_i_p_c"
    }


    /**
     * Starts SDK initialisation, then arms a fallback and launches the lookups. For example, if
     * both requests return after 1.2 s they navigate and the 5 s callback is removed; if they
     * hang, the timeout navigates at 5 s.
     */
    fun fetchUserAndSku() {
        AppSDKInitializer(MyApp.getInstance())
            .initSdks()
        // 添加超时机制，避免无限等待
        HandlerCompat.postDelayed(UiRunner.handler, {
            // Navigates unless the finished requests already did; the privacy dialog path has
            // cleared shouldNavigate before this runs.
            if (networkRequestDone.compareAndSet(false, true)) {
                navigateToHome()
            }
        }, "delayed_launch_main_token", 5000L) // 5秒超时
        
        // 并行执行多个网络请求
        MainScope().launch {
            LogHelper.log(TAG, "开始 fetchUserAndSku")
            // Both tasks are started before anything is awaited, so the user lookup and the
            // plan-group lookup run concurrently. If either throws, awaitAll rethrows and the
            // navigation block below is not reached.
            val asyncTasks = arrayOf(
                // 查询用户，非会员时预加载计划和商品
                async {
                    // A null user skips preloading, and a VIP user loads nothing more. For other
                    // users, plan preload and product preload run side by side inside this task.
                    PayHelper.queryUser()?.let { user ->
                        if (!user.isVip) {
                            val deferredPlanResult = async {
                                PayHelper.preloadFunctionalPlan()
                            }
                            val skuRefreshResult = async {
                                // Preloads products under the key "page1", limited to the single
                                // channel currently returned by AppPayChannelManager.
                                PaySdkManager.perLoadProduct("page1", listOf(AppPayChannelManager.getPayChannel()))
                            }
                            // 等待结果
                            val planCode = deferredPlanResult.await()
                            val skuCode = skuRefreshResult.await()

                            LogHelper.log(TAG, "PaySdk 获取到的Plan => $planCode")
                            LogHelper.log(TAG, "PaySdk 获取到的商品 => $skuCode")
                        }
                    }
                },

                async {
                    // Copies the plan type to code entries into the shared AppPayPlanManager map;
                    // putAll replaces entries with equal keys. A null group or map only logs null.
                    val groupPair = PaySdk.queryFunctionalPlanGroup()
                    groupPair?.planTypeToCodeMap?.let { planCode ->
                        AppPayPlanManager.planTypeToCode.putAll(planCode)
                        LogHelper.log(TAG, "PaySdk 获取到的Plan => $planCode")
                    } ?: LogHelper.log(TAG, "PaySdk 获取到的Plan => null")
                }
            )
            awaitAll(*asyncTasks)
            // Keeps navigation and the activity calls it makes on the main thread.
            withContext(Dispatchers.Main) {
                // 网络请求完成后跳转首页，只执行一次
                if (networkRequestDone.compareAndSet(false, true)) {
                    LogHelper.log(TAG, "网络请求执行完成，跳转首页")
                    navigateToHome()
                }
            }
        }
    }

    private fun navigateToHome() {

        // Does nothing if the activity is already finishing or destroyed.
        if (!isDestroyed && !isFinishing) {
            // 移除"delayed_launch_main"
            UiRunner.handler.removeCallbacksAndMessages("delayed_launch_main_token")
            // Lets the splash keep condition return false so the system splash can exit.
            shouldNavigate.compareAndSet(true, false)

            // 上报相关
            for (reporter in ReporterHelper.reporters) {
                // The safe call skips null entries in the reporter list.
                reporter?.onStartup(ReporterHelper.context)
            }
            PushAgent.getInstance(MyApp.getInstance()).onAppStart()
            // 跳转到首页
            startActivity(Intent(this, HomeActivity::class.java))
            overridePendingTransition(0, 0)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            finish()  // 关闭StartupActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 启动页动画控制
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val splashScreen = installSplashScreen()
            // 设置退出动画
            splashScreen.setOnExitAnimationListener { splash -> splash.remove() }
            // 等待跳转期间保持启动页
            splashScreen.setKeepOnScreenCondition {
                // Checked repeatedly by the splash screen, which stays up while this returns true.
                shouldNavigate.get()
            }
        }

        // installSplashScreen has to run before super.onCreate, which is why that block comes
        // first.
        super.onCreate(savedInstanceState)

        // 设置窗口标志
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            statusBarColor = Color.TRANSPARENT
        }

        val okContext = OkContext.getInstance()
        // Fills the shared OkContext only when it is empty, so an existing context is kept.
        if (okContext.context == null) {
            okContext.context = applicationContext
        }

        // 延迟初始化SDK
        val cloudConfig = AIIdentifyConfig.provider.loadConfig(this)
        // A missing config counts as not confirmed, so the dialog is shown.
        val isPreviewConfirm = cloudConfig?.getFlag(KEY_PRIVACY_CONFIRMED, false) ?: false

        if (!isPreviewConfirm) {
            // Releases the splash so the dialog can be seen. No requests are started in onCreate
            // on this path.
            shouldNavigate.compareAndSet(true, false)
            val dialog = AIDialog(this)
            val dialogView = CjjswAiDialogUaPrivacyBinding.inflate(layoutInflater)
            val appName = getString(com.tools.pay.R.string.app_name)
            val userAgreement = getString(R.string.cjjsw_privacy_1)
            val privacyPolicy = getString(R.string.cjjsw_privacy_2)
            val privacyText = getString(R.string.cjjsw_ai_privacy, appName, userAgreement, privacyPolicy)
            dialogView.tvTitle.text = getString(R.string.cjjsw_ai_tip, userAgreement, privacyPolicy)
            // Locates the first occurrence of each link text in the formatted message. For
            // example, with "Read A and B" and userAgreement "A", the span covers 5 to 6.
            val agreementStart = privacyText.indexOf(userAgreement, 0)
            val agreementEnd = agreementStart + userAgreement.length
            val policyStart = privacyText.indexOf(privacyPolicy, 0)
            val policyEnd = policyStart + privacyPolicy.length
            val spannedString = SpannableString(privacyText)
            spannedString.setSpan(UserAgreementLink(this), agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannedString.setSpan(PrivacyPolicyLink(this), policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            dialogView.tvMessage.text = spannedString
            // Without LinkMovementMethod, taps on the spans would not reach UserAgreementLink or
            // PrivacyPolicyLink.
            dialogView.tvMessage.movementMethod = LinkMovementMethod.getInstance()

            // 设置按钮点击事件
            dialogView.btnConfirm.setOnClickListener(ClickActionDispatcher(this, dialog, 0))
            dialogView.btnCancel.setOnClickListener {
                // Declining closes the launch screen without starting SDKs or requests.
                finish()
            }
            dialogView.root.let{
                // Requires the dialog's container to be non-null at this point, otherwise a
                // NullPointerException is thrown.
                dialog.container!!.addView(it)
            }
            // Back presses and outside taps cannot dismiss the dialog, so the user must choose
            // confirm or cancel.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            LogHelper.log(TAG, "dialog.show()")
            dialog.show()
        } else {
            // Consent is already recorded, so loading starts right away while the splash stays up.
            fetchUserAndSku()
        }

    }
}
