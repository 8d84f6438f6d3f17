/*
 * Walks from the launcher intent through the privacy dialog, home, settings, the online customer
 * dialog and the about screen, and renders each screen, with any dialog over it, into a 1080×1920
 * PNG. Each step clicks a real view, idles the main looper where the click posts work, and builds
 * the next activity from the intent that the previous one recorded, because Robolectric does not
 * launch started activities by itself. The native graphics mode and the fixed 360×640 dp xxhdpi
 * device give real pixels at phone size: 360 × 3 = 1080 and 640 × 3 = 1920.
 */
package com.obrilix.counterking

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app as a user does and saves a PNG of each screen it reaches under target/screens.
 * Run it with the README's start command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AppWalkthrough {

    /**
     * The screens.dir system property overrides the output folder. mkdirs also runs when the
     * folder already exists, and then it does nothing.
     */
    private val outDir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }

    @Test
    fun walkThroughTheApp() {
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        // The launch intent comes from the manifest's launcher entry; the !! fails if there is
        // none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val startup = start(launch)
        val privacy = ShadowDialog.getLatestDialog()
        save("01-privacy-dialog", startup, privacy)

        privacy.findViewById<TextView>(R.id.btn_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming recorded a start of the home activity; start builds that activity from the
        // recorded intent.
        val home = start(shadowOf(startup).nextStartedActivity)
        save("02-home", home)

        home.findViewById<View>(R.id.tab_setting)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        save("03-settings", home)
        val rows = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_setting)!!
        // Rows 3 and 4 of the settings list open the online customer dialog and the about screen,
        // as the saved file names show.
        rows.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        save("04-online-customer", home, ShadowDialog.getLatestDialog())
        // The customer dialog is dismissed before the next row is tapped.
        ShadowDialog.getLatestDialog().dismiss()
        rows.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        save("05-about", start(shadowOf(home).nextStartedActivity))
    }

    private fun start(intent: Intent): Activity {
        val component = intent.component!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Draws the activity at phone size, the dialog centred over it, and writes a PNG. */
    private fun save(name: String, activity: Activity, dialog: Dialog? = null) {
        val width = 1080
        val height = 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        draw(activity.window.decorView, canvas, width, height, fill = true)
        if (dialog != null) {
            // Alpha 0x80 is about half of 255, so the screen shows through a half-dark veil under
            // the dialog.
            canvas.drawARGB(0x80, 0, 0, 0)
            draw(dialog.window!!.decorView, canvas, width, height, fill = false)
        }
        File(outDir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${File(outDir, "$name.png").absolutePath}")
    }

    private fun draw(view: View, canvas: Canvas, width: Int, height: Int, fill: Boolean) {
        // EXACTLY makes the activity fill the page. AT_MOST lets the dialog wrap its content up to
        // the page size.
        val mode = if (fill) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
        view.measure(View.MeasureSpec.makeMeasureSpec(width, mode), View.MeasureSpec.makeMeasureSpec(height, mode))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        canvas.save()
        // This centres the view on the page: a 900×600 dialog is shifted by ((1080−900)/2,
        // (1920−600)/2) = (90, 660), and a full-size activity by (0, 0).
        canvas.translate((width - view.measuredWidth) / 2f, (height - view.measuredHeight) / 2f)
        view.draw(canvas)
        // restore() undoes the translate, so the next view drawn on the canvas starts from the
        // origin.
        canvas.restore()
    }
}
