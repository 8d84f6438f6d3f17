/*
 * Runs the counting and classify screens of ClassifyActivity end to end. A scene bitmap set on
 * StandInCamera is taken with the shutter, then the crop page's recognise button is tapped. The
 * result page's text and navigation destination are checked. The activity opens either from a home
 * menu entry or directly with a "menu" extra from 0 to 6. setUp grants the camera and clears
 * FreeUseCountSp.prefs. tearDown clears the static scene so no photo carries into the next test.
 */
package com.obrilix.counterking.identify

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.lifecycle.StandInCamera
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixrozo.pay.ui.SubMultiProductsActivity
import com.obrilix.counterking.R
import com.obrilix.counterking.cards.CardScreensTest
import com.obrilix.counterking.identify.main.module.classify.ClassifyActivity
import com.obrilix.counterking.identify.main.module.classify.CropFragment
import com.obrilix.counterking.identify.main.module.classify.PictureTakeFragment
import com.obrilix.counterking.identify.main.module.classify.ResultFragment
import com.obrilix.counterking.identify.main.module.plant.PlantActivity
import com.obrilix.counterking.identify.picker.MediaPickerActivity
import com.obrilix.counterking.scan.saveJpeg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import sp.FreeUseCountSp
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClassifyJobTest {
    @Before
    fun setUp() {
        grantCamera()
        FreeUseCountSp.prefs = null
    }

    @After
    fun tearDown() {
        StandInCamera.scene = null
    }

    /** Takes a photo of [scene] on the camera page and taps recognise on the crop page. */
    private fun FragmentActivity.shootAndScan(scene: android.graphics.Bitmap): CropFragment {
        // The scene is set before the shutter tap that takes it.
        StandInCamera.scene = scene
        val take = page() as PictureTakeFragment
        take.binding.root.findViewById<View>(R.id.iv_shutter)!!.performClick()
        val crop = page() as CropFragment
        crop.requireView().findViewById<View>(R.id.tv_scan)!!.performClick()
        return crop
    }

    private fun FragmentActivity.resultText(): String {
        // Waits for the result page before reading tv_result.
        waitFor { page() is ResultFragment }
        return page().requireView().findViewById<TextView>(R.id.tv_result)!!.text.toString()
    }

    @Test
    fun countingFromHomeCountsTheObjectsInThePhoto() {
        val activity = openFromHome(R.id.home_menu_multi_classify) as FragmentActivity
        assertTrue(activity is ClassifyActivity)
        activity.shootAndScan(drawObjects(Color.RED, Color.BLUE, Color.RED))
        // Two red objects and one blue give three result lines. Only each line's first word is
        // compared, sorted so the order on screen does not matter.
        assertEquals(listOf("blue", "red", "red"), activity.resultText().lines().map { it.substringBefore(' ') }.sorted())
        val count = activity.page().requireView().findViewById<TextView>(R.id.tv_count)!!.text
        // The count text must be the formatted string with 3.
        assertEquals(activity.getString(R.string.cjjsw_ai_result_count, 3), count)
        // Back from the result shows the crop page again, and back there leaves it.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.page() is CropFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.page() is PictureTakeFragment }
    }

    @Test
    fun countingFromHomeAsksForTheCameraAndShowsItOnceGranted() {
        // The camera is denied first, so opening the screen must request it.
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA)
        val activity = openFromHome(R.id.home_menu_multi_classify) as FragmentActivity
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA), request.requestedPermissions.toList())
        grantCamera()
        // 0 is PackageManager.PERMISSION_GRANTED; the granted result must let the camera page take
        // a photo.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        StandInCamera.scene = drawObjects(Color.RED)
        (activity.page() as PictureTakeFragment).binding.root.findViewById<View>(R.id.iv_shutter)!!.performClick()
        assertTrue(activity.page() is CropFragment)
    }

    private fun open(menu: Int) = Robolectric.buildActivity(
        ClassifyActivity::class.java, Intent(app, ClassifyActivity::class.java).putExtra("menu", menu)
    ).setup().get()

    @Test
    fun theHomeClassifyEntriesOpenTheirMenus() {
        val entries = listOf(R.id.home_menu_object_classify, R.id.home_menu_animal_classify, R.id.home_menu_dish_classify)
        // The object, animal and dish entries open ClassifyActivity with menus 0, 3 and 5.
        assertEquals(listOf(0, 3, 5), entries.map { openFromHome(it).intent.getIntExtra("menu", -1) })
    }

    @Test
    fun eachMenuCallsItsClassifyAndOpensItsResultPage() {
        // Each menu from 0 to 6 runs in its own activity, which is finished afterwards. The result
        // text loses its last space-separated word and is paired with the navigation destination.
        val found = (0..6).associateWith { menu ->
            val activity = open(menu)
            activity.shootAndScan(drawObjects(Color.GREEN))
            val text = activity.resultText()
            val destination = (activity.page() as ResultFragment).let {
                androidx.navigation.fragment.NavHostFragment.findNavController(it).currentDestination!!.id
            }
            activity.finish()
            text.substringBeforeLast(' ') to destination
        }
        val multi = R.id.multiClassifyFragment
        val common = R.id.commonClassifyFragment
        // Menus 1 and 6 reach the multi classify page with the bare colour name. Menu 0 has its
        // own object page. Menus 2 to 5 share the common page, with a kind after the colour.
        assertEquals(
            mapOf(
                0 to ("green object" to R.id.objectClassifyFragment), 1 to ("green" to multi),
                2 to ("green fruit" to common), 3 to ("green animal" to common), 4 to ("green plant" to common),
                5 to ("green dish" to common), 6 to ("green" to multi)
            ), found
        )
    }

    @Test
    fun anAlbumPictureFromTheAiPickerIsCroppedAndRecognised() {
        CardScreensTest.MediaFiles.saved.clear()
        // One JPEG is saved, and the class is registered for MediaStore.AUTHORITY, so the picker
        // lists that picture.
        CardScreensTest.MediaFiles.saved["leaf"] = drawObjects(Color.GREEN).saveJpeg(File(app.cacheDir, "Camera/leaf.jpeg"))
        Robolectric.setupContentProvider(CardScreensTest.MediaFiles::class.java, MediaStore.AUTHORITY)
        // Menu 4 gives "green plant" in the menu mapping above.
        val activity = open(4)
        (activity.page() as PictureTakeFragment).binding.tvAlbum.performClick()
        // The album tap starts the picker for a result. The picker is built from that intent, and
        // its result is handed back with receiveResult.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(MediaPickerActivity::class.java, pick.intent).setup().get()
        val grid = picker.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        // The grid gets a layout, so its first child exists to be tapped.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 400)
        grid.getChildAt(0).performClick()
        assertTrue(picker.isFinishing)
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val crop = activity.page() as CropFragment
        // The crop page gets the picked picture's content URI as "image_uri".
        assertEquals("content://media/external/images/media/1", crop.requireArguments().getParcelable<Uri>("image_uri").toString())
        crop.requireView().findViewById<View>(R.id.tv_scan)!!.performClick()
        assertEquals("green plant", activity.resultText().substringBeforeLast(' '))
    }

    @Test
    fun aPlantResultOpensThePlantHelpArticles() {
        val activity = openFromHome(R.id.home_menu_plant_classify) as FragmentActivity
        activity.shootAndScan(drawObjects(Color.GREEN))
        activity.resultText()
        activity.page().requireView().findViewById<View>(R.id.bt_plant_help)!!.performClick()
        val plant = startNext(activity) as PlantActivity
        val list = plant.findViewById<RecyclerView>(R.id.plant_list)!!
        fun rows(): List<String> {
            // A 4000-pixel-high layout lets the list create enough rows. Each row's text comes
            // from the row itself if it is a TextView, otherwise from its subtitle_text.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            return (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView ?: list.getChildAt(it).findViewById<TextView>(R.id.subtitle_text))?.text?.toString() }
        }
        // The help list starts with three rows, the first being "Watering houseplants".
        waitFor { rows().size == 3 }
        assertEquals("Watering houseplants", rows()[0])
        list.getChildAt(0).performClick()
        // Tapping that row opens the article: its title stays first and more rows follow, the
        // second being "How often".
        waitFor { rows().firstOrNull() == "Watering houseplants" && rows().size > 3 }
        assertEquals("How often", rows()[1])
        // Back returns to the three-row list without finishing PlantActivity.
        plant.onBackPressedDispatcher.onBackPressed()
        waitFor { rows().size == 3 }
        assertFalse(plant.isFinishing)
    }

    @Test
    fun overTheFreeUseLimitClassifyShowsTheUpgradeInsteadOfCalling() {
        // commit writes synchronously, so the count is stored before the activity opens.
        app.getSharedPreferences("AppFreeUseCountSp", Context.MODE_PRIVATE).edit().putInt("key_free_count_num", 1).commit()
        val activity = open(1)
        val crop = activity.shootAndScan(drawObjects(Color.GREEN))
        val upgrade = crop.requireView().findViewById<View>(R.id.layout_upgrade_vip)!!
        // The upgrade layout shows on the crop page, recognise is disabled, and no result page
        // opens.
        waitFor { upgrade.visibility == View.VISIBLE }
        assertFalse(crop.requireView().findViewById<View>(R.id.tv_scan)!!.isEnabled)
        assertTrue(activity.page() is CropFragment)
        upgrade.findViewById<View>(R.id.btn_unlock)!!.performClick()
        // Unlock must start SubMultiProductsActivity.
        assertEquals(SubMultiProductsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
