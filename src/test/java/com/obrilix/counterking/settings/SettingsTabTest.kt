/*
 * Exercises HomeActivity's settings tab under Robolectric: its VIP and user cards, its five-row
 * list, the notification switch, and the sign-in, sign-out and deregister flows. Each test starts
 * signed out, with the prefs references cleared and an active network that reports internet
 * access. It opens the tab, taps views and checks toasts, dialogs, started intents and stored
 * flags. Rows of the RecyclerView are reachable only after list() measures and lays it out. idle()
 * moves the clock forward before draining the main looper, so delayed posts run too.
 */
package com.obrilix.counterking.settings

import android.app.Application
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixrozo.pay.R as PayR
import com.ixrozo.pay.base.PayLocalConfig
import com.ixrozo.pay.sub.SubRenewalManagerActivity
import com.ixrozo.pay.ui.PayVipUserInfoActivity
import com.ixrozo.pay.ui.SubMultiProductsActivity
import com.jywell.phonelogin.PhoneLoginHelper
import com.jywell.phonelogin.data.PlSimpleCallback
import com.obrilix.counterking.R
import com.obrilix.counterking.identify.base.config.AIIdentifyConfig
import com.obrilix.counterking.identify.main.AboutActivity
import com.obrilix.counterking.identify.main.HomeActivity
import com.obrilix.counterking.ixrozo.dialog.OnlineCustomerDialog
import com.obrilix.counterking.ixrozo.setting.IxrozoSettingFragment
import com.obrilix.counterking.ixrozo.setting.IxrozoSettingVM
import com.tools.pay.PayPush
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import sp.FreeUseCountSp
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Held so resume() can pause and resume the same activity that openSettings built.
     */
    private lateinit var home: ActivityController<HomeActivity>

    @Before
    fun signedOutWithNothingCached() {
        // Nulls the prefs references in PayLocalConfig and FreeUseCountSp, logs out through
        // logoutStep(2), and turns PayPush's switch on.
        PayLocalConfig.prefs = null
        FreeUseCountSp.prefs = null
        PhoneLoginHelper.logoutStep(2)
        PayPush.notificationSwitch = true
        // Online, as a device with a connection is.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // The active network gets the INTERNET capability, so the device reads as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    private fun idle() {
        // Advancing the clock first lets posts delayed by up to one second run in the idle that
        // follows.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for work the screen hands to a background dispatcher (sign-out). */
    private fun await(done: () -> Boolean) {
        // Up to 200 rounds, each adding 1 s of clock and 10 ms of real sleep. The final assert
        // reports a timeout.
        repeat(200) { idle(); if (done()) return; Thread.sleep(10) }
        assertTrue("timed out", done())
    }

    private fun openSettings(): HomeActivity {
        // setup() takes the activity through create, start and resume, and the tab click then
        // shows the settings fragment.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.get().findViewById<View>(R.id.tab_setting)!!.performClick()
        idle()
        return home.get()
    }

    private fun resume() {
        // Pausing and resuming acts like a return from another screen. The tests below see a saved
        // user or a changed system setting only after it.
        home.pause().resume()
        idle()
    }

    private fun list() = home.get().findViewById<RecyclerView>(R.id.rv_setting)!!.apply {
        // Measured 1080 wide exactly and at most 1920 tall, then laid out at that height.
        // findViewHolderForAdapterPosition finds holders only in a laid-out list.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    private fun tapRow(position: Int) {
        list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Row 0 is the notification row, and its radio_button is the switch.
     */
    private fun switch() = list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CompoundButton>(R.id.radio_button)!!

    private fun tapSwitch() {
        switch().performClick()
        idle()
    }

    private fun text(id: Int) = home.get().findViewById<TextView>(id)!!.text.toString()

    private fun shown(id: Int) = home.get().findViewById<View>(id)!!.visibility == View.VISIBLE

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Pops the intent, so each started activity is seen once.
     */
    private fun nextStarted() = shadowOf(home.get()).nextStartedActivity

    private fun tapDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * Sets whether the system reports the app's notifications as enabled.
     */
    private fun systemNotifications(enabled: Boolean) =
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(enabled)

    /**
     * The stored notification choice, which reads false when unset.
     */
    private fun notificationKey() = AIIdentifyConfig.getConfig(app)!!.getBoolean("key_is_notification_open", false)

    @Test
    fun settingsTabShowsTheCardsAndRowsAndStaysAliveWhileHidden() {
        val activity = openSettings()
        // The settings page is found by its fragment tag home_tab_2.
        val page = activity.supportFragmentManager.findFragmentByTag("home_tab_2")
        assertTrue(page is IxrozoSettingFragment && page.isVisible)
        // Reads the titles of rows 0 to 4, and the adapter count is checked as 5 below.
        val titles = (0 until 5).map { list().findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title)!!.text.toString() }
        assertEquals(listOf(PayR.string.push_tips, PayR.string.rc_auto_renewal_subscription_manager, PayR.string.dereg_account,
            PayR.string.online_customer, PayR.string.about_us_item).map { app.getString(it) }, titles)
        assertEquals(app.getString(PayR.string.rc_open_vip), text(R.id.tv_vip_action))
        assertTrue(shown(R.id.tv_click_login))
        // The push stand-in has no unread messages, so the dot stays hidden.
        assertFalse(shown(R.id.iv_unread_dot))

        activity.findViewById<View>(R.id.tab_home)!!.performClick()
        activity.findViewById<View>(R.id.tab_setting)!!.performClick()
        idle()
        // Leaving the tab and coming back keeps the same fragment instance.
        assertSame(page, activity.supportFragmentManager.findFragmentByTag("home_tab_2"))
        assertEquals(5, list().adapter!!.itemCount)

        // The same page with its view destroyed and made again, as a return from the back stack does.
        activity.supportFragmentManager.beginTransaction().detach(page!!).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
        idle()
        assertEquals(5, list().adapter!!.itemCount)
    }

    @Test
    fun vipCardOpensThePaywallForAVisitorAndTheMemberInfoForAVip() {
        val activity = openSettings()
        activity.findViewById<View>(R.id.cl_vip)!!.performClick()
        // The visitor's paywall start is read from the application's shadow, not the activity's.
        assertEquals(SubMultiProductsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Expiry one day ahead: 86,400,000 ms = 24 h.
        val expires = System.currentTimeMillis() + 86_400_000
        PayLocalConfig.saveUser(Gson().fromJson("""{"nickName":"Ann","isVip":true,"vipExpireTimeTimestamp":$expires}""", User::class.java))
        resume()
        assertEquals(app.getString(PayR.string.rc_my_member), text(R.id.tv_vip_action))
        activity.findViewById<View>(R.id.cl_vip)!!.performClick()
        assertEquals(PayVipUserInfoActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun userCardSignsInThenSignsOutThroughTheLogoutDialog() {
        val activity = openSettings()
        activity.findViewById<View>(R.id.cl_person_info)!!.performClick()
        idle()
        // A tap while signed out signs in at once, with the login_success toast and the app name
        // as nickname.
        assertEquals(app.getString(PayR.string.login_success), toast())
        assertTrue(PaySdk.isLogin())
        assertEquals(app.getString(R.string.app_name), text(R.id.tv_nick_name))
        assertFalse(shown(R.id.tv_click_login))

        activity.findViewById<View>(R.id.cl_person_info)!!.performClick()
        // A second tap, now signed in, opens the logout dialog, and confirming it runs the
        // sign-out.
        tapDialog(PayR.id.tv_confirm)
        // The sign-out completes asynchronously, so both its toast and the card's login prompt are
        // awaited.
        await { toast() == app.getString(PayR.string.logout_success) }
        assertFalse(PaySdk.isLogin())
        await { shown(R.id.tv_click_login) }
        assertEquals(app.getString(R.string.cjjsw_str_visitor), text(R.id.tv_nick_name))
    }

    @Test
    fun notificationSwitchAsksForTheSystemSettingThenFollowsIt() {
        systemNotifications(false)
        openSettings()
        assertFalse(switch().isChecked)
        // With the system setting off, the tap shows a dialog. Confirming it opens the app's
        // notification settings, and PayPush's switch stays on.
        tapSwitch()
        assertEquals(app.getString(PayR.string.rc_go_notifat), (ShadowDialog.getLatestDialog().findViewById<TextView>(PayR.id.tv_content))!!.text.toString())
        tapDialog(PayR.id.tv_confirm)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().action)
        assertTrue(PayPush.notificationSwitch)

        // Back from the system page with notifications on: the choice is kept.
        systemNotifications(true)
        // Returning with notifications enabled turns on the stored key and the switch.
        resume()
        assertTrue(notificationKey())
        assertTrue(switch().isChecked)

        tapSwitch()
        // list() is called again after each tap, so switch() reads a laid-out row.
        list()
        assertFalse(switch().isChecked)
        // Turning the switch off clears both PayPush's flag and the key, and turning it on sets
        // PayPush's flag again.
        assertFalse(PayPush.notificationSwitch)
        assertFalse(notificationKey())
        tapSwitch()
        list()
        assertTrue(switch().isChecked)
        assertTrue(PayPush.notificationSwitch)
    }

    @Test
    fun rowsOpenCustomerServiceAboutAndDeregisterTheSignedInUser() {
        val activity = openSettings()
        // For a visitor without a subscription, row 1 shows only a toast and row 2 asks for a
        // sign-in before deregistering.
        tapRow(1)
        assertEquals(app.getString(PayR.string.no_subscription_information), toast())
        tapRow(2)
        assertEquals(app.getString(PayR.string.please_login_to_dereg), toast())

        tapRow(3)
        assertTrue(ShadowDialog.getLatestDialog() is OnlineCustomerDialog)
        // The copy button puts the online_customer_phone string on the clipboard.
        tapDialog(R.id.online_tv_copy)
        val copied = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        assertEquals(app.getString(R.string.online_customer_phone), copied)
        // The header's customer service icon opens a dialog whose dial button starts ACTION_DIAL.
        activity.findViewById<View>(R.id.iv_customer_service)!!.performClick()
        tapDialog(R.id.online_tv_dial)
        assertEquals(Intent.ACTION_DIAL, nextStarted().action)

        tapRow(4)
        val about = Robolectric.buildActivity(AboutActivity::class.java, nextStarted()).setup().get()
        // The version line is about_version formatted with 1.0.0.
        assertEquals(app.getString(R.string.about_version, "1.0.0"), about.findViewById<TextView>(R.id.about_tv_version)!!.text.toString())
        val links = about.findViewById<RecyclerView>(R.id.about_rv_links)!!
        // The links list is measured and laid out like list(), so its holders exist.
        links.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        links.layout(0, 0, 1080, links.measuredHeight)
        assertEquals(4, links.adapter!!.itemCount)
        links.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The second link opens the privacy policy URL as the intent's data.
        assertEquals(app.getString(R.string.cjjsw_url_privacy_policy), shadowOf(about).nextStartedActivity.dataString)

        // Signs in first, so row 2 now opens the deregister confirmation.
        activity.findViewById<View>(R.id.cl_person_info)!!.performClick()
        idle()
        tapRow(2)
        tapDialog(PayR.id.tv_confirm)
        await { toast() == app.getString(PayR.string.dereg_account_success) }
        assertFalse(PaySdk.isLogin())
    }

    @Test
    fun signInFailuresMapToTheirToasts() {
        val activity = openSettings()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // With the default network inactive, the sign-in tap ends in net_error_tips and no login.
        connectivity.setDefaultNetworkActive(false)
        activity.findViewById<View>(R.id.cl_person_info)!!.performClick()
        idle()
        assertEquals(app.getString(PayR.string.net_error_tips), toast())
        assertFalse(PaySdk.isLogin())

        connectivity.setDefaultNetworkActive(true)
        activity.findViewById<View>(R.id.cl_person_info)!!.performClick()
        idle()
        // Logged out again, so each failure below starts signed out.
        PhoneLoginHelper.logoutStep(2)
        // The private callback field is read by reflection, with PhoneLoginHelper itself as the
        // instance, so failures can be fed to it directly.
        val callback = PhoneLoginHelper::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(PhoneLoginHelper) as PlSimpleCallback
        val cases = listOf(
            listOf("sms_login", "401", "H4002") to PayR.string.login_user_not_exists,
            listOf("sms_login", "-1", "net_err") to PayR.string.net_error_tips,
            listOf("sms_login", "300", "H3017") to PayR.string.qa_feedback_toast_error,
            listOf("sms_login", "500", "other") to PayR.string.login_fail,
            listOf("one_key_login", "401", "H4002") to PayR.string.login_platform_authentication_not_pass,
        )
        // Each case is login type, code and sub-code. 401/H4002 gives login_user_not_exists for
        // sms_login but login_platform_authentication_not_pass for one_key_login. -1/net_err gives
        // net_error_tips, 300/H3017 gives qa_feedback_toast_error, and 500/other gives login_fail.
        for ((args, toastRes) in cases) {
            callback.onLoginFail(args[0], args[1], args[2], "")
            idle()
            // args.toString() names the failing case in the message.
            assertEquals(args.toString(), app.getString(toastRes), toast())
        }
        // Reset, so the login_fail toast left by the 500 case cannot satisfy the next check.
        ShadowToast.reset()
        // onLoginHuaweiLogin also ends in login_fail with no login.
        callback.onLoginHuaweiLogin("huawei")
        idle()
        assertEquals(app.getString(PayR.string.login_fail), toast())
        assertFalse(PaySdk.isLogin())
    }

    @Test
    fun notificationSwitchShowsOnOnlyWithBothTheSystemSettingAndTheKey() {
        AIIdentifyConfig.getConfig(app)!!.putBoolean("key_is_notification_open", true)
        openSettings()
        // With the key and the system setting both on, the switch shows on.
        assertTrue(switch().isChecked)

        systemNotifications(false)
        resume()
        // With the system setting off, the switch shows off after resume.
        assertFalse(switch().isChecked)
        // The user did not turn the switch on, so nothing asks to enable notifications.
        assertNull(toast())
        // Shown off, the stored choice is dropped too: turning the system setting back on keeps it off.
        assertFalse(notificationKey())
        // When the setting is turned back on, the switch stays off and no dialog appears.
        systemNotifications(true)
        resume()
        assertFalse(switch().isChecked)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun renewalManagerRowOpensOnlyForASubscriber() {
        val activity = openSettings()
        // The fragment's view model is cast to IxrozoSettingVM so isOnSubscribe can be set
        // directly.
        val page = activity.supportFragmentManager.findFragmentByTag("home_tab_2") as IxrozoSettingFragment
        (page.viewModel as IxrozoSettingVM).isOnSubscribe.value = true
        tapRow(1)
        // When subscribed, row 1 opens SubRenewalManagerActivity. When not, nothing starts and the
        // no_subscription_information toast shows.
        assertEquals(SubRenewalManagerActivity::class.java.name, nextStarted().component!!.className)
        (page.viewModel as IxrozoSettingVM).isOnSubscribe.value = false
        tapRow(1)
        assertNull(nextStarted())
        assertEquals(app.getString(PayR.string.no_subscription_information), toast())
    }
}
