/*
 * Wraps the payment SDK in one shared object: it fetches the plan page to show, caches the user,
 * checks VIP status, and builds SKU and price text. preloadFunctionalPlan stores its result in
 * currentPlanPage. runIfVip and checkFreeUse pass that value to SubMultiProductsActivity when a
 * non-VIP user must see the pricing page, so until a preload has run they use PLAN_ONE. VIP checks
 * use the User that queryUser cached and fall back to PaySdk only when no user is cached.
 */
package com.ixrozo.pay

import android.content.Context
import com.ixrozo.pay.base.PayLocalConfig
import com.ixrozo.pay.bean.SkuExternal
import com.ixrozo.pay.report.PayReporter
import com.ixrozo.pay.ui.PlanPageEnum
import com.ixrozo.pay.ui.SubMultiProductsActivity
import com.ixrozo.pay.utils.CircularList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import sp.BaseSharedPrefs
import sp.FreeUseCountSp

/**
 * 封装支付流程
 */
object PayHelper {
    // 最近拉取到的功能方案
    var currentPlanPage = PlanPageEnum.PLAN_ONE

    // 方案页循环列表
    val circularList = CircularList(
        listOf(
            PlanPageEnum.NONE,
            PlanPageEnum.PLAN_ONE,
            PlanPageEnum.PLAN_TWO,
            PlanPageEnum.PLAN_THREE
        )
    )

    /**
     * Key looked up in the plan group's planTypeToCodeMap to find this feature's plan code.
     */
    const val planTypeKey = "SDMOTSMAZF"

    val localConfig = PayLocalConfig

    // 埋点上报回调
    var trackCallback: ((String, String, String, Int) -> Unit)? =
        null

    var showPaywallCallback: (() -> Unit)? = null

    var renewalProtocolCallback: (() -> Unit)? = null

    var vipServiceProtocolCallback: (() -> Unit)? = null

    var nextCallback: ((Boolean) -> Unit)? = null

    /**
     * 预拉取功能方案，失败或未匹配时使用 PLAN_ONE
     */
    suspend fun preloadFunctionalPlan(): PlanPageEnum {
        // Any failure inside is swallowed and replaced by PLAN_ONE, including a null result or a
        // missing key that trips the !! below.
        return runCatching {
            val result = PaySdk.queryFunctionalPlanGroup()

            val currentPlanTypeValue = result?.planTypeToCodeMap?.get(planTypeKey)!!
            // The pull-success event is reported only once a code was found; its event name is the
            // code followed by a suffix.
            trackCallback?.invoke(
                "${currentPlanTypeValue}_pull_success",
                "success",
                "pull_success",
                0
            )
            // A code that matches no page's pageString is still reported as pulled, but it yields
            // PLAN_ONE.
            PlanPageEnum.pages.firstOrNull { it.pageString == currentPlanTypeValue }
                ?: PlanPageEnum.PLAN_ONE
        }.getOrDefault(PlanPageEnum.PLAN_ONE).also {
            // Runs for the fallback too, so currentPlanPage always holds the latest outcome.
            currentPlanPage = it
        }
    }

    /**
     * 获取用户信息
     */
    suspend fun queryUser(): User? {
        // A fresh SDK user overwrites the cached copy; when the SDK returns null, the cached user
        // is returned instead.
        return PaySdk.queryUser()?.also {
            PayLocalConfig.saveUser(it)
        } ?: (PayLocalConfig.getUser() ?: null)
    }

    /**
     * 优先按本地缓存的用户校验vip状态，无本地用户时走SDK校验
     */
    fun isVip(): Boolean {
        return PayLocalConfig.getUser()?.let {
            // A cached user counts as VIP only while its expiry lies in the future; an expired
            // cached user gives false without asking the SDK.
            it.isVip && (it.vipExpireTimeTimestamp - System.currentTimeMillis() > 0)
        } ?: PaySdk.isVip()
    }

    /**
     * vip类型描述
     */
    fun describeSku(sku: Sku, context: Context): String {
        // Only skuType 2 with onTrial 1 describes a trial; other SKUs map customBusinessType 0 to
        // 5 to a string, and any other value gives an empty string.
        return if (sku.skuType == 2) {
            if (sku.onTrial == 1) {
                // Example: trialDays 7 gives "7" followed by v_s_u_d; 1 or less uses v_s_u_d_o
                // alone.
                val duration = if (sku.trialDays > 1) {
                    "${sku.trialDays}${context.getString(R.string.v_s_u_d)}"
                } else {
                    context.getString(R.string.v_s_u_d_o)
                }
                // A show price of zero picks v_s_f_t_d and any other price picks v_s_f_d; both get
                // the duration as their argument.
                if (sku.showPrice == 0L) {
                    context.getString(R.string.v_s_f_t_d, duration)
                } else {
                    context.getString(R.string.v_s_f_d, duration)
                }
            } else {
                when (sku.customBusinessType) {
                    0 -> context.getString(R.string.v_s_u_y_o)
                    1 -> context.getString(
                        R.string.v_s_u_m_h,
                        "3"
                    )

                    2 -> context.getString(R.string.v_s_u_m_o)
                    3 -> context.getString(R.string.v_s_u_d_o)
                    4 -> context.getString(R.string.v_s_u_f)
                    5 -> context.getString(R.string.v_s_u_w_o)
                    else -> ""
                }
            }
        } else {
            // Same type codes as above but different strings, except that 4 also maps to v_s_u_f.
            when (sku.customBusinessType) {
                0 -> context.getString(R.string.v_s_y)
                1 -> context.getString(R.string.v_s_m_w)
                2 -> context.getString(R.string.v_s_m)
                3 -> context.getString(R.string.v_s_d)
                4 -> context.getString(R.string.v_s_u_f)
                5 -> context.getString(R.string.v_s_w)
                else -> ""
            }
        }
    }

    /**
     * 格式化价格，单位分
     */
    fun formatPrice(price: Long): String {
        // Price is in cents: 1200 gives "12", 1250 gives "12.5" and 1234 gives "12.34".
        return if (price.rem(100L) == 0L) {
            (price / 100L).toString()
        } else if (price.rem(10L) == 0L) {
            String.format("%.1f", price.toFloat() / 100f)
        } else {
            String.format("%.2f", price.toFloat() / 100f)
        }
    }

    /**
     * 解析扩展字段
     */
    fun parseExternal(sku: Sku): SkuExternal? {
        // Malformed JSON in sku.external is logged and yields null instead of throwing.
        try {
            return Gson().fromJson(
                sku.external,
                TypeToken.get(SkuExternal::class.java).type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 是否为优惠试用
     * - skuType == 2 && onTrial == 1 && showPrice < subscribePrice
     */
    fun isDiscountedTrial(sku: Sku): Boolean {
        // Example: a trial shown at 100 against a subscribe price of 1800 counts; equal prices do
        // not.
        return sku.skuType == 2 && sku.onTrial == 1 && sku.showPrice < sku.subscribePrice
    }

    /**
     * A non-VIP user gets a reported paywall show and the pricing page, and action is not run.
     */
    fun runIfVip(context: Context, source: String, action: (() -> Unit)? = null) {
        if (isVip()) {
            action?.invoke()
        } else {
            // 展示定价页
            PayReporter.reportPayShow(source)
            SubMultiProductsActivity.start(context, currentPlanPage)
        }
    }

    // 统一免费次数返回
    // nextCallback 为 true 时进入下一步
    fun checkFreeUse(
        context: Context,
        source: String,
        nextCallback: (Boolean) -> Unit,
        onLimit: (() -> Unit)? = null
    ) {
        val prefs = FreeUseCountSp
        // The preferences are opened lazily on first use and reused by later calls.
        if (prefs.prefs == null) {
            prefs.prefs =
                BaseSharedPrefs.application.getSharedPreferences("AppFreeUseCountSp", Context.MODE_PRIVATE)
        }
        val freeCountNum = prefs.prefs!!.getInt("key_free_count_num", 0)
        // Proceeds with true when the stored count is below 1 or the user is VIP; the callback is
        // never given false here.
        if (freeCountNum < 1 || isVip()) {
            nextCallback(true)
        } else {
            // A supplied onLimit replaces the default paywall, and then no show is reported.
            if (onLimit != null) {
                onLimit.invoke()
            } else {
                PayReporter.reportPayShow(source)
                SubMultiProductsActivity.start(context, currentPlanPage)
            }
        }
    }
}
