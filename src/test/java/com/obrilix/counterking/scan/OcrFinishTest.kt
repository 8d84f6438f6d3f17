/*
 * Checks the page shown after a scan finishes, while PostedMessages gathers the codes posted
 * during the block. Opening the page posts code 5. The history button adds code 1 and finishes the
 * page, while edit and back only finish it. Destroying the page empties
 * OcrFinishManager.imagePath.
 */
package com.obrilix.counterking.scan

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.obrilix.counterking.MyApp
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.scranner.finish.OcrFinishActivity
import com.obrilix.counterking.ixrozo.scranner.finish.OcrFinishManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrFinishTest {
    private val app = ApplicationProvider.getApplicationContext<MyApp>()

    @Test
    fun finishPageClosesTheCameraAndHistoryOpensTheDocuments() {
        // A real JPEG under filesDir gives the page an image to load from imagePath.
        val image = drawPage(listOf("saved page")).saveJpeg(File(app.filesDir, "image/saved.jpeg"))
        OcrFinishManager.imagePath = image.absolutePath
        // Codes are gathered only within this use block.
        PostedMessages().use { posted ->
            val controller = Robolectric.buildActivity(OcrFinishActivity::class.java).setup()
            val activity = controller.get()
            assertEquals(listOf(5), posted.codes)

            activity.findViewById<View>(R.id.cjjsw_simple_activity_ocr_finish_history_btn)!!.performClick()
            assertEquals(listOf(5, 1), posted.codes)
            assertTrue(activity.isFinishing)

            controller.destroy()
            // Destroying the page empties the shared path.
            assertEquals("", OcrFinishManager.imagePath)
        }
    }

    @Test
    fun editAndBackOnlyLeaveThePage() {
        PostedMessages().use { posted ->
            for (id in listOf(R.id.cjjsw_simple_activity_ocr_finish_edit, R.id.cjjsw_simple_activity_ocr_finish_back_iv)) {
                val activity = Robolectric.buildActivity(OcrFinishActivity::class.java).setup().get()
                assertFalse(activity.isFinishing)
                activity.findViewById<View>(id)!!.performClick()
                assertTrue(activity.isFinishing)
            }
            // There is one 5 per page opened and nothing else, so neither button posts a message.
            assertEquals(listOf(5, 5), posted.codes)
        }
    }
}
