/*
 * Exercises DocumentFileUtils and the Room DAOs on the app's database: saving text and card
 * documents, listing them with page counts newest first, deleting a document with its pages, and
 * moving a version 1 file to version 2. Before each test, emptyTheStore deletes every listed
 * document, passing entities that carry only each row's id. The migration test builds an
 * old-schema file directly, reads MIGRATION_1_2 by reflection and opens the file with Room.
 */
package com.obrilix.counterking.db

import android.graphics.Bitmap
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import com.obrilix.counterking.ixrozo.utils.DocumentFileUtils
import com.obrilix.counterking.repository.db.AppDatabase
import com.obrilix.counterking.repository.db.DbManager
import com.obrilix.counterking.repository.db.entity.ScanDataEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocumentStoreTest {
    /**
     * A getter rather than a stored value, so each use asks DbManager for the current DAO.
     */
    private val dao get() = DbManager.getScanDataDao()

    @Before
    fun emptyTheStore() = runBlocking {
        dao.deleteEntities(dao.getAllWithCount().map { row -> ScanDataEntity().also { it.id = row.id } })
    }

    private fun bitmap() = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888)

    @Test
    fun savedDocumentsListWithTheirPagesNewestFirst() = runBlocking {
        val image = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "shot.jpg")
        image.outputStream().use { bitmap().compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // saveDocument stores the entity with one page holding its content, and returns the saved
        // entity, whose image file must exist.
        val text = DocumentFileUtils.saveDocument(1, ScanDataEntity().apply { topic = "receipt"; content = "total 12" }, image.path)!!
        assertTrue(File(text.imgPath).isFile)
        assertEquals("total 12", DbManager.getDataContentDao().getByParentId(text.id).single().content)

        // A card document lists only once its pages are in t_info.
        val card = ScanDataEntity().apply { topic = "cards" }
        DocumentFileUtils.saveScanData(4, bitmap(), card)!!
        // At this point the card has no pages yet, so only the receipt is listed.
        assertEquals(listOf("receipt"), dao.getAllWithCount().map { it.topic })
        DocumentFileUtils.saveDataContent(bitmap(), card)!!
        DocumentFileUtils.saveDataContent(bitmap(), card)!!
        val rows = dao.getAllWithCount()
        // The newer card comes first, with its two pages counted; the receipt has one.
        assertEquals(listOf("cards" to 2, "receipt" to 1), rows.map { it.topic to it.count })
        assertEquals(4, rows[0].type)

        // A missing image makes saveDocument return null.
        assertNull(DocumentFileUtils.saveDocument(1, ScanDataEntity(), "/no/such/image.jpg"))
        assertNull(DocumentFileUtils.exportFile("", "pdf", "x.pdf"))
    }

    @Test
    fun deletingADocumentTakesItsPagesAlong() = runBlocking {
        val card = DocumentFileUtils.saveScanData(5, bitmap(), ScanDataEntity().apply { topic = "id" })!!
        DocumentFileUtils.saveDataContent(bitmap(), card)!!
        dao.deleteById(card.id)
        // Deleting the document by id also removes its page rows.
        assertTrue(DbManager.getDataContentDao().getByParentId(card.id).isEmpty())
        assertNull(dao.findById(card.id))
    }

    @Test
    fun versionOneFileMovesEachContentIntoAPage() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val name = "old-scanner.db"
        // Deleting the file first ensures onCreate builds the old schema on a fresh file.
        context.deleteDatabase(name)
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("create table t_data (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, img_path text NOT NULL, topic text NOT NULL, content text NOT NULL, time INTEGER NOT NULL, pdf_path text NOT NULL)")
                    db.execSQL("insert into t_data (img_path, topic, content, time, pdf_path) values ('a.jpg', 'old note', 'hello', 5, '')")
                }
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        ).writableDatabase.close()

        // MIGRATION_1_2 is private in DbManager, so it is read by reflection from the object
        // instance.
        val migration = DbManager::class.java.getDeclaredField("MIGRATION_1_2").apply { isAccessible = true }.get(DbManager)
        // allowMainThreadQueries lets the test call the DAO on the test thread.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, name).allowMainThreadQueries()
            .addMigrations(migration as androidx.room.migration.Migration).build()
        val row = db.scanDataDao().getAllWithCount().single()
        // After migration, the old row is a type 1 document with one page, and its old content is
        // now that page's content.
        assertEquals("old note" to 1, row.topic to row.count)
        assertEquals(1, row.type)
        assertEquals("hello", db.dataContentDao().getByParentId(row.id).single().content)
        db.close()
    }
}
