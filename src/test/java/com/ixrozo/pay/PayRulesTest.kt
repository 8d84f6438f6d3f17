/*
 * Robolectric tests of the pay rules. They cover the free-use allowance, VIP status from the
 * cached user, and the plan-page fallback. They also cover price formatting, product names, and
 * the countdown filter that decides which products are kept. Before each test, the PayLocalConfig
 * and FreeUseCountSp prefs are set to null and the user is logged out. Users are built from JSON
 * with Gson, and products come from the sku helper, whose show and sub prices default to 1200.
 */
package com.ixrozo.pay

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.base.subscribe.manager.ProductDownTimeManager
import com.google.gson.Gson
import com.ixrozo.pay.base.PayLocalConfig
import androidx.fragment.app.FragmentActivity
import com.ixrozo.pay.login.LoginManager
import com.ixrozo.pay.login.SimpleLoginCallback
import com.ixrozo.pay.manager.FreeUseManager
import com.ixrozo.pay.ui.PlanPageEnum
import com.ixrozo.pay.ui.SubMultiProductsActivity
import com.jywell.phonelogin.PhoneLoginHelper
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import sp.FreeUseCountSp
import subscribe.sub.SkuTimerFilter

@RunWith(RobolectricTestRunner::class)
class PayRulesTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Runs before every test so each one starts as its name describes, without a user or count
     * left by an earlier test.
     */
    @Before
    fun signedOutWithNothingCached() {
        PayLocalConfig.prefs = null
        FreeUseCountSp.prefs = null
        PhoneLoginHelper.logoutStep(2)
    }

    /**
     * expiresIn is milliseconds from now. A negative value gives a user whose VIP time has already
     * passed.
     */
    private fun user(vip: Boolean, expiresIn: Long) = Gson().fromJson(
        """{"nickName":"n","isVip":$vip,"vipExpireTimeTimestamp":${System.currentTimeMillis() + expiresIn}}""", User::class.java)

    /**
     * Only skuType, type, the show and sub prices, the trial flag and the trial days vary. Every
     * other Sku argument is fixed.
     */
    private fun sku(skuType: Int, type: Int, show: Long = 1200, sub: Long = 1200, trial: Int = 0, days: Int = 0) =
        Sku("p", skuType, 1, 30, "n", "d", show, sub, 2000, type, trial, days, null)

    @Test
    fun oneFreeUseThenTheLimitOrThePaywall() {
        val passed = mutableListOf<Boolean>()
        // With no use spent, the check passes at once and hands true to the callback.
        PayHelper.checkFreeUse(app, "crop", { passed += it })
        assertEquals(listOf(true), passed)

        // The toast is posted to the main looper, so the looper is idled before the latest toast
        // is read. The stored count becomes 1.
        FreeUseManager.useFreeCount()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.pay_str_free_count_finish), ShadowToast.getTextOfLatestToast())
        assertEquals(1, app.getSharedPreferences("AppFreeUseCountSp", 0).getInt("key_free_count_num", 0))

        var limited = 0
        // With the use spent, the limit callback runs instead of the pass callback. Without a
        // limit callback, the check opens SubMultiProductsActivity, and passed still holds only
        // the first true.
        PayHelper.checkFreeUse(app, "crop", { passed += it }) { limited++ }
        assertEquals(1, limited)
        PayHelper.checkFreeUse(app, "crop", { passed += it })
        assertEquals(SubMultiProductsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(listOf(true), passed)

        // A VIP user passes again, and useFreeCount leaves the stored count at 1, so VIP use
        // spends no free use.
        PayLocalConfig.saveUser(user(true, 60_000))
        PayHelper.checkFreeUse(app, "crop", { passed += it })
        FreeUseManager.useFreeCount()
        assertEquals(listOf(true, true), passed)
        assertEquals(1, app.getSharedPreferences("AppFreeUseCountSp", 0).getInt("key_free_count_num", 0))
    }

    @Test
    fun cachedUserDecidesVipUntilItExpiresAndSignInCachesANonVip() = runBlocking {
        // No cached user means not VIP. A VIP user expiring in a minute counts as VIP, and one
        // whose time ended a millisecond ago does not.
        assertFalse(PayHelper.isVip())
        PayLocalConfig.saveUser(user(true, 60_000))
        assertTrue(PayHelper.isVip())
        PayLocalConfig.saveUser(user(true, -1))
        assertFalse(PayHelper.isVip())

        // A visitor from the SDK replaces the cached user.
        assertEquals(false, PayHelper.queryUser()?.isVip)
        assertEquals(false, PayLocalConfig.getUser()?.isVip)

        // startLogin with an empty callback signs in. The signed-in user is not VIP and is cached
        // under the same nickname, and logout then reports true.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LoginManager.startLogin(activity, object : SimpleLoginCallback() {})
        val signedIn = PayHelper.queryUser()!!
        assertFalse(signedIn.isVip)
        assertEquals(signedIn.nickName, PayLocalConfig.getUser()!!.nickName)
        assertFalse(PayHelper.isVip())
        assertTrue(LoginManager.logout())
    }

    @Test
    fun preloadFallsBackToPlanOneWithoutAPlanFromTheServer() = runBlocking {
        // Set to PLAN_THREE first, which shows that preload overwrites currentPlanPage rather than
        // only returning PLAN_ONE.
        PayHelper.currentPlanPage = PlanPageEnum.PLAN_THREE
        assertEquals(PlanPageEnum.PLAN_ONE, PayHelper.preloadFunctionalPlan())
        assertEquals(PlanPageEnum.PLAN_ONE, PayHelper.currentPlanPage)
    }

    @Test
    fun pricesAndProductNames() {
        // formatPrice divides by 100 and drops trailing zeros: 1200 gives 12, 1250 gives 12.5 and
        // 1234 gives 12.34. NumberUtils turns "19800" into "198".
        assertEquals(listOf("12", "12.5", "12.34"), listOf(1200L, 1250L, 1234L).map { PayHelper.formatPrice(it) })
        assertEquals("198", com.ixrozo.pay.utils.NumberUtils.formatPrice("19800"))
        // With skuType 1, types 0 to 5 name yearly, quarterly, monthly, daily, lifetime and weekly
        // memberships, in that order.
        val names = (0..5).map { PayHelper.describeSku(sku(1, it), app) }
        assertEquals(listOf("Yearly member", "Quarterly member", "Monthly member", "Daily member", "Lifetime member", "Weekly member"), names)
        // skuType 2 with type 2 is a monthly auto-renewal. With the trial flag, the name uses the
        // trial days instead: a show price of 0 makes it a free trial, and a show price of 100
        // makes it a special trial.
        assertEquals("Monthly auto-renewal", PayHelper.describeSku(sku(2, 2), app))
        assertEquals("7 days free trial", PayHelper.describeSku(sku(2, 2, show = 0, trial = 1, days = 7), app))
        assertEquals("1 day special trial", PayHelper.describeSku(sku(2, 2, show = 100, trial = 1, days = 1), app))
        // A trial with a show price of 100 against a sub price of 1200 counts as a discounted
        // trial.
        assertTrue(PayHelper.isDiscountedTrial(sku(2, 2, show = 100, sub = 1200, trial = 1)))
        // External JSON that does not parse yields null instead of an exception.
        assertNull(PayHelper.parseExternal(Sku("p", 1, 1, 1, "n", "d", 1, 1, 1, 0, 0, 0, "{bad")))
    }

    @Test
    fun onlyInTimeDropsAProductWhoseCountdownRanOutAndTheFirstKeptDefaultStaysSelected() {
        // kept, byKey and hasDefault are shared by every offer call, as the filter's state would
        // be across one product list.
        val kept = ArrayList<ProductEntity>()
        val byKey = ConcurrentHashMap<Any, ProductEntity>()
        val hasDefault = Ref.BooleanRef()
        fun offer(tag: String): ProductEntity {
            val sku = Sku(tag, 2, 1, 30, "n", "d", 1200, 1200, 2000, 2, 0, 0, null, defaultSelected = true)
            val key = Ref.ObjectRef<Any>().apply { element = tag }
            return ProductEntity(sku).also { SkuTimerFilter(false, kept, it, byKey, key, hasDefault, sku, SkuExternal(2), true)(tag) }
        }
        // The nanoTime suffix gives fresh tags, so start times saved under other tags cannot
        // match.
        val ended = "ended${System.nanoTime()}"
        // A start three hours in the past is meant to put this countdown past its end, so the
        // filter drops this offer.
        ProductDownTimeManager.saveStartTime(ended, System.currentTimeMillis() - 3 * 3_600_000L)
        offer(ended)
        val first = offer("first${System.nanoTime()}")
        val second = offer("second${System.nanoTime()}")
        // Only the two fresh offers are kept, in order. Both ask to be the default, but only the
        // first stays selected.
        assertEquals(listOf(first, second), kept)
        assertTrue(first.isDefaultSelected)
        assertFalse(second.isDefaultSelected)
    }
}
