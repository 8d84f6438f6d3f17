/*
 * Drives the documents tab of HomeActivity the way a user does. Each test stores documents with
 * DocumentFileUtils, opens the tab, clicks views, then waits in idle until a condition holds. idle
 * advances the main looper in 600 ms steps and lays the window out at 1080 × 1920 every round, so
 * RecyclerView rows exist for row and find. setUp gives each test a fresh EventBus, an empty
 * table, sort type 3 and an empty MediaFiles provider under authority "media", where shared and
 * exported files are counted. Posting EventEmptyMsg(4) on the bus makes the open tab reload from
 * the database.
 */
package com.obrilix.counterking.documents

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.test.core.app.ApplicationProvider
import com.obrilix.counterking.MyApp
import com.obrilix.counterking.R
import com.obrilix.counterking.cards.CardScreensTest.MediaFiles
import com.obrilix.counterking.identify.main.HomeActivity
import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.document.IxrozoDocumentFragmentView
import com.obrilix.counterking.ixrozo.eventbus.EventEmptyMsg
import com.obrilix.counterking.ixrozo.manger.DocumentSortManager
import com.obrilix.counterking.ixrozo.scan.ScanImageActivity
import com.obrilix.counterking.ixrozo.scanresult.ScanResultActivity
import com.obrilix.counterking.ixrozo.showcards.ShowCardsActivity
import com.obrilix.counterking.ixrozo.utils.DocumentFileUtils
import com.obrilix.counterking.repository.db.DbManager
import com.obrilix.counterking.repository.db.entity.ScanDataEntity
import com.talmevan.kitcommon.base.BaseFragment
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The documents tab of HomeActivity, job by job, on documents the test stores. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentsTabTest {
    private val app = ApplicationProvider.getApplicationContext<MyApp>()
    private lateinit var home: HomeActivity
    private lateinit var tab: IxrozoDocumentFragmentView

    @Before
    fun setUp() {
        // Screens of earlier tests stay registered on the default bus (static state outlives a test
        // under Robolectric); a new bus keeps their reloads and selection events out of this test.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // clear runs before any screen opens, so the tab starts from an empty table.
        clear()
        // store's ordering, newest first, relies on this value. It is static, and
        // sortDialogReordersTheList sets it to 5.
        DocumentSortManager.sortType = 3
        MediaFiles.saved.clear()
        // saved is cleared and the provider gets a media folder in the cache directory, so each
        // test counts only its own files.
        MediaFiles.dir = File(app.cacheDir, "media").apply { mkdirs() }
        Robolectric.setupContentProvider(MediaFiles::class.java, "media")
    }

    private fun clear() = runBlocking {
        val dao = DbManager.getScanDataDao()
        dao.deleteEntities(dao.getAllWithCount().map { row -> ScanDataEntity().also { it.id = row.id } })
    }

    /** A stored document of [type] with two pages; the later stored comes first (sort type 3). */
    private fun store(type: Int, topic: String): ScanDataEntity = runBlocking {
        // Pages are 40 × 30; the long picture exported from two pages is later checked as 40 × 60.
        fun page(color: Int) = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val entity = DocumentFileUtils.saveScanData(type, page(Color.RED), ScanDataEntity().apply {
            this.topic = topic
            content = "text of $topic"
            // The document gets a real spreadsheet file at excelPath, which the .xlsx share of a
            // type 3 document later relies on.
            excelPath = File(app.filesDir, "$topic.xlsx").apply { writeText("sheet") }.path
        })!!
        // nanoTime grows between calls, so a later stored document has a larger time and comes
        // first under sort type 3.
        entity.time = System.nanoTime()
        DbManager.getScanDataDao().updateEntity(entity)
        // Two pages are added, and the row's count later shows 2.
        DocumentFileUtils.saveDataContent(page(Color.RED), entity)!!
        DocumentFileUtils.saveDataContent(page(Color.BLUE), entity)!!
        entity
    }

    private fun idle(until: () -> Boolean = { true }) {
        // Up to 500 rounds of 600 ms looper time plus 20 ms real sleep, which lets background work
        // finish; after that the wait fails with "timed out".
        repeat(500) {
            // Time moves on, so the item and button click debounce (500 ms) lets the next tap through.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
            home.window.decorView.apply {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            // until is checked after layout, so conditions on views see the rows of the current
            // data.
            if (until()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Opens the documents tab as a user does and waits for [rows] rows. */
    private fun openTab(rows: Int) {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The tab is opened through its button, and the fragment is then looked up under tag
        // "home_tab_1".
        home.findViewById<View>(R.id.tab_document)!!.performClick()
        val fragment = home.supportFragmentManager.findFragmentByTag("home_tab_1") as BaseFragment
        tab = fragment.fragmentView as IxrozoDocumentFragmentView
        // Both counts must match, because the adapter can hold items before layout has created
        // their child views.
        idle { tab.adapter.itemCount == rows && list().childCount == rows }
    }

    private fun list() = tab.binding!!.rvDocument
    /**
     * Searches the whole activity, so for an id repeated in every row it returns the first match.
     */
    private fun <T : View> find(id: Int) = home.findViewById<T>(id)!!
    private fun titles() = tab.adapter.items.map { (it as DocumentFileBean).entity.topic }
    private fun row(i: Int) = list().getChildAt(i)

    private fun selectAll(): List<Any> {
        // This finds the first row's select icon. Selecting one row shows the selection bar, whose
        // option text then selects all.
        find<View>(R.id.ic_selected).performClick()
        idle { find<View>(R.id.ll_selection).isShown }
        find<View>(R.id.selection_option_text).performClick()
        idle { tab.adapter.items.all { (it as DocumentFileBean).isSelected } }
        return tab.adapter.items
    }

    @Test
    fun listShowsStoredDocumentsAndTheEmptyView() {
        openTab(0)
        // With nothing stored, the empty view is shown.
        assertTrue(tab.binding!!.includeEmpty.emptyLayout.isShown)

        store(4, "receipt")
        // The stored document only appears after a reload, which this event starts.
        EventBus.getDefault().post(EventEmptyMsg(4))
        idle { list().childCount == 1 }
        assertFalse(tab.binding!!.includeEmpty.emptyLayout.isShown)
        assertEquals("receipt", row(0).findViewById<TextView>(R.id.tv_title)!!.text)
        // tv_count shows the two pages that store adds.
        assertTrue(row(0).findViewById<TextView>(R.id.tv_count)!!.text.contains("2"))
    }

    @Test
    fun eachTypeOpensItsScreen() {
        // Types 1 to 5 are stored in order, so row i holds the document of type 5 - i with id
        // ids[4 - i].
        val ids = (1..5).map { store(it, "doc$it").id }
        openTab(5)
        // Types 5 and 4 open ShowCardsActivity, 3 and 2 open ScanImageActivity, and type 1 opens
        // ScanResultActivity.
        val expected = listOf(ShowCardsActivity::class.java, ShowCardsActivity::class.java, ScanImageActivity::class.java,
            ScanImageActivity::class.java, ScanResultActivity::class.java)
        expected.forEachIndexed { i, screen ->
            row(i).performClick()
            val intent: Intent = shadowOf(home).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            when (screen) {
                // ScanResultActivity gets the id as "db_id", ScanImageActivity gets the type, and
                // ShowCardsActivity gets both "parent_id" and the type.
                ScanResultActivity::class.java -> assertEquals(ids[0], intent.getLongExtra("db_id", 0))
                ScanImageActivity::class.java -> assertEquals(5 - i, intent.getIntExtra("type", 0))
                else -> assertEquals(ids[4 - i] to 5 - i, intent.getLongExtra("parent_id", 0) to intent.getIntExtra("type", 0))
            }
        }
    }

    @Test
    fun selectSelectAllAndCancelWithTheHomeBar() {
        store(4, "a"); store(5, "b")
        openTab(2)
        // Selecting one row swaps the home tabs for the selection bar, with a count of 1.
        row(1).findViewById<View>(R.id.ic_selected)!!.performClick()
        idle { find<View>(R.id.ll_selection).isShown }
        assertFalse(find<View>(R.id.ll_tabs).isShown)
        assertTrue(find<TextView>(R.id.selected_title).text.contains("1"))
        // Select all raises the count to 2.
        find<View>(R.id.selection_option_text).performClick()
        idle { tab.adapter.items.all { (it as DocumentFileBean).isSelected } && find<TextView>(R.id.selected_title).text.contains("2") }
        // Two types selected: the bar offers no share.
        assertFalse(find<View>(R.id.tv_select_share).isEnabled)

        find<View>(R.id.tv_select_cancel).performClick()
        // Cancel must clear every selection and bring the tabs and the header back.
        idle { find<View>(R.id.ll_tabs).isShown && tab.adapter.items.none { (it as DocumentFileBean).isSelected } }
        assertTrue(find<View>(R.id.header_layout).isShown)
    }

    @Test
    fun searchByTitle() {
        store(1, "北京笔记"); store(1, "apple"); store(1, "上海")
        openTab(3)
        find<View>(R.id.header_icon).performClick()
        idle { find<View>(R.id.search_layout).isShown }
        assertFalse(find<View>(R.id.ll_tabs).isShown)
        val input = find<TextView>(R.id.search_input)
        for ((keyword, found) in listOf("北京" to listOf("北京笔记"), "app" to listOf("apple"))) {
            // Each keyword is typed, then submitted with the IME search action. "北京" must find
            // 北京笔记, and "app" must find apple.
            input.text = keyword
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            idle { titles() == found }
        }
        // Back leaves the search, restoring all three rows and the tabs.
        home.onBackPressedDispatcher.onBackPressed()
        idle { titles().size == 3 && find<View>(R.id.ll_tabs).isShown }
        assertFalse(find<View>(R.id.search_layout).isShown)
    }

    @Test
    fun sortDialogReordersTheList() {
        store(2, "北京"); store(2, "c"); store(2, "a")
        openTab(3)
        // Stored as 北京, c, a; newest first gives a, c, 北京.
        assertEquals(listOf("a", "c", "北京"), titles())
        find<View>(R.id.action_text).performClick()
        idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<android.view.ViewGroup>(R.id.ll_sort_items)!!
        // Row 2 is marked while the sort type is 3, and tapping row 4 sets it to 5, so the rows
        // follow the sort types from 1.
        assertTrue(rows.getChildAt(2).isSelected)
        rows.getChildAt(4).performClick()
        // By name: Chinese titles by their pinyin initials.
        idle { titles() == listOf("a", "北京", "c") }
        // The choice is kept in the static DocumentSortManager, which setUp resets.
        assertEquals(5, DocumentSortManager.sortType)
    }

    @Test
    fun layoutSwitchesBetweenListAndGrid() {
        store(4, "a"); store(4, "b")
        openTab(2)
        // Each tap toggles both the layout manager and the item layout the rows use.
        find<View>(R.id.iv_layout_mode).performClick()
        idle { list().layoutManager is GridLayoutManager && row(0).findViewById<View>(R.id.grid_ll_item) != null }
        find<View>(R.id.iv_layout_mode).performClick()
        idle { list().layoutManager !is GridLayoutManager && row(0).findViewById<View>(R.id.ll_item) != null }
    }

    @Test
    fun deleteRemovesTheRowsAndTheirFiles() {
        val doc = store(4, "a"); store(3, "b")
        // The type 4 document's page images and its own image are collected before deleting, to
        // check the files afterwards.
        val files = DbManager.getDataContentDao().getByParentId(doc.id).map { File(it.imgPath) } + File(doc.imgPath)
        openTab(2)
        selectAll()
        // Delete asks for confirmation in a dialog before anything is removed.
        find<View>(R.id.tv_select_delete).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm)!!.performClick()
        idle { tab.adapter.itemCount == 0 && tab.binding!!.includeEmpty.emptyLayout.isShown }
        assertTrue(DbManager.getScanDataDao().getAllWithCount().isEmpty())
        // Besides the rows, the image files must be gone and the tabs shown again.
        assertTrue(files.none { it.exists() })
        assertTrue(find<View>(R.id.ll_tabs).isShown)
    }

    /** Selects the only document, shares it and taps the dialog's row [rowId]. */
    private fun share(rowId: Int) {
        selectAll()
        find<View>(R.id.tv_select_share).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(rowId)!!.performClick()
    }

    @Test
    fun shareAndExportEachKind() {
        val target = android.content.ComponentName("other.app", "Share")
        // The package manager gets one activity that accepts SEND of content with type
        // application/pdf, so the PDF share has a receiver to resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(target)
        shadowOf(app.packageManager).addIntentFilterForActivity(target,
            android.content.IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content"); addDataType("application/pdf") })
        // A type 2 document is shared as a PDF, which must be saved into MediaFiles and started
        // with type application/pdf.
        store(2, "scan")
        openTab(1)
        share(R.id.ll_share_file)
        idle { MediaFiles.saved.keys.any { it.endsWith(".pdf") } }
        idle { shadowOf(home).peekNextStartedActivity()?.type == "application/pdf" }

        // clear removes only the database rows; the list changes after the reload event.
        clear()
        store(3, "table")
        EventBus.getDefault().post(EventEmptyMsg(4))
        idle { titles() == listOf("table") }
        // A type 3 document is shared as an .xlsx file.
        share(R.id.ll_share_file)
        idle { MediaFiles.saved.keys.any { it.endsWith(".xlsx") } }

        // The type 4 document is stored last, so it becomes row 0.
        store(4, "cards")
        EventBus.getDefault().post(EventEmptyMsg(4))
        // The count is written when the reload (which clears the selection first) has ended.
        idle { titles().size == 2 && tab.binding?.tvDocumentCount?.text == app.getString(R.string.document_num, "2") }
        // Only the card document: the export rows of a card document.
        row(0).findViewById<View>(R.id.ic_selected)!!.performClick()
        idle { find<View>(R.id.ll_selection).isShown }
        // Each export row is paired with the pictures it saves for the two-page card document: 1
        // for the file row, 2 for the second, 1 for the third. The last two rows must also show
        // the success toast.
        for ((rowId, pictures) in listOf(R.id.ll_share_file to 1, R.id.ll_share_second to 2, R.id.ll_share_third to 1)) {
            MediaFiles.saved.clear()
            find<View>(R.id.tv_select_share).performClick()
            idle()
            ShadowDialog.getLatestDialog().findViewById<View>(rowId)!!.performClick()
            idle { MediaFiles.saved.size == pictures && (rowId == R.id.ll_share_file || ShadowToast.getTextOfLatestToast() == app.getString(R.string.cjjsw_string_export_success)) }
            ShadowToast.reset()
        }
        // The third row's single picture holds both 40 × 30 pages one below the other: 40 wide and
        // 30 + 30 = 60 high.
        val long = android.graphics.BitmapFactory.decodeFile(MediaFiles.saved.values.single().path)
        assertEquals(40 to 60, long.width to long.height)
    }

    @Test
    fun aShareThatFailsTakesItsLoadingAwayAndSaysSo() {
        // Types 2 and 3 each have their own failure message.
        for ((type, failed) in listOf(2 to R.string.share_or_print_failed, 3 to R.string.share_send_failed)) {
            clear()
            store(type, "gone")
            // The tab opens while the document is still stored, so its row is there to select.
            openTab(1)
            // The document is deleted elsewhere while the list still shows it.
            clear()
            share(R.id.ll_share_file)
            idle { ShadowToast.getTextOfLatestToast() == app.getString(failed) }
            // After the failure, the dialog's loading layout must be hidden.
            assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.loading_layout)!!.visibility)
            ShadowToast.reset()
        }
    }
}
