/*
 * Runs the camera screen end to end. Each test opens it from a home-tab entry, presses its views
 * by id and follows the activities it starts. Shots use the picture set in StandInCamera.scene,
 * and photos end up as files the tests decode or as crops in ScanDataManager that the ID card and
 * cards screens read. The shutter ignores taps within about a second of wall time, so tests sleep
 * the thread as well as idling the main looper. Permission tests grant or deny through the shadow
 * application and feed results back by hand.
 */
package com.obrilix.counterking.scan

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ListView
import androidx.camera.lifecycle.StandInCamera
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.media.picker.ui.MediaPickerActivity
import com.obrilix.counterking.MyApp
import com.obrilix.counterking.R
import com.obrilix.counterking.cards.CardScreensTest.MediaFiles
import com.obrilix.counterking.identify.main.HomeActivity
import com.obrilix.counterking.ixrozo.config.AppConfig
import com.obrilix.counterking.ixrozo.dialog.ConfirmCancelDialog
import com.obrilix.counterking.ixrozo.dialog.KitPermissionDecCommonDialog
import com.obrilix.counterking.ixrozo.scan.ScanImageActivity
import com.obrilix.counterking.ixrozo.scancards.CardsActivity
import com.obrilix.counterking.ixrozo.scancards.CardsActivityView
import com.obrilix.counterking.ixrozo.scancards.IdCardActivity
import com.obrilix.counterking.ixrozo.scancards.ScanDataManager
import com.obrilix.counterking.ixrozo.scranner.CameraPreviewActivity
import com.obrilix.counterking.ixrozo.scranner.ScannerPreviewPageManager
import com.obrilix.counterking.ixrozo.scranner.preview.CameraPreviewFragment
import com.obrilix.counterking.ixrozo.scranner.preview.CameraPreviewFragmentView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraScreenTest {
    private val app = ApplicationProvider.getApplicationContext<MyApp>()

    @Before
    fun cameraAllowed() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Dropped so that no free-use preferences object from an earlier test is still held.
        sp.FreeUseCountSp.prefs = null
        // Every shot uses this 480-pixel-wide picture, and the text test compares the saved
        // photo's size with it.
        StandInCamera.scene = drawPage(listOf("camera scene"), width = 480)
    }

    /** Opens the camera as the home tab's entry with menu id [menuId] does. */
    private fun openFromHome(menuId: Int): ActivityController<CameraPreviewActivity> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(menuId)!!.performClick()
        val intent = shadowOf(home).nextStartedActivity
        // Fails early if the entry opens some screen other than the camera.
        assertEquals(CameraPreviewActivity::class.java.name, intent.component!!.className)
        // setup runs create, start and resume. The idle then runs the work the camera posted while
        // starting.
        return Robolectric.buildActivity(CameraPreviewActivity::class.java, intent).setup().also { idle() }
    }

    /**
     * A zero duration runs only tasks already due. Larger values also advance the clock for
     * delayed work such as animations.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun CameraPreviewActivity.view(id: Int) = findViewById<View>(id)!!

    /** Opens the card camera and starts it in multi-card mode from the chooser. */
    private fun openMultiCard(): CameraPreviewActivity = openFromHome(R.id.home_menu_card).get().apply {
        // In the card chooser, the toolbar layout selects multi-card mode and the title text
        // starts the camera.
        view(R.id.camera_toolbar_layout).performClick()
        view(R.id.camera_title_text).performClick()
        idle(100)
    }

    /** Takes a photo and waits until the photo count shows [count]. */
    private fun CameraPreviewActivity.shoot(count: Int) {
        // The shutter takes a tap only a second (of wall time) after the last shot.
        Thread.sleep(1100)
        view(R.id.camera_settings_button).performClick()
        val shown = findViewById<android.widget.TextView>(R.id.camera_tv_img_count)!!
        // Polls up to 100 rounds, each sleeping 20 ms and idling 100 ms, because the count can lag
        // the tap. Once the count matches, the remaining rounds do nothing.
        repeat(100) { if (shown.text != "$count") { Thread.sleep(20); idle(100) } }
        assertEquals("$count", shown.text.toString())
    }

    @Test
    fun textEntryTakesAPhotoAndHandsItToTheScanScreen() {
        val camera = openFromHome(R.id.home_menu_text).get()
        // The text entry sets scan type 1, and the same 1 reaches the scan screen as the "type"
        // extra.
        assertEquals(1, ScannerPreviewPageManager.scanType)
        // First use of text recognition: the guide shows, and "got it" closes it.
        assertEquals(View.VISIBLE, camera.view(R.id.camera_overlay_container).visibility)
        // Tapping this view dismisses the guide. camera_settings_button then takes the shot.
        camera.view(R.id.camera_count_text).performClick()
        assertEquals(View.GONE, camera.view(R.id.camera_overlay_container).visibility)

        camera.view(R.id.camera_settings_button).performClick()
        idle(100)

        val next = shadowOf(camera).nextStartedActivity
        assertEquals(ScanImageActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("type", 0))
        val photo = File(next.getStringExtra("img")!!)
        // The photo is written to a text_scan folder under AppConfig.path, and its path is passed
        // as "img".
        assertEquals(File(AppConfig.path, "text_scan"), photo.parentFile)
        val saved = decode(photo)
        // Matching the scene's width and height shows the photo is saved without cropping or
        // scaling.
        assertEquals(StandInCamera.scene!!.width to StandInCamera.scene!!.height, saved.width to saved.height)
    }

    @Test
    fun theGuideShowsOncePerScanType() {
        fun guideShown(menuId: Int): Boolean {
            val controller = openFromHome(menuId)
            val shown = controller.get().view(R.id.camera_overlay_container).visibility == View.VISIBLE
            // Pause, stop and destroy end each camera before the next entry opens another.
            controller.pause().stop().destroy()
            return shown
        }
        // Each scan type shows its guide only on first use, and each type counts separately:
        // document and table each show it once, and text still shows it after both.
        assertEquals(listOf(true, false, true, false, true),
            listOf(R.id.home_menu_document, R.id.home_menu_document, R.id.home_menu_table, R.id.home_menu_table, R.id.home_menu_text).map { guideShown(it) })
        // Help shows it again on demand.
        val camera = openFromHome(R.id.home_menu_document).get()
        // This button reopens the guide even after it has been seen.
        camera.view(R.id.camera_switch_camera_button).performClick()
        assertEquals(View.VISIBLE, camera.view(R.id.camera_overlay_container).visibility)
    }

    @Test
    fun idCardModeStopsAtTwoPhotosAndOpensTheIdCardScreen() {
        val camera = openFromHome(R.id.home_menu_card).get()
        // The card chooser: ID card mode, then start.
        assertEquals(View.VISIBLE, camera.view(R.id.camera_preview_container).visibility)
        // Picks ID card mode. The title text then starts the camera with the card mask.
        camera.view(R.id.camera_action_layout).performClick()
        camera.view(R.id.camera_title_text).performClick()
        idle(100)
        assertEquals(View.VISIBLE, camera.view(R.id.camera_mask_view).visibility)

        camera.view(R.id.camera_settings_button).performClick()
        idle(1500)
        // After one shot nothing has started, because ID card mode needs a second photo.
        assertEquals(null, shadowOf(camera).nextStartedActivity)
        // The shutter takes a second tap only a second (of wall time) after the last shot.
        Thread.sleep(1100)
        camera.view(R.id.camera_settings_button).performClick()
        idle(1500)

        val next = shadowOf(camera).nextStartedActivity
        assertEquals(IdCardActivity::class.java.name, next.component!!.className)
        // Both photos land in cropsPrimary, each with a cropped file and an original file on disk.
        assertEquals(2, ScanDataManager.cropsPrimary.size)
        ScanDataManager.cropsPrimary.forEach { crop ->
            assertTrue(File(crop.realPath).isFile && File(crop.originPath).isFile)
            val card = decode(File(crop.originPath))
            // The card cut is the mask's window, wider than tall like an ID card.
            assertTrue(card.width > card.height)
        }
    }

    @Test
    fun multiCardModeHandsEveryPhotoToTheCardsScreen() {
        val camera = openMultiCard()
        camera.shoot(1)
        camera.shoot(2)
        // Two photos in multi-card mode start nothing; the screen waits for the user to finish.
        assertEquals(null, shadowOf(camera).nextStartedActivity)
        // Each photo's thumbnail flies on a set of its own: the second holds only its three animators.
        val preview = camera.supportFragmentManager.fragments.filterIsInstance<CameraPreviewFragment>().single()
        // Three child animations, not six, shows the second shot's set does not hold the first
        // shot's animators.
        assertEquals(3, (preview.fragmentView as CameraPreviewFragmentView).animatorSet.childAnimations.size)
        // This view ends multi-card shooting and hands the photos on.
        camera.view(R.id.camera_option_four_text).performClick()
        val next = shadowOf(camera).nextStartedActivity
        assertEquals(CardsActivity::class.java.name, next.component!!.className)
        // Multi-card photos go to cropsSecondary, not to cropsPrimary as in ID card mode.
        assertEquals(2, ScanDataManager.cropsSecondary.size)
        assertTrue(ScanDataManager.cropsSecondary.all { File(it.originPath).isFile && File(it.realPath).isFile })
        val cards = Robolectric.buildActivity(CardsActivity::class.java, next).setup().get()
        // The cards screen's adapter lists one item per photo.
        assertEquals(2, (cards.activityView as CardsActivityView).adapter.itemCount)
    }

    @Test
    fun backWithPhotosAsksBeforeAbandoningThemAndWithoutLeaves() {
        val camera = openMultiCard()
        camera.shoot(1)
        // With a photo taken, back asks for confirmation instead of leaving.
        camera.onBackPressedDispatcher.onBackPressed()
        val ask = ShadowDialog.getLatestDialog() as ConfirmCancelDialog
        assertTrue(ask.isShowing && !camera.isFinishing)
        // Abandoning goes back to the card chooser.
        ask.findViewById<View>(R.id.btn_confirm)!!.performClick()
        idle()
        // Confirming discards the photos and returns to the chooser. Back with no photos then
        // finishes the activity.
        assertEquals(View.VISIBLE, camera.view(R.id.camera_preview_container).visibility)
        camera.onBackPressedDispatcher.onBackPressed()
        assertTrue(camera.isFinishing)
    }

    @Test
    fun albumPickOpensTheScanScreenOnThePickedPicture() {
        // The album permissions are granted up front, so opening the picker needs no request.
        shadowOf(app).grantPermissions(*com.obrilix.counterking.permission.PermissionHelper.albumPermissions().toTypedArray())
        MediaFiles.saved.clear()
        // Two pictures in different folders give the picker three folder entries: all images,
        // Screenshots and Camera.
        MediaFiles.saved["a"] = drawPage(listOf("screenshot")).saveJpeg(File(app.cacheDir, "Screenshots/a.jpeg"))
        MediaFiles.saved["b"] = drawPage(listOf("album picture")).saveJpeg(File(app.cacheDir, "Camera/b.jpeg"))
        // Registered under the media store authority so the picker's queries reach these files.
        Robolectric.setupContentProvider(MediaFiles::class.java, MediaStore.AUTHORITY)
        val controller = openFromHome(R.id.home_menu_text)
        val camera = controller.get()
        // Dismisses the guide. The bottom panel then opens the picker for a result.
        camera.view(R.id.camera_count_text).performClick()
        camera.view(R.id.camera_bottom_panel).performClick()
        idle()
        val pick = shadowOf(camera).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(MediaPickerActivity::class.java, pick.intent).setup().get()
        // The title opens the folders; the Camera folder shows its one picture.
        picker.binding.layoutTitle.performClick()
        assertTrue(picker.folderPopup.value.isShowing)
        val folders = picker.folderPopup.value.contentView as ListView
        assertEquals(listOf("All images (2)", "Screenshots (1)", "Camera (1)"), (0 until folders.count).map { folders.adapter.getItem(it) })
        // Position 2 is the Camera entry in the list asserted above.
        folders.performItemClick(null, 2, 2)
        assertFalse(picker.folderPopup.value.isShowing)
        assertEquals("Camera", picker.binding.tvTitle.text.toString())
        val grid = picker.imageMediaFragment!!.requireView() as RecyclerView
        // Measuring and laying out the grid by hand makes the RecyclerView create its item views.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 400)
        assertEquals(1, grid.childCount)
        grid.getChildAt(0).performClick()
        picker.binding.tvConfirm.performClick()
        assertTrue(picker.isFinishing)
        // Hands the picker's result back to the camera as if the picker had returned.
        shadowOf(camera).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The pause and resume that returning from the picker brings runs before the scan screen's
        // start is checked.
        controller.pause().resume()
        idle()
        val next = shadowOf(camera).nextStartedActivity
        assertEquals(ScanImageActivity::class.java.name, next.component!!.className)
        // A picked picture travels as its content URI, whereas a shot travels as a file path.
        assertEquals("content://media/external/images/media/2", next.getStringExtra("img"))
    }

    @Test
    fun deniedAlbumPermissionDialogCancelsOrOpensSettingsAsLabelled() {
        val camera = openFromHome(R.id.home_menu_text).get()
        camera.view(R.id.camera_count_text).performClick()
        // Called twice. Each call opens the panel again, so the album permissions are requested
        // again each time.
        fun denyAndPress(button: Int): Intent? {
            camera.view(R.id.camera_bottom_panel).performClick()
            idle()
            // Without album permissions, the panel launches the system permission request for a
            // result instead of the picker.
            val request = shadowOf(camera).nextStartedActivityForResult.intent
            val asked = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            // Every permission comes back as -1 (PERMISSION_DENIED), which brings up the
            // explanation dialog.
            shadowOf(camera).receiveResult(request, android.app.Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { -1 }))
            idle()
            // Cleared so the return value reflects only what the pressed button starts.
            shadowOf(camera).clearNextStartedActivities()
            ShadowDialog.getLatestDialog().findViewById<View>(button)!!.performClick()
            return shadowOf(camera).nextStartedActivity
        }
        assertEquals(null, denyAndPress(R.id.btn_cancel))
        // Confirm opens the app's details page in system settings; cancel starts nothing.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, denyAndPress(R.id.btn_confirm)!!.action)
    }

    @Test
    fun deniedCameraPermissionOffersSettingsAndLeaves() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.home_menu_text)!!.performClick()
        val controller = Robolectric.buildActivity(CameraPreviewActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        idle()
        val camera = controller.get()
        // Without the camera permission, opening the camera first shows this explanation dialog.
        assertTrue(ShadowDialog.getLatestDialog() is KitPermissionDecCommonDialog)

        val request = shadowOf(camera).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Delivers a denial straight to the activity, as if the user had refused.
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        idle()

        val settings = ShadowDialog.getLatestDialog()
        assertTrue(settings.isShowing)
        settings.findViewById<View>(R.id.btn_cancel)!!.performClick()
        // Cancelling the settings dialog closes the camera.
        assertTrue(camera.isFinishing)
    }
}
