/*
 * Checks the home activity's back handling and its document selection mode. The first back press
 * only shows a toast, and a second one finishes the activity. Selection mode is driven by
 * DocumentStatusEvent messages posted with code 2 on the default EventBus. While it is on, a
 * selection bar replaces the tab bar, and delete and back call the callbacks the event carries.
 */
package com.obrilix.counterking.identify.main

import android.os.Looper
import android.view.View
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.document.DocumentStatusEvent
import com.obrilix.counterking.ixrozo.eventbus.EventMsg
import com.obrilix.counterking.ixrozo.home.IxrozoHomeFragment
import org.greenrobot.eventbus.EventBus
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
class HomeActivityTest {

    @Test
    fun homeTabShowsAndBackTwiceLeaves() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // At start, the home page is the only fragment present.
        assertTrue(activity.supportFragmentManager.fragments.single() is IxrozoHomeFragment)
        assertTrue(activity.findViewById<View>(R.id.tab_home)!!.isSelected)

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(R.string.cjjsw_string_one_more_back), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun documentSelectionReplacesTheTabsUntilCancelled() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var cancelled = 0
        var deleted = 0
        // The counters record which callbacks the activity calls. With these arguments, sharing
        // starts disabled.
        EventBus.getDefault().post(EventMsg(2, DocumentStatusEvent(true, false, { cancelled++ }, null, { deleted++ })))
        // The event takes effect only after main-looper work runs.
        shadowOf(Looper.getMainLooper()).idle()
        val selection = activity.findViewById<View>(R.id.ll_selection)!!
        assertTrue(selection.isShown)
        assertFalse(activity.findViewById<View>(R.id.ll_tabs)!!.isShown)
        assertFalse(activity.findViewById<View>(R.id.tv_select_share)!!.isEnabled)

        activity.findViewById<View>(R.id.tv_select_delete)!!.performClick()
        // While selecting, back calls the cancel callback instead of starting the two-press exit,
        // so the activity stays open.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, deleted)
        assertEquals(1, cancelled)
        assertFalse(activity.isFinishing)

        // An event whose first flag is false ends selection and brings the tabs back.
        EventBus.getDefault().post(EventMsg(2, DocumentStatusEvent(false, false, null, null, null)))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(selection.isShown)
        assertTrue(activity.findViewById<View>(R.id.ll_tabs)!!.isShown)
    }
}
