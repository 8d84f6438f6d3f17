/*
 * Runs the black-and-white Glide transformation on a two-pixel bitmap and checks that a strong red
 * becomes a dark grey and a light grey is pushed close to white. The native graphics mode makes
 * pixel reads return the values that were actually drawn.
 */
package com.obrilix.counterking.cards

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.obrilix.counterking.MyApp
import com.obrilix.counterking.ixrozo.widget.BlackWhiteTransformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlackWhiteFilterTest {
    private val app = ApplicationProvider.getApplicationContext<MyApp>()

    @Test
    fun blackWhiteFilterGreysAndStretchesContrast() {
        val source = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888)
        source.setPixel(0, 0, Color.rgb(200, 40, 40))
        source.setPixel(1, 0, Color.rgb(230, 230, 230))
        // The bitmap is wrapped in a resource from Glide's pool because transform takes and
        // returns resources.
        val resource = BitmapResource.obtain(source, Glide.get(app).bitmapPool)!!
        val out = BlackWhiteTransformation().transform(app, resource, 2, 1).get()
        val (dark, light) = out.getPixel(0, 0) to out.getPixel(1, 0)
        // Equal red and blue channels show that the pixel became grey.
        assertEquals(Color.red(dark), Color.blue(dark))
        assertTrue(Color.red(dark) < 100)
        assertTrue(Color.red(light) > 240)
    }
}
