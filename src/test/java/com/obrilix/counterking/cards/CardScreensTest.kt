/*
 * Starts the card activities directly, with pictures already placed in ScanDataManager, clicks
 * their controls, and checks what the exports write to MediaFiles and to the document store.
 * Before each test, setUp grants read permissions, empties MediaFiles and registers it under the
 * "media" authority. start lays each activity out at 1080×1920 and records its controller so
 * tearDown can destroy it. Background exports are awaited with idle, which alternates main-looper
 * runs with short sleeps until a condition holds. Results are read back through DbManager's DAOs,
 * and storedPages resolves the newest document of a given type.
 */
package com.obrilix.counterking.cards

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.obrilix.counterking.MyApp
import com.obrilix.counterking.ixrozo.dialog.ConfirmCancelDialog
import com.obrilix.counterking.ixrozo.dialog.RenameDialog
import com.obrilix.counterking.ixrozo.scancards.CardCropActivity
import com.obrilix.counterking.ixrozo.scancards.CardCropActivityView
import com.obrilix.counterking.ixrozo.scancards.CardCropData
import com.obrilix.counterking.ixrozo.scancards.CardsActivity
import com.obrilix.counterking.ixrozo.scancards.CardsActivityView
import com.obrilix.counterking.ixrozo.scancards.IdCardActivity
import com.obrilix.counterking.ixrozo.scancards.ScanDataManager
import com.obrilix.counterking.ixrozo.showcards.ShowCardsActivity
import com.obrilix.counterking.ixrozo.showcards.ShowCardsActivityView
import com.obrilix.counterking.ixrozo.widget.ScannerWaterMarkerConfig
import com.obrilix.counterking.repository.db.DbManager
import com.talmevan.kitcommon.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The card screens as the camera hands pictures on: the multi-card editor and its exports, the
 * crop editor, the ID-card sheet, and a stored card document.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardScreensTest {
    private val app = ApplicationProvider.getApplicationContext<MyApp>()

    /**
     * MediaStore stand-in of the test: every inserted row is a file named after DISPLAY_NAME; a
     * query lists the saved files (ids from 1, bucket = the file's folder), each readable by its uri.
     */
    class MediaFiles : ContentProvider() {
        override fun onCreate() = true
        // Every insert creates a file in dir under the given display name and returns the
        // collection uri with that name appended.
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val given = values!!.getAsString("_display_name")
            // As MediaStore does, a second file of a taken name (two saves in one millisecond) becomes "name (1).ext".
            var name = given
            var copy = 1
            // For example, if "scan.pdf" is taken the file becomes "scan (1).pdf", and if that is
            // taken too, "scan (2).pdf", because copy counts up on each pass.
            while (name in saved) name = given.substringBeforeLast('.') + " (${copy++})." + given.substringAfterLast('.')
            val file = File(dir, name)
            saved[name] = file
            return uri.buildUpon().appendPath(name).build().also {
                // Registering an output stream supplier makes openOutputStream on the returned uri
                // write straight into the file.
                shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { file.outputStream() }
            }
        }
        // Projection, selection, arguments and sort order are ignored. Every saved file is listed
        // in insertion order, and each id uri gets an input stream supplier so readers can open
        // it.
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_id", "bucket_display_name")).apply {
                saved.values.forEachIndexed { i, file ->
                    addRow(arrayOf(i + 1L, file.parentFile!!.name))
                    shadowOf(context!!.contentResolver).registerInputStreamSupplier(ContentUris.withAppendedId(u, i + 1L)) { file.inputStream() }
                }
            }
        // Only insert and query carry behaviour; delete and update change nothing and report zero
        // rows.
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        companion object {
            /**
             * Kept in the companion because Robolectric creates the provider instance itself and
             * the tests still need to reach the files. LinkedHashMap keeps the insertion order
             * that the query ids depend on.
             */
            val saved = LinkedHashMap<String, File>()
            /**
             * Set in setUp before the provider is registered; an insert before that would fail as
             * uninitialised.
             */
            lateinit var dir: File
        }
    }

    @Before
    fun setUp() {
        // Granting the read permissions up front keeps the screens from stopping at a permission
        // request.
        shadowOf(app).grantPermissions(*com.obrilix.counterking.permission.PermissionHelper.getReadPermissions().toTypedArray())
        // Each test starts with no saved files, a fresh media folder and the provider registered
        // again.
        MediaFiles.saved.clear()
        MediaFiles.dir = File(app.cacheDir, "media").apply { mkdirs() }
        Robolectric.setupContentProvider(MediaFiles::class.java, "media")
    }

    /**
     * Writes a solid-colour JPEG, 400×250 by default, to filesDir and returns its absolute path,
     * which is what CardCropData is given.
     */
    private fun picture(name: String, color: Int, width: Int = 400, height: Int = 250): String {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        val file = File(app.filesDir, "$name.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file.absolutePath
    }

    /**
     * Runs the main looper, then checks until(). Without a condition it returns after one run;
     * otherwise it sleeps 20 ms between tries so background threads can progress, and gives up
     * after 600 tries, about 12 s of sleep.
     */
    private fun idle(until: () -> Boolean = { true }) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private val started = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun tearDown() = started.forEach { it.pause().stop().destroy() }

    private fun <T : BaseActivity> start(type: Class<T>, intent: Intent? = null): T {
        // The controller is recorded before setup(), so tearDown still destroys the activity when
        // a later step fails.
        val activity = Robolectric.buildActivity(type, intent).also { started.add(it) }.setup().get()
        // The decor view is measured and laid out at 1080×1920 by hand, so lists and pagers have a
        // size and create their items before clicks.
        activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        idle()
        return activity
    }

    private fun docs() = DbManager.getScanDataDao().getAllWithCount()

    /** The pictures stored under the newest document of this type. */
    private fun storedPages(type: Int): List<String> {
        // The newest document is the one with the largest id; with no document of that type the
        // result is empty.
        val doc = docs().filter { it.type == type }.maxByOrNull { it.id } ?: return emptyList()
        return DbManager.getDataContentDao().getByParentId(doc.id).map { it.imgPath }
    }

    private fun cardsScreen(): CardsActivityView {
        // cropsSecondary is a shared list, so it is cleared before the red and blue pictures are
        // added in that order.
        ScanDataManager.cropsSecondary.clear()
        ScanDataManager.cropsSecondary.add(CardCropData(picture("a", Color.RED), "a"))
        ScanDataManager.cropsSecondary.add(CardCropData(picture("b", Color.BLUE), "b"))
        return start(CardsActivity::class.java).activityView as CardsActivityView
    }

    @Test
    fun cardsFilterPerCardAndForAllThenExportPdfStoresTheDocument() {
        val view = cardsScreen()
        assertEquals(2, view.adapter.itemCount)
        // current is zero-based, so the first card reads 1/2.
        assertEquals("1/2", view.viewBinding.pageNumberView.run { "${current + 1}/$total" })
        view.viewBinding.llBlackImg.performClick()
        // The filter button changes only the current card; apply-to-all then copies its setting to
        // every card.
        assertEquals(listOf(true, false), view.adapter.cards.map { it.useBlack })
        view.viewBinding.llAllApply.performClick()
        assertEquals(listOf(true, true), view.adapter.cards.map { it.useBlack })

        view.viewBinding.tvExport.performClick()
        assertEquals(View.VISIBLE, view.viewBinding.llExportOptions.visibility)
        val before = docs().size
        view.viewBinding.tvExportPDF.performClick()
        // The export runs off the main thread, and the test waits until the loading dialog closes.
        idle { !view.loadingDialog.isShowing }
        assertEquals(View.INVISIBLE, view.viewBinding.llExportOptions.visibility)
        // Two pages, one a card, written as a PDF in Downloads.
        val pdf = MediaFiles.saved.values.single { it.name.endsWith(".pdf") }.readText(Charsets.ISO_8859_1)
        // Checks the PDF header and the page count of two in the page tree.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("/Count 2"))
        // The PDF export adds one document row.
        assertEquals(before + 1, docs().size)
    }

    @Test
    fun cardsSavePicturesAndOneLongPicture() {
        val view = cardsScreen()
        view.viewBinding.tvSavePic.performClick()
        idle { !view.loadingDialog.isShowing }
        view.viewBinding.tvSaveLargePic.performClick()
        idle { !view.loadingDialog.isShowing }
        val sizes = MediaFiles.saved.values.map { BitmapFactory.decodeFile(it.path).run { width to height } }
        // Each card picture is 2480×3507, and the long picture stacks both pages: 3507 × 2 = 7014
        // high.
        assertEquals(listOf(2480 to 3507, 2480 to 3507, 2480 to 7014), sizes)
        // Exporting again replaced the stored document: two pages, both files.
        assertEquals(2, storedPages(4).size)
        assertTrue(storedPages(4).all { File(it).isFile })
    }

    @Test
    fun renameRefusesAnEmptyNameAndWatermarkCanBeRemoved() {
        val view = cardsScreen()
        view.viewBinding.llFileName.performClick()
        val rename = ShadowDialog.getLatestDialog() as RenameDialog
        rename.binding.etName.setText("")
        rename.binding.btnConfirm.performClick()
        // An empty name keeps the dialog open and changes nothing.
        assertTrue(rename.isShowing)
        rename.binding.etName.setText("Trip")
        rename.binding.btnConfirm.performClick()
        assertFalse(rename.isShowing)
        assertEquals("Trip", view.viewBinding.tvFileName.text.toString())

        // The watermark editor's confirm callback is called directly with a config, as a confirmed
        // edit would call it.
        view.editWatermarkDialog.onConfirm!!(ScannerWaterMarkerConfig(Color.RED, 40, listOf("copy"), 4))
        assertTrue(view.adapter.waterMarkEnabled)
        assertEquals("Remove watermark", view.viewBinding.tvWaterMark.text.toString())
        view.viewBinding.llAddWaterMark.performClick()
        val choice = ShadowDialog.getLatestDialog()
        idle()
        val items = choice.findViewById<RecyclerView>(com.obrilix.counterking.R.id.card_rv_items)!!
        // The list in the choice dialog is laid out by hand so that its row views exist.
        items.measure(0, 0); items.layout(0, 0, 1080, 400)
        // Row 1 removes the watermark and closes the choice dialog, and the label switches back.
        items.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertFalse(choice.isShowing)
        assertFalse(view.adapter.waterMarkEnabled)
        assertEquals("Add watermark", view.viewBinding.tvWaterMark.text.toString())
    }

    @Test
    fun watermarkEditorBuildsTheConfigFromColourTransparencyAndSize() {
        val view = cardsScreen()
        view.viewBinding.llAddWaterMark.performClick()
        val editor = view.editWatermarkDialog
        editor.binding.colors[2].performClick()
        editor.binding.sbTransparency.progress = 40
        editor.binding.sbTextSize.progress = 100
        editor.binding.etWatermark.setText("")
        editor.binding.btnConfirm.performClick()
        // An empty watermark text keeps the editor open.
        assertTrue(editor.isShowing)
        editor.binding.etWatermark.setText("copy")
        editor.binding.btnConfirm.performClick()
        // 40 % is alpha 0x66 on the third swatch's colour; the largest size is 32 dp.
        val size = com.talmevan.kitcommon.utils.DimensionUtil.dpToPx(32)
        // 40 % of 255 is 102, which is 0x66 in hex. Size progress 100 maps to the largest size, 32
        // dp, turned into pixels the same way the editor does it.
        assertEquals(ScannerWaterMarkerConfig(0x66E53935, size, listOf("copy"), 4), view.waterMarkConfig)
        assertFalse(editor.isShowing)
    }

    @Test
    fun cropEditorCropsToTheCornersDeletesACardAndHandsBack() {
        val cards = cardsScreen()
        cards.viewBinding.llClipImg.performClick()
        // The clip button starts the crop screen; the test builds that screen from the recorded
        // intent.
        val intent = shadowOf(cards.activity).nextStartedActivity
        val crop = start(CardCropActivity::class.java, intent).activityView as CardCropActivityView
        assertEquals(2, crop.mAdapter.itemCount)
        // The pager's first child is the RecyclerView that holds its pages.
        val pages = crop.mViewBinding.viewPager.getChildAt(0) as RecyclerView
        val page = pages.findViewHolderForAdapterPosition(0) as CardCropActivityView.CardsCropAdapter.CardsCropViewHolder
        // On the 400×250 picture, corners from (50, 40) to (350, 200) give a 350 − 50 = 300 by 200
        // − 40 = 160 crop, the size checked at the end.
        page.binding.cropImageView.setCropPoints(arrayOf(Point(50, 40), Point(350, 40), Point(350, 200), Point(50, 200)))

        // Delete the second card, then finish.
        crop.mViewBinding.pageNumberView.getChildAt(2).performClick()
        idle()
        crop.mViewBinding.tvDelete.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmCancelDialog).findViewById<View>(com.obrilix.counterking.R.id.btn_confirm)!!.performClick()
        idle()
        crop.mViewBinding.tvDone.performClick()
        idle()
        // The deletion and the crop both reach the cards screen when the crop screen finishes: one
        // card is left, and it uses the cropped bitmap.
        assertEquals(1, cards.adapter.cards.size)
        val first = cards.adapter.cards[0]
        assertTrue(first.useCropImg)
        assertEquals(300 to 160, first.cropBitmap!!.run { width to height })
    }

    @Test
    fun idCardSheetExportsPdfAndPictureAndTheDocumentListShowsIt() {
        // The ID-card sheet reads cropsPrimary, filled here with a reddish front and a bluish
        // back.
        ScanDataManager.cropsPrimary.clear()
        ScanDataManager.cropsPrimary.add(CardCropData(picture("front", Color.rgb(200, 60, 60)), "front"))
        ScanDataManager.cropsPrimary.add(CardCropData(picture("back", Color.rgb(60, 60, 200)), "back"))
        val activity = start(IdCardActivity::class.java)
        val root = activity.window.decorView
        root.findViewById<View>(com.obrilix.counterking.R.id.card_ll_black_img)!!.performClick()
        root.findViewById<View>(com.obrilix.counterking.R.id.card_tv_save_pic)!!.performClick()
        // The saved file and the stored page are written in the background, so the test waits for
        // each one.
        idle { MediaFiles.saved.size == 1 }
        idle { storedPages(5).size == 1 }
        val sheet = BitmapFactory.decodeFile(MediaFiles.saved.values.single().path)
        assertEquals(2480 to 3507, sheet.width to sheet.height)
        // The black-and-white filter reached the sheet: the front card is grey, not red.
        val px = sheet.getPixel(1240, 1000)
        // A red-blue difference under 16 at this point on the front card shows that the
        // black-and-white filter reached the sheet.
        assertTrue(Math.abs(Color.red(px) - Color.blue(px)) < 16)

        val doc = docs().filter { it.type == 5 }.maxBy { it.id }
        // The stored document is opened in the show screen by its type and parent id, and the test
        // waits until it lists one page.
        val show = start(ShowCardsActivity::class.java, Intent(app, ShowCardsActivity::class.java)
            .putExtra("type", 5).putExtra("parent_id", doc.id))
        idle { (show.activityView as ShowCardsActivityView).adapter.itemCount == 1 }
    }
}
