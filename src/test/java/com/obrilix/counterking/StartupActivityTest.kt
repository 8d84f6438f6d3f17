/*
 * Checks the privacy gate of the startup screen. On a first start, a dialog with two linked
 * agreements waits for a choice: confirming stores a flag, opens home and starts the SDKs, while
 * cancelling only closes the screen. When the flag is already stored, the dialog is skipped. Each
 * test reads the flag through AIIdentifyConfig with false as the default, and reads started
 * activities from the activity's Robolectric shadow.
 */
package com.obrilix.counterking

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ixrozo.pay.PayHelper
import com.obrilix.counterking.identify.base.config.AIIdentifyConfig
import com.obrilix.counterking.identify.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartupActivityTest {

    private val app = ApplicationProvider.getApplicationContext<MyApp>()

    @Test
    fun firstStartShowsThePrivacyDialogAndConfirmGoesHome() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(R.id.tv_message)!!.text as Spanned
        val links = message.getSpans(0, message.length, ClickableSpan::class.java)
        // The spans come back in text order, so the list also checks that the User Agreement link
        // comes before the Privacy Policy link.
        assertEquals(listOf("User Agreement", "Privacy Policy"),
            links.map { message.subSequence(message.getSpanStart(it), message.getSpanEnd(it)).toString() })

        dialog.findViewById<TextView>(R.id.btn_confirm)!!.performClick()
        // Idling runs the work queued by the click before the test looks for the started home
        // activity.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(AIIdentifyConfig.getInstance(app)!!.getFlag(StartupActivity.KEY_PRIVACY_CONFIRMED, false))
        // The SDKs started: the paywall's agreement link opens its page.
        PayHelper.vipServiceProtocolCallback!!.invoke()
        // The callback starts an intent whose data is the VIP service URL resource.
        assertEquals(app.getString(R.string.cjjsw_app_url_vip_service), shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun laterStartGoesStraightHome() {
        // Storing the flag before the start stands for a user who confirmed on an earlier run.
        AIIdentifyConfig.getInstance(app)!!.putBoolean(StartupActivity.KEY_PRIVACY_CONFIRMED, true)
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // A null means no dialog was shown during this test.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancelLeavesWithoutGoingHome() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        // Cancelling must not store the flag, so the dialog comes back on the next start.
        assertFalse(AIIdentifyConfig.getInstance(app)!!.getFlag(StartupActivity.KEY_PRIVACY_CONFIRMED, false))
    }
}
