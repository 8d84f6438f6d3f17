/*
 * Robolectric tests of the pay screens and dialogs. They cover the member-info screen for a cached
 * VIP user and the renewal manager with no subscription. They also cover the retention dialogs
 * shown when leaving a paywall, and the confirm and logout dialogs. Each test starts with the
 * PayLocalConfig and FreeUseCountSp prefs set to null and the user logged out. idle runs work
 * posted to the main looper, so views are filled before they are read.
 */
package com.ixrozo.pay

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixrozo.pay.base.PayLocalConfig
import com.ixrozo.pay.base.ui.ConfirmDialog
import com.ixrozo.pay.sub.SubRenewalManagerActivity
import com.ixrozo.pay.ui.LogoutDialog
import com.ixrozo.pay.ui.PayVipUserInfoActivity
import com.ixrozo.pay.ui.PlanPageEnum
import com.ixrozo.pay.ui.SubMultiProductsActivity
import com.jywell.phonelogin.PhoneLoginHelper
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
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
import org.robolectric.shadows.ShadowDialog
import sp.FreeUseCountSp

@RunWith(RobolectricTestRunner::class)
class PayScreensTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun signedOutWithNothingCached() {
        PayLocalConfig.prefs = null
        FreeUseCountSp.prefs = null
        PhoneLoginHelper.logoutStep(2)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun vipSetByTheTestReachesTheMemberInfoScreenWhoseRenewalManagerNeedsASubscription() {
        // Expires a day from now, so the user stays VIP for the whole test.
        val expires = System.currentTimeMillis() + 86_400_000
        PayLocalConfig.saveUser(Gson().fromJson("""{"nickName":"Ann","isVip":true,"vipExpireTimeTimestamp":$expires}""", User::class.java))
        var opened = false
        // The action starts the screen from the application context, which is why
        // FLAG_ACTIVITY_NEW_TASK is added.
        PayHelper.runIfVip(app, "setting_vip_btn") {
            app.startActivity(Intent(app, PayVipUserInfoActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            opened = true
        }
        assertTrue(opened)
        // Builds the screen from the intent the action started, so it opens exactly as runIfVip
        // launched it.
        val info = Robolectric.buildActivity(PayVipUserInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        assertEquals("Ann", info.findViewById<TextView>(R.id.vipInfoName)!!.text.toString())
        // The expiry line is the v_f_t string filled with the formatted date of expires.
        assertEquals(app.getString(R.string.v_f_t, com.ixrozo.pay.utils.DateUtils.formatDate(expires)),
            info.findViewById<TextView>(R.id.vipInfoExpireDate)!!.text.toString())
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.vipInfoIvLogo)!!.visibility)
        // The feature list shows 10 items.
        assertEquals(10, info.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.vipInfoRvVipFeature)!!.adapter!!.itemCount)
        // For a VIP user without a subscription, tapping renewal manager starts no activity.
        info.findViewById<View>(R.id.vipInfoTvRenewalManager)!!.performClick()
        assertNull(shadowOf(info).nextStartedActivity)

        // Opened directly, the renewal manager shows its empty view.
        val renewal = Robolectric.buildActivity(SubRenewalManagerActivity::class.java).setup().get()
        idle()
        assertEquals(View.VISIBLE, renewal.findViewById<View>(R.id.sub_manager_empty)!!.visibility)
    }

    @Test
    fun leavingAPaywallOffersTheRetentionDialogsOnceThenCloses() {
        // The cast lets the test put a retention product first in the list. The finally block
        // removes it, so other tests see the list as before.
        @Suppress("UNCHECKED_CAST")
        val skus = ChannelManager.skus as MutableList<Sku>
        // Prices of 990 are shown as 9.9. The extra JSON marks it as a retention offer with its
        // dialog title and button text.
        val retained = Sku("r", 1, 1, -1, "n", "d", 990, 990, 1990, 0, 0, 0,
            """{"is_retention":true,"is_retention_title":"Wait","is_retention_btn":"Take it"}""", defaultSelected = true)
        skus.add(0, retained)
        try {
            val intent = Intent(app, SubMultiProductsActivity::class.java).putExtra(SubMultiProductsActivity.KEY_PLAN_PAGE, PlanPageEnum.PLAN_THREE.name)
            val activity = Robolectric.buildActivity(SubMultiProductsActivity::class.java, intent).setup().get()
            idle()
            // Pressing back on the paywall opens the first retention dialog, with the offer's
            // title and price, instead of closing the screen.
            activity.onBackPressed()
            val first = ShadowDialog.getLatestDialog()
            assertEquals("Wait", first.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
            assertEquals("9.9", first.findViewById<TextView>(R.id.tvShowPrice)!!.text.toString())
            // Rethink closes the first dialog and shows a second one. Giving up there finishes the
            // activity.
            first.findViewById<View>(R.id.btnRethink)!!.performClick()
            val second = ShadowDialog.getLatestDialog()
            assertFalse(first.isShowing)
            second.findViewById<View>(R.id.btnGiveUp)!!.performClick()
            assertTrue(activity.isFinishing)
        } finally {
            skus.remove(retained)
        }
    }

    @Test
    fun confirmAndLogoutDialogsRunTheirActionOnlyOnConfirm() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val confirm = ConfirmDialog(activity).apply {
            onConfirmListener = { calls += "confirm" }
            onCancelListener = { calls += "cancel" }
            show()
        }
        // Confirm closes the dialog. Cancel is never tapped, so only confirm is recorded.
        confirm.binding.tvConfirm.performClick()
        assertFalse(confirm.isShowing)

        val logout = LogoutDialog(activity, R.style.PayCustomDialog).apply { confirmAction = { calls += "logout" } }
        logout.show()
        // Cancel on the logout dialog records nothing. After the dialog is shown again, confirm
        // runs confirmAction and closes it, leaving calls as confirm then logout.
        logout.binding!!.tvCancel.performClick()
        logout.show()
        logout.binding!!.tvConfirm.performClick()
        assertEquals(listOf("confirm", "logout"), calls)
        assertFalse(logout.isShowing)
    }
}
