/*
 * Drives the scan flow end to end under Robolectric. Each test draws a picture and saves it as a
 * JPEG, opens ScanImageActivity with the intent HomeActivity would start, and clicks the scan
 * button. It then checks the next started intent, the rows in the scan database, the copies
 * recorded in MediaFiles and the toasts. Type 1 scans lead to ScanResultActivity, type 2 to a PDF
 * shared with ACTION_SEND, and type 3 to an Excel sheet shared through ACTION_CHOOSER. Recognition
 * results arrive from worker threads, so every wait goes through waitFor, which alternates idling
 * the main looper with short real sleeps. noFreeUseSpent runs before each test and resets the
 * free-use count and the Downloads record.
 */
package com.obrilix.counterking.scan

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ixrozo.pay.ui.SubMultiProductsActivity
import com.obrilix.counterking.MyApp
import com.obrilix.counterking.R
import com.obrilix.counterking.cards.CardScreensTest.MediaFiles
import com.obrilix.counterking.identify.main.HomeActivity
import com.obrilix.counterking.databinding.CjjswActivityScanResultBinding
import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.config.AppConfig
import com.obrilix.counterking.ixrozo.document.IxrozoDocumentFragmentView
import com.obrilix.counterking.ixrozo.dialog.RenameDialog
import com.obrilix.counterking.ixrozo.scan.ScanImageActivity
import com.obrilix.counterking.ixrozo.scanresult.ScanResultActivity
import com.obrilix.counterking.ixrozo.scanresult.ScanResultView
import com.obrilix.counterking.ixrozo.scranner.finish.OcrFinishActivity
import com.obrilix.counterking.ixrozo.utils.DocumentFileUtils
import com.obrilix.counterking.repository.db.DbManager
import com.obrilix.counterking.repository.db.entity.ScanDataEntity
import com.talmevan.kitcommon.base.BaseFragment
import kotlinx.coroutines.runBlocking
import me.pqpo.smartcropperlib.view.CropImageView
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sp.FreeUseCountSp
import java.io.File
import java.time.Duration

/**
 * NATIVE graphics mode makes Bitmap and Canvas draw real pixels, which the drawn pages and tables
 * need for recognition to read anything from them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanScreenTest {
    private val app = ApplicationProvider.getApplicationContext<MyApp>()
    /**
     * A getter, so each read goes back to the AppFreeUseCountSp prefs file. In these tests
     * key_free_count_num is 0 before a successful scan and 1 after it.
     */
    private val freeUses get() = app.getSharedPreferences("AppFreeUseCountSp", Context.MODE_PRIVATE)

    @Before
    fun noFreeUseSpent() {
        // Nulls the prefs reference FreeUseCountSp holds, so nothing set there by an earlier test
        // carries over.
        FreeUseCountSp.prefs = null
        // This also empties MediaFiles.saved, so a later single() on it sees only copies made
        // after this point.
        installDownloadsAndShareTarget(app)
        // commit() writes synchronously, so the 0 is stored before any screen reads it. A count of
        // 1 leads to the unlock offer instead of a result, as the last test shows.
        freeUses.edit().putInt("key_free_count_num", 0).commit()
    }

    /** Idles the main looper (the scan's workers run on their own threads) until [done]. */
    private fun <T> waitFor(what: String, done: () -> T?): T {
        // At most 150 rounds, which gives 15 s of looper time (150 × 100 ms) and about 3 s of real
        // sleep. Worker threads can post their results between rounds.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Any non-null value ends the wait, including false. Callers that poll a condition
            // therefore turn false into null with takeIf or an if.
            done()?.let { return it }
            Thread.sleep(20)
        }
        // The latest toast goes into the failure message because the scan screen reports errors as
        // toasts.
        throw AssertionError("timed out waiting for $what; last toast: " + ShadowToast.getTextOfLatestToast())
    }

    /** Opens the scan screen as the camera does, on a picture saved where the camera keeps them. */
    private fun openScan(type: Int, picture: android.graphics.Bitmap): ScanImageActivity {
        // The file name carries the type, so scans of different types write different files.
        val screen = openScan(type, picture.saveJpeg(File(AppConfig.getImageDir(), "scan_$type.jpeg")).absolutePath)
        // Returns only once the crop view gives non-null crop points, so scan() never acts on a
        // screen whose picture is still loading.
        waitFor("the picture in the crop view") { screen.cropPoints() }
        return screen
    }

    private fun ScanImageActivity.cropPoints() = findViewById<CropImageView>(R.id.scan_crop_image_view)!!.cropPoints

    /** Opens the scan screen on [photo]; with a [row] id, as the documents list does. */
    private fun openScan(type: Int, photo: String, row: Long = -1L): ScanImageActivity {
        // HomeActivity only launches here: start() is called on it, and the intent it records is
        // replayed into a fresh ScanImageActivity.
        val from = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The last argument is true only when a row id is passed, which is the documents-list
        // path. The default -1L means a new scan.
        ScanImageActivity.start(from, photo, type, row, row != -1L)
        // nextStartedActivity pops the recorded intent from the queue of the activity it is read
        // from.
        return Robolectric.buildActivity(ScanImageActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    /** Opens the OCR result screen with the intent [start] makes. */
    private fun openResult(start: (HomeActivity) -> Unit): Pair<ScanResultActivity, CjjswActivityScanResultBinding> {
        val from = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        start(from)
        val page = Robolectric.buildActivity(ScanResultActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The page's view is a ScanResultView, and its binding gives the tests the result screen's
        // widgets.
        return page to (page.activityView as ScanResultView).mViewBinding
    }

    /**
     * The !! makes a missing row fail the test right here.
     */
    private fun stored(id: Long) = runBlocking { DbManager.getScanDataDao().findById(id)!! }

    private fun ScanImageActivity.scan() = findViewById<View>(R.id.scan_tv_scan)!!.performClick()

    /**
     * Each call removes the intent it returns, so a second call waits for a further start. A null
     * read after it means nothing else was started.
     */
    private fun ScanImageActivity.next(): Intent = waitFor("the next screen") { shadowOf(this).nextStartedActivity }

    /**
     * Diffs against an id snapshot taken before the action, so only rows the action added are
     * returned.
     */
    private fun newRows(before: Set<Long>) =
        DbManager.getScanDataDao().getAllWithCount().filter { it.id !in before }

    private fun rowIds() = DbManager.getScanDataDao().getAllWithCount().map { it.id }.toSet()

    @Test
    fun textScanOpensTheResultWithTheTextAndSavingStoresADocument() {
        val screen = openScan(1, drawPage(listOf("hello world", "scan me now")))
        screen.scan()
        // The scan starts the result screen and finishes itself, and the free-use count goes from
        // 0 to 1.
        val result = screen.next()
        assertEquals(ScanResultActivity::class.java.name, result.component!!.className)
        assertTrue(result.getStringExtra("text")!!.isNotBlank())
        assertTrue(screen.isFinishing)
        assertEquals(1, freeUses.getInt("key_free_count_num", 0))

        // Saving as a document: a type 1 row that the documents list shows, then the finish page.
        freeUses.edit().putInt("key_free_count_num", 0).commit()
        val before = rowIds()
        // The result screen is built from the exact intent the scan started, so its text extra is
        // what gets saved.
        val page = Robolectric.buildActivity(ScanResultActivity::class.java, result).setup().get()
        page.findViewById<View>(R.id.result_tv_save)!!.performClick()
        assertEquals(OcrFinishActivity::class.java.name, waitFor("the finish page") { shadowOf(page).nextStartedActivity }.component!!.className)
        // single() also checks that saving added exactly one row.
        val row = newRows(before).single()
        assertEquals(1, row.type)
        assertEquals(result.getStringExtra("text"), stored(row.id).content)
    }

    @Test
    fun documentScanExportsAPdfAndStoresIt() {
        // The snapshot is taken before the screen opens, so a row written at any point of the scan
        // counts as new.
        val before = rowIds()
        val screen = openScan(2, drawPage(listOf("a document page")))
        screen.scan()
        assertEquals(Intent.ACTION_SEND, screen.next().action)
        val row = newRows(before).single()
        assertEquals(2, row.type)
        val stored = stored(row.id)
        // A PDF starts with the bytes %PDF, and only these first four bytes are compared.
        assertTrue(File(stored.pdfPath).readBytes().copyOfRange(0, 4).contentEquals("%PDF".toByteArray()))
        // The copy in Downloads is the PDF, and the toast names it.
        val (name, copy) = MediaFiles.saved.entries.single()
        assertTrue(copy.readBytes().contentEquals(File(stored.pdfPath).readBytes()))
        assertTrue(ShadowToast.showedToast(app.getString(R.string.cjjsw_string_save_pdf, name)))
    }

    @Test
    fun tableScanWritesTheCellsToAnExcelSheet() {
        val before = rowIds()
        // Two rows by two columns, with the top-right and bottom-left cells empty, drawn as a 440
        // × 200 bitmap.
        val screen = openScan(3, drawTable(listOf(listOf("ab cd", ""), listOf("", "xyz"))))
        screen.scan()
        assertEquals(Intent.ACTION_CHOOSER, screen.next().action)
        val row = newRows(before).single()
        assertEquals(3, row.type)
        val stored = stored(row.id)
        // The stored sheet and its copy in Downloads both hold the cells.
        val (name, copy) = MediaFiles.saved.entries.single()
        // The stored sheet and the Downloads copy are both opened as XLSX workbooks and checked
        // the same way; use closes each one.
        listOf(File(stored.excelPath), copy).forEach { XSSFWorkbook(it.inputStream()).use { book ->
            val sheet = book.getSheetAt(0)
            // Filled cells are only checked as non-blank. The drawn-empty cell at row 0, column 1
            // must hold exactly the empty string.
            assertTrue(sheet.getRow(0).getCell(0).stringCellValue.isNotBlank())
            assertTrue(sheet.getRow(1).getCell(1).stringCellValue.isNotBlank())
            assertEquals("", sheet.getRow(0).getCell(1).stringCellValue)
        } }
        assertTrue(ShadowToast.showedToast(app.getString(R.string.cjjsw_string_save_xlsx, name)))
    }

    @Test
    fun anOpenDocumentsTabListsThePdfAndExcelDocumentsSavedAfterwards() {
        // The Documents tab is opened, and its view kept, before either document exists, so the
        // new rows must reach an already shown list.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.tab_document)!!.performClick()
        val tab = (home.supportFragmentManager.findFragmentByTag("home_tab_1") as BaseFragment).fragmentView as IxrozoDocumentFragmentView
        for ((type, picture) in listOf(2 to drawPage(listOf("a saved page")), 3 to drawTable(listOf(listOf("ab", "cd"))))) {
            // Called again each round to reset the free use and empty the Downloads record; with
            // the count at 1 the second scan would end in the unlock offer.
            noFreeUseSpent()
            val before = rowIds()
            val screen = openScan(type, picture).apply { scan() }
            val row = waitFor("the saved row") { newRows(before).singleOrNull() }
            // The tab's adapter items are DocumentFileBean wrappers. takeIf turns false into null
            // so waitFor keeps polling.
            waitFor("the row on the tab") { tab.adapter.items.any { (it as DocumentFileBean).entity.id == row.id }.takeIf { it } }
            screen.next() // the share, after which the save has spent its free use
        }
    }

    @Test
    fun aStoredPdfOrExcelDocumentIsExportedAgainFromTheDocumentsList() {
        for ((type, share) in listOf(2 to Intent.ACTION_SEND, 3 to Intent.ACTION_CHOOSER)) {
            noFreeUseSpent()
            // A small text file is put where the row's PDF or sheet path will point. Its contents
            // later show that this same file was the one copied.
            val file = File(app.filesDir, "stored$type").apply { writeText("stored file $type") }
            val picture = drawPage(listOf("stored")).saveJpeg(File(app.cacheDir, "stored.jpeg")).path
            // Type 2 rows get a pdfPath and type 3 rows an excelPath. saveScanData returns the
            // row, whose id and imgPath reopen it below.
            val row = runBlocking { DocumentFileUtils.saveScanData(type, ScanDataEntity().apply {
                topic = "kept"
                if (type == 2) pdfPath = file.path else excelPath = file.path
            }, picture)!! }
            // Passing row.id opens the screen as the documents list does, on the stored picture.
            val screen = openScan(type, row.imgPath, row.id)
            waitFor("the stored picture") { screen.cropPoints() }
            val before = rowIds()
            screen.scan()
            assertEquals(share, screen.next().action)
            // The stored file's copy in Downloads, named after the document; the toast names it.
            val (name, copy) = MediaFiles.saved.entries.single()
            // The export name begins with the topic kept followed by _V, and the copy holds the
            // stored file's text unchanged.
            assertTrue(name.startsWith("kept_V") && copy.readText() == "stored file $type")
            // This toast gives the full path under external storage's Download/AI_CJJS_King
            // folder, not the format strings the new-scan toasts use.
            assertTrue(ShadowToast.showedToast(File(android.os.Environment.getExternalStorageDirectory(), "Download/AI_CJJS_King/$name").path))
            // The id set is unchanged, so exporting again adds no row.
            assertEquals(before, rowIds())
        }
    }

    @Test
    fun anUnreadablePictureEndsInTheRecognitionErrorToast() {
        // The file has a .jpeg name but holds plain text, so it cannot be decoded as a picture.
        val photo = File(AppConfig.getImageDir(), "broken.jpeg").apply { writeText("not a picture") }
        val screen = openScan(1, photo.path)
        screen.scan()
        val toast = waitFor("the error toast") { ShadowToast.getTextOfLatestToast() }
        // The error toast includes the photo's path. Its text is the assertion message, so a
        // failure prints it.
        assertTrue(toast, toast.contains(photo.path))
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        // A failed recognition leaves the free-use count at 0.
        assertEquals(0, freeUses.getInt("key_free_count_num", 0))
    }

    @Test
    fun resultScreenCopiesTheTextAndCollapsesIt() {
        // Opens the result screen with an empty image path and a fixed text; this test uses only
        // the text.
        val (_, view) = openResult { ScanResultActivity.startWithImage(it, "", "read text") }
        view.llCopy.performClick()
        waitFor("the copy toast") { ShadowToast.getTextOfLatestToast() }
        assertEquals(app.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast())
        val clip = app.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("read text", clip.getItemAt(0).text.toString())

        // One tap on the show/hide toggle collapses the text. The label then offers to expand, and
        // the content block is anchored below obtain_textLinearLayout.
        view.llShowFlag.performClick()
        assertEquals(app.getString(R.string.ocr_ui_expand), view.tvShowFlag.text.toString())
        val anchor = view.clContent.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        assertEquals(R.id.obtain_textLinearLayout, anchor.topToBottom)
    }

    @Test
    fun resultOpenedFromTheDocumentsListRenamesAndSavesItsOwnRow() {
        val picture = drawPage(listOf("stored")).saveJpeg(File(app.cacheDir, "stored.jpeg")).path
        // Stores a type 1 row with topic old and content old text, then opens the result screen on
        // its id.
        val row = runBlocking { DocumentFileUtils.saveDocument(1, ScanDataEntity().apply { topic = "old"; content = "old text" }, picture)!! }
        val (page, view) = openResult { ScanResultActivity.startFromDatabase(it, row.id) }
        // The stored text is loaded after setup, so the test waits until the edit field is not
        // empty.
        waitFor("the stored text") { view.etContent.text.toString().ifEmpty { null } }
        // Opens a RenameDialog, which the next step fills with new and confirms. The rename must
        // reach both the label and the row's topic.
        view.llFileName.performClick()
        (ShadowDialog.getLatestDialog() as RenameDialog).apply { binding.etName.setText("new"); binding.btnConfirm.performClick() }
        waitFor("the new name") { view.tvFileName.text.toString().takeIf { it == "new" } }
        assertEquals("new", stored(row.id).topic)

        view.etContent.setText("new text")
        val before = rowIds()
        // Saving a document opened from the list updates its own row: no new id appears, and topic
        // and content both hold the new values.
        view.tvSave.performClick()
        assertEquals(OcrFinishActivity::class.java.name, waitFor("the finish page") { shadowOf(page).nextStartedActivity }.component!!.className)
        assertEquals(before, rowIds())
        assertEquals("new" to "new text", stored(row.id).run { topic to content })
    }

    @Test
    fun pastTheFreeUseTheScanEndsInTheUnlockOffer() {
        // A count of 1 means the free use is already spent.
        freeUses.edit().putInt("key_free_count_num", 1).commit()
        val screen = openScan(1, drawPage(listOf("locked")))
        screen.scan()
        val unlock = screen.findViewById<View>(R.id.scan_layout_unlock)!!
        // The visibility check yields true or null, because a false would end waitFor at once.
        waitFor("the unlock offer") { if (unlock.visibility == View.VISIBLE) true else null }
        // No next screen is started: the scan stops at the offer.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        unlock.findViewById<View>(R.id.btn_unlock)!!.performClick()
        assertEquals(SubMultiProductsActivity::class.java.name, screen.next().component!!.className)
    }
}

/** Gives the host a Downloads collection (the cards test's MediaStore stand-in) and an app that takes shared files. */
fun installDownloadsAndShareTarget(app: android.app.Application) {
    MediaFiles.saved.clear()
    // The app's Downloads copies land in the cache's Download folder.
    MediaFiles.dir = File(app.cacheDir, "Download").apply { mkdirs() }
    // MediaFiles is registered under the MediaStore authority, so the app's MediaStore calls are
    // served by it.
    Robolectric.setupContentProvider(MediaFiles::class.java, android.provider.MediaStore.AUTHORITY)
    // An activity with an ACTION_SEND filter for the default category and any MIME type, so share
    // intents the app builds resolve to an installed activity.
    val target = android.content.ComponentName("com.example.share", "com.example.share.ShareActivity")
    val packages = shadowOf(app.packageManager)
    packages.addActivityIfNotPresent(target)
    packages.addIntentFilterForActivity(target, android.content.IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("*/*") })
}
