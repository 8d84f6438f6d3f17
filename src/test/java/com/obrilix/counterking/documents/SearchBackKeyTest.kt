/*
 * Checks that back in HomeActivity, while a search is running, calls the cancel callback carried
 * by DocumentSearchingEvent instead of closing the activity. The event goes to the default bus,
 * and the main looper is idled so its subscriber can take the callback. HomeViewModel.isSearching
 * is then set, and two back presses must count two cancels.
 */
package com.obrilix.counterking.documents

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.obrilix.counterking.identify.main.HomeActivity
import com.obrilix.counterking.identify.main.HomeViewModel
import com.obrilix.counterking.ixrozo.document.DocumentSearchingEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchBackKeyTest {

    @Test
    fun backWhileSearchingLeavesTheSearchNotTheApp() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var cancelled = 0
        EventBus.getDefault().post(DocumentSearchingEvent { cancelled++ })
        shadowOf(Looper.getMainLooper()).idle()
        ViewModelProvider(activity)[HomeViewModel::class.java].isSearching = true

        activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(2, cancelled)
        assertFalse(activity.isFinishing)
    }
}
