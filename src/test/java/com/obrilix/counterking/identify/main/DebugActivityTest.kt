/*
 * Opens the debug screen and checks its controls against stored state. The switch and the reset
 * button write the "k_i_d_v" flag, which a fresh DebugConfig reads back. Clearing VIP shows a
 * toast, and the plan-three button starts the multi-product purchase page with PLAN_THREE as its
 * plan extra.
 */
package com.obrilix.counterking.identify.main

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ixrozo.pay.base.PayLocalConfig
import com.ixrozo.pay.ui.PlanPageEnum
import com.ixrozo.pay.ui.SubMultiProductsActivity
import com.obrilix.counterking.R
import com.obrilix.counterking.identify.main.debug.DebugActivity
import com.obrilix.counterking.identify.main.debug.DebugConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {

    @Test
    fun debugSwitchClearVipAndPlanPages() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Dropped so that no pay preferences object from an earlier test is still held.
        PayLocalConfig.prefs = null
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val binding = activity.binding
        val config = DebugConfig(app)

        assertFalse(binding.switchDebug.isChecked)
        binding.switchDebug.performClick()
        assertTrue(config.getBoolean("k_i_d_v", false))
        binding.btDebugReset.performClick()
        // Reading with a default of true shows that reset stored false rather than removing the
        // key.
        assertFalse(config.getBoolean("k_i_d_v", true))

        binding.btClearVip.performClick()
        // The toast appears only once queued main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.cjjsw_app_str_clear_vip_success), ShadowToast.getTextOfLatestToast())

        binding.btPlanThree.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(SubMultiProductsActivity::class.java.name, page.component!!.className)
        assertEquals(PlanPageEnum.PLAN_THREE.name, page.getStringExtra(SubMultiProductsActivity.KEY_PLAN_PAGE))
    }
}
