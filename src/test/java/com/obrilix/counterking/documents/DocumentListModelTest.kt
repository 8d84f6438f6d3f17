/*
 * Checks IxrozoDocumentVM against the database. Each test stores one-page documents through
 * DocumentFileUtils, then calls a model method and blocks in await until that method's callback
 * delivers a value. Because await idles the main looper while it polls, callbacks posted to the
 * main thread get to run. Before each test, store deletes every stored row and sets
 * DocumentSortManager.sortType back to 3. That reset matters because sortType is static and
 * sortTypesOrderTheList changes it.
 */
package com.obrilix.counterking.documents

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.document.IxrozoDocumentVM
import com.obrilix.counterking.ixrozo.manger.DocumentSortManager
import com.obrilix.counterking.ixrozo.utils.DocumentFileUtils
import com.obrilix.counterking.repository.db.DbManager
import com.obrilix.counterking.repository.db.entity.DataContentEntity
import com.obrilix.counterking.repository.db.entity.ScanDataEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocumentListModelTest {
    private val vm = IxrozoDocumentVM(ApplicationProvider.getApplicationContext<Application>())

    /** Runs the model's call and waits (on the main looper) for its callback's value. */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        // A callback that passes null looks the same as one that never came, so the loop keeps
        // waiting.
        var result: T? = null
        call { result = it }
        // Polls every 5 ms for up to 10 s of real time; if no value arrives, result!! throws
        // NullPointerException.
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result!!
    }

    private fun titles(list: List<DocumentFileBean>) = list.map { it.entity.topic }

    /** A card document with one page; time and modifyTime as given. */
    private fun card(topic: String, time: Long, modified: Long = 0) = runBlocking {
        // The document is saved as type 4 with a 4 × 4 bitmap. The returned entity then gets time
        // and modifyTime and is written back. saveDataContent adds the one page and returns its
        // DataContentEntity.
        val entity = DocumentFileUtils.saveScanData(4, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), ScanDataEntity().apply { this.topic = topic })!!
        entity.time = time
        entity.modifyTime = modified
        DbManager.getScanDataDao().updateEntity(entity)
        DocumentFileUtils.saveDataContent(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), entity)!!
    }

    @Before
    fun store() = runBlocking {
        val dao = DbManager.getScanDataDao()
        // Rows are deleted through entities that carry only each row's id.
        dao.deleteEntities(dao.getAllWithCount().map { row -> ScanDataEntity().also { it.id = row.id } })
        DocumentSortManager.sortType = 3
    }

    @Test
    fun sortTypesOrderTheList() {
        card("北京", time = 10, modified = 50)
        card("apple", time = 30)
        card("上海", time = 20, modified = 5)
        // initAll loads the three documents before any sort call.
        await<ArrayList<DocumentFileBean>> { vm.initAll(it) }
        // Under type 3 the titles follow time from newest to oldest: 30, 20, 10. Each even type
        // expects the reverse of the odd type before it. Types 5 and 6 order by name, with apple,
        // 北京 and 上海 in that order for type 5.
        val expected = mapOf(
            1 to listOf("北京", "apple", "上海"), 2 to listOf("上海", "apple", "北京"),
            3 to listOf("apple", "上海", "北京"), 4 to listOf("北京", "上海", "apple"),
            5 to listOf("apple", "北京", "上海"), 6 to listOf("上海", "北京", "apple"),
        )
        expected.forEach { (type, order) ->
            DocumentSortManager.sortType = type
            assertEquals("sort type $type", order, titles(await { cb -> vm.sort { _, list -> cb(list) } }))
        }
    }

    @Test
    fun reloadsAndSearchKeepTheGridMode() {
        // Layout mode 1 is set first, and every item from the later reload and search is then
        // expected to report isGridModel.
        await<Boolean> { vm.updateLayoutMode(1, it) }
        // Searching before anything is loaded must not fail.
        assertTrue(await<ArrayList<DocumentFileBean>> { vm.querySearch("note", it) }.isEmpty())
        card("note one", 1)
        card("other", 2)
        assertTrue(await<ArrayList<DocumentFileBean>> { vm.reLoadData(it) }.all { it.isGridModel })
        // Only "note one" contains the keyword, and the found item must also be marked as being in
        // search state.
        val found = await<ArrayList<DocumentFileBean>> { vm.querySearch("note", it) }
        assertEquals(listOf("note one"), titles(found))
        assertTrue(found.single().isGridModel && found.single().isSearchState)
    }

    @Test
    fun selectAllCountsTypesAndDeleteRemovesRowsAndImages() {
        val page: DataContentEntity = card("a", 1)
        card("b", 2)
        await<ArrayList<DocumentFileBean>> { vm.initAll(it) }
        await<ArrayList<DocumentFileBean>> { cb -> vm.updateAllSelectedStatus(true) { _, selected -> cb(selected) } }
        // card stores both documents as type 4, so selecting all counts two documents of type 4.
        assertEquals(mapOf(4 to 2), vm.typeCountMap)

        val (origin, selected) = await<Pair<ArrayList<DocumentFileBean>, ArrayList<DocumentFileBean>>> { cb ->
            vm.delete { o, s -> cb(o to s) }
        }
        // delete hands back the remaining list and the selection. Both are empty once everything
        // is gone, and the rows and the page's image file must be removed too.
        assertTrue(origin.isEmpty() && selected.isEmpty())
        assertTrue(DbManager.getScanDataDao().getAllWithCount().isEmpty())
        assertFalse(File(page.imgPath).exists())
    }
}
