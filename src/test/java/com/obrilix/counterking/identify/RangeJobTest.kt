/*
 * Drives the ranging screen as a user would: each shot sends an orientation reading, taps the
 * shutter and runs the main looper, and once the result page shows, the test reads its distance
 * and height text. The expected figures follow from angles measured from straight down together
 * with the user's eye height, so a sensor pitch of -90 means level. The last test calls the
 * formula directly.
 */
package com.obrilix.counterking.identify

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obrilix.counterking.R
import com.obrilix.counterking.identify.main.module.classify.PictureRangingFragment
import com.obrilix.counterking.identify.main.module.classify.RangeActivity
import com.obrilix.counterking.identify.main.module.classify.RangeResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import sp.FreeUseCountSp
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RangeJobTest {
    private val sensors get() = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)

    @Before
    fun setUp() {
        grantCamera()
        // Dropped so that no preferences object from an earlier test is still held.
        FreeUseCountSp.prefs = null
        shadowOf(sensors).addSensor(orientation)
    }

    /** Holds the phone at [pitches] in turn (the sensor's pitch, degrees) and shoots at each. */
    private fun FragmentActivity.shoot(vararg pitches: Float) {
        val page = page() as PictureRangingFragment
        for (pitch in pitches) {
            // The pitch goes in the second value. A pitch of -60 is 30 degrees below the horizon,
            // and -100 is 10 degrees above it.
            val event = SensorEventBuilder.newBuilder().setSensor(orientation).setValues(floatArrayOf(0f, pitch, 0f)).build()
            shadowOf(sensors).sendSensorEventToListeners(event)
            page.binding.ivShutter.performClick()
            // The shutter takes one click in half a second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        // The result page appears only after the last shot. waitFor gives up with "timed out"
        // after 300 rounds.
        waitFor { page() is RangeResultFragment }
    }

    private fun FragmentActivity.shown(id: Int) = page().requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun distanceFromHomeMeasuresAnObjectOnTheGroundInTwoShots() {
        val activity = openFromHome(R.id.home_menu_object_ranging) as FragmentActivity
        assertTrue(activity is RangeActivity)
        // Bottom of the object 30 degrees below the horizon, its top 10 degrees above; 165 cm.
        activity.shoot(-60f, -100f)
        // Worked: 1.65 × tan 60° = 2.858, giving 2.86 m. The top sits 2.858 × tan 10° = 0.504
        // above the eye, so 1.65 + 0.504 = 2.15 m.
        assertEquals("Distance: 2.86 m", activity.shown(R.id.tv_distance))
        assertEquals("Height: 2.15 m", activity.shown(R.id.tv_height))
    }

    @Test
    fun threeShotsMeasureAnObjectOffTheGroundWithTheUsersHeight() {
        val activity = openFromHome(R.id.home_menu_object_ranging) as FragmentActivity
        val page = activity.page() as PictureRangingFragment
        page.binding.tvOffGround.performClick()
        // The expected figures need 160 here: 1.6 × tan 60° = 2.77 m.
        page.identifyConfig.bundle.edit().putInt("k_r_u_h", 160).commit()
        // Ground below it 30 degrees down, its bottom 10 down, its top 20 up.
        activity.shoot(-60f, -80f, -110f)
        // Height is top minus bottom: 1.6 + 2.771 × tan 20° = 2.609 and 1.6 − 2.771 × tan 10° =
        // 1.111, so 1.50 m.
        assertEquals("Distance: 2.77 m", activity.shown(R.id.tv_distance))
        assertEquals("Height: 1.50 m", activity.shown(R.id.tv_height))
    }

    @Test
    fun theFormulaGivesDistanceAndHeightFromTheAngles() {
        // The arguments are eye height, then the angles from straight down to the ground, the
        // bottom and the top. Here 1.5 × tan 45° = 1.5 for both results.
        val (distance, height) = RangeResultFragment.measure(1.5f, 45f, 45f, 90f)
        assertEquals(1.5f, distance, 1e-4f)
        assertEquals(1.5f, height, 1e-4f)
        // Three shots: the bottom level with the eye, the top 45 degrees up.
        val (d3, h3) = RangeResultFragment.measure(2f, 60f, 90f, 135f)
        // Ground at 60° from straight down gives 2 × tan 60° = 2√3. A top 45° above eye level
        // rises by that same distance.
        assertEquals(2f * Math.sqrt(3.0).toFloat(), d3, 1e-4f)
        assertEquals(d3, h3, 1e-4f)
    }
}
