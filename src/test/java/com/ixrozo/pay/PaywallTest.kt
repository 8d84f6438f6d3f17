/*
 * Drives the paywall activity under Robolectric for a signed-out user, checking the VIP gate, the
 * layout of each plan page and what the pay controls do. The init block points PayHelper's
 * tracking callback at this instance's events list, so tests can assert which events fired in the
 * form event/value. The open helper starts SubMultiProductsActivity with a plan name extra and
 * then idles the main looper so posted work finishes before any assertion. page() returns whatever
 * fragment the activity placed in its container. Two tests insert a Sku at the front of
 * ChannelManager.skus and remove it in finally, so the catalogue is unchanged for the other tests.
 */
package com.ixrozo.pay

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.base.subscribe.UserManager
import com.google.gson.Gson
import com.ixrozo.pay.base.PayLocalConfig
import com.ixrozo.pay.ui.PlanPageEnum
import com.ixrozo.pay.ui.SubBaseCustomFragment
import com.ixrozo.pay.ui.SubMultiProducts2Fragment
import com.ixrozo.pay.ui.SubMultiProducts3Fragment
import com.ixrozo.pay.ui.SubMultiProductsActivity
import com.ixrozo.pay.ui.SubMultiProductsFragment
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import com.jywell.phonelogin.PhoneLoginHelper
import sp.FreeUseCountSp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Holds one "event/value" string per tracked call and ignores the callback's other two
     * arguments; JUnit builds a new test instance, and so a new list, for every test.
     */
    private val events = mutableListOf<String>()

    init {
        // The callback is set in init, so it is already in place when any test method or @Before
        // runs. Each new instance points the shared callback at its own list.
        PayHelper.trackCallback = { event, _, value, _ -> events += "$event/$value" }
    }

    @Before
    fun signedOutWithNothingCached() {
        // The cached preference objects are reset and the user is logged out, so each test starts
        // signed out, with no saved user and no VIP state.
        PayLocalConfig.prefs = null
        FreeUseCountSp.prefs = null
        PhoneLoginHelper.logoutStep(2)
    }

    /**
     * Robolectric holds main-thread posts until the looper is idled, so tests call this after
     * starts and clicks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(plan: PlanPageEnum): SubMultiProductsActivity {
        val intent = Intent(app, SubMultiProductsActivity::class.java)
            .putExtra(SubMultiProductsActivity.KEY_PLAN_PAGE, plan.name)
        // setup() takes the activity through create, start, resume and visible. The idle that
        // follows lets fragment transactions and list updates settle.
        return Robolectric.buildActivity(SubMultiProductsActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * The cast fails if the container holds no SubBaseCustomFragment, which would make a wrong
     * plan mapping visible at once.
     */
    private fun SubMultiProductsActivity.page() =
        supportFragmentManager.findFragmentById(R.id.subMultiProductsContainer) as SubBaseCustomFragment

    @Test
    fun vipGateShowsTheCurrentPlansPaywallToAVisitorAndRunsTheActionForAVip() {
        var ran = 0
        // For a visitor, runIfVip starts the paywall for the current plan instead of running the
        // block, and logs a single pay_show event that carries the source.
        PayHelper.currentPlanPage = PlanPageEnum.PLAN_TWO
        PayHelper.runIfVip(app, "setting_vip_btn") { ran++ }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SubMultiProductsActivity::class.java.name, started.component!!.className)
        assertEquals("PLAN_TWO", started.getStringExtra(SubMultiProductsActivity.KEY_PLAN_PAGE))
        assertEquals(listOf("pay_show/source:setting_vip_btn"), events)
        assertEquals(0, ran)

        // A VIP user whose expiry is one minute ahead makes the same call run the block, and no
        // activity is started.
        PayLocalConfig.saveUser(Gson().fromJson("""{"isVip":true,"vipExpireTimeTimestamp":${System.currentTimeMillis() + 60_000}}""", User::class.java))
        PayHelper.runIfVip(app, "setting_vip_btn") { ran++ }
        assertEquals(1, ran)
        // nextStartedActivity consumes the queue of started intents, so a null here means this
        // second call started nothing.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun paywallListsTheLocalCatalogueAndAPurchaseAfterSignInStaysUnpaid() {
        val activity = open(PlanPageEnum.PLAN_ONE)
        val page = activity.page()
        assertTrue(page is SubMultiProductsFragment)
        // startsWith is used because the show event for plan one may carry a suffix or a value
        // after its prefix.
        assertTrue(events.any { it.startsWith("sub_page_show_PLAN1") })
        val list = activity.findViewById<RecyclerView>(R.id.sub_recyclerView)!!
        // The local catalogue lists exactly one product, and that product is also the current
        // selection.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("永久会员", page.curSelectedProduct!!.sku.name)
        val protocol = activity.findViewById<TextView>(R.id.tv_protocol)!!.text as Spanned
        // single() fails if the agreement text has no link or more than one link.
        val link = protocol.getSpans(0, protocol.length, ClickableSpan::class.java).single()
        assertEquals("Membership Service Agreement", protocol.subSequence(protocol.getSpanStart(link), protocol.getSpanEnd(link)).toString())

        // While signed out, tapping pay signs the user in first. The purchase then ends unpaid, so
        // the unpaid toast shows, the user is not VIP and the page stays open.
        activity.findViewById<TextView>(R.id.sub_bt_pay)!!.performClick()
        idle()

        assertTrue(UserManager.isLogin())
        assertEquals(app.getString(R.string.pay_str_pay_unpaid), ShadowToast.getTextOfLatestToast())
        assertFalse(PayHelper.isVip())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun planTwoPaysATappedProductAtOnceAndPlanThreeListsVertically() {
        val two = open(PlanPageEnum.PLAN_TWO)
        assertTrue(two.page() is SubMultiProducts2Fragment)
        val list = two.findViewById<RecyclerView>(R.id.sub_recyclerView)!!
        // A RecyclerView creates view holders only after layout, so the list is measured and laid
        // out by hand before position 0 is looked up.
        list.measure(0, 0); list.layout(0, 0, 1080, 600)
        // On plan two, tapping a product starts payment straight away, so the unpaid toast appears
        // without the pay button being pressed.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(app.getString(R.string.pay_str_pay_unpaid), ShadowToast.getTextOfLatestToast())
        // The pay button keeps its purchase label after the failed payment.
        assertEquals("立即购买", two.findViewById<TextView>(R.id.sub_pay_btn)!!.text.toString())

        val three = open(PlanPageEnum.PLAN_THREE)
        assertTrue(three.page() is SubMultiProducts3Fragment)
        // Plan three shows the same list id in a vertical LinearLayoutManager.
        val layout = three.findViewById<RecyclerView>(R.id.sub_recyclerView)!!.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        assertEquals(RecyclerView.VERTICAL, layout.orientation)
    }

    @Test
    fun theHelpIconAfterASubscriptionsTermsOpensTheAutoRenewalNotice() {
        @Suppress("UNCHECKED_CAST")
        val skus = ChannelManager.skus as MutableList<Sku>
        val monthly = Sku("m", 2, 1, 30, "n", "d", 1200, 1200, 2000, 2, 0, 0, null, defaultSelected = true)
        skus.add(0, monthly)
        try {
            val protocol = open(PlanPageEnum.PLAN_ONE).findViewById<TextView>(R.id.tv_protocol)!!
            val text = protocol.text as Spanned
            // Querying only the last character picks the clickable span at the very end of the
            // terms text; clicking it should open the auto-renewal notice dialog.
            text.getSpans(text.length - 1, text.length, ClickableSpan::class.java).single().onClick(protocol)
            val notice = ShadowDialog.getLatestDialog()
            assertEquals(app.getString(R.string.pay_str_zfb_auto_sub_dialog_info), notice.findViewById<TextView>(R.id.msg)!!.text.toString())
            // The confirm button is expected to close the notice.
            notice.findViewById<View>(R.id.confirm)!!.performClick()
            assertFalse(notice.isShowing)
        } finally {
            skus.remove(monthly)
        }
    }

    @Test
    fun closingPlanThreeStopsItsCountdown() {
        @Suppress("UNCHECKED_CAST")
        val skus = ChannelManager.skus as MutableList<Sku>
        // A default-selected product carrying extra JSON is put first. With it selected, plan
        // three shows a countdown in the secs view.
        val offer = Sku("o", 1, 1, 30, "n", "d", 1200, 1200, 2000, 2, 0, 0, """{"interval":1}""", defaultSelected = true)
        skus.add(0, offer)
        try {
            val intent = Intent(app, SubMultiProductsActivity::class.java).putExtra(SubMultiProductsActivity.KEY_PLAN_PAGE, "PLAN_THREE")
            // The controller is kept, not just the activity, so the test can drive pause, stop and
            // destroy later on.
            val page = Robolectric.buildActivity(SubMultiProductsActivity::class.java, intent).setup()
            idle()
            val secs = page.get().findViewById<TextView>(R.id.secs)!!
            val started = secs.text.toString()
            // idleFor moves the looper clock forward 1.5 s and runs the delayed posts that fall
            // due, so a running countdown must have changed its text.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500))
            assertFalse(started == secs.text.toString())

            // After destroy, another 2.3 s of looper time must leave the text as it was, which
            // shows the countdown stops with the page.
            page.pause().stop().destroy()
            val closed = secs.text.toString()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2300))
            assertEquals(closed, secs.text.toString())
        } finally {
            skus.remove(offer)
        }
    }
}
