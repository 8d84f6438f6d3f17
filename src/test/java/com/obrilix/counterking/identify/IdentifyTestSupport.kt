package com.obrilix.counterking.identify

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.obrilix.counterking.R
import com.obrilix.counterking.identify.main.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

val app: Application get() = ApplicationProvider.getApplicationContext()

/** A white picture with filled circles of the given colours in a row. */
fun drawObjects(vararg colours: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(160 * colours.size + 40, 240, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    colours.forEachIndexed { i, c -> canvas.drawCircle(100f + 160 * i, 120f, 60f, Paint().apply { color = c }) }
    return bitmap
}

fun grantCamera() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

/** Runs the main looper (and its delayed work) until [done], letting the network threads answer. */
fun waitFor(done: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** Opens the home tab and taps the entry [entry]; returns the activity it starts, set up. */
fun openFromHome(entry: Int): Activity {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    home.findViewById<View>(entry)!!.performClick()
    return startNext(home)
}

fun startNext(from: Activity): Activity {
    val intent: Intent = shadowOf(from).nextStartedActivity
    val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/** The fragment the activity's nav host shows now. */
fun FragmentActivity.page(): Fragment {
    shadowOf(Looper.getMainLooper()).idle()
    val host = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment!!
}
