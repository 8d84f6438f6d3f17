/*
 * Owns the single app database and hands out its two DAOs. The database file scanner.db is built
 * on the first DAO request, using the context from KitCommManager, and every later call reuses
 * that instance. Opening a version 1 file runs MIGRATION_1_2 in one transaction. It widens t_data,
 * creates the child table t_info, and copies each t_data row's image path, content and time into
 * it under that row's id.
 */
package com.obrilix.counterking.repository.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.obrilix.counterking.repository.db.entity.DataContentEntity
import com.talmevan.kitcommon.manager.KitCommManager
import kotlin.LazyThreadSafetyMode

object DbManager {

    /**
     * SYNCHRONIZED makes concurrent first callers wait for a single build. The block refers to
     * MIGRATION_1_2, declared below; this works because the block runs on first access, after the
     * object has set that property.
     */
    private val appDb by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // allowMainThreadQueries lets the non-suspending DAO calls, such as getAllWithCount and
        // the DataContentDao methods, run on the main thread without Room throwing.
        Room.databaseBuilder(KitCommManager.getContext(), AppDatabase::class.java, "scanner.db")
                .allowMainThreadQueries()
                .addCallback(object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        try {
                            db.beginTransaction()

                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                    }

                })
                .addMigrations(MIGRATION_1_2)
                .build()
    }

    private val MIGRATION_1_2 = object: Migration(1,2) {

        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.beginTransaction()
                // Existing rows take the defaults: excel_path '', type 1 and m_time 0. SQLite
                // accepts a NOT NULL added column only when it has a non-null default, which is
                // why type and m_time carry one.
                database.execSQL("alter table t_data add column excel_path text  default ''")
                database.execSQL("alter table t_data add column type INTEGER not null default 1")
                database.execSQL("alter table t_data add column m_time INTEGER not null default 0")
                database.execSQL("CREATE TABLE IF NOT EXISTS 't_info' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'img_path' text, 'content' text, 'p_id' INTEGER NOT NULL default 0, 'time' INTEGER NOT NULL default 0, FOREIGN KEY('p_id')REFERENCES t_data ('id') ON DELETE CASCADE)")
                // The copy shares the transaction, so if it fails the schema changes above are
                // undone as well.
                migrateContentToInfo(database)
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                e.printStackTrace()
                // The changes are rolled back: the upgrade fails with its cause, not later on.
                throw e
            } finally {
                database.endTransaction()
            }

        }
    }

    // Copies the content of every t_data row into the t_info table, linked by p_id
    private fun migrateContentToInfo(database: SupportSQLiteDatabase) {
        // All rows are read into a list first, and use closes the cursor afterwards. On an empty
        // t_data, moveToFirst leaves the cursor after the last row, so nothing is copied. Example:
        // rows with id 1 and 2 become two t_info rows with p_id 1 and 2.
        database.query("select * from t_data order by id asc")?.use {
            val list = ArrayList<DataContentEntity>()
            it.moveToFirst()
            while (!it.isAfterLast) {
                val entity = DataContentEntity()
                entity.parentId = it.getLong(it.getColumnIndexOrThrow("id"))
                entity.content = it.getString(it.getColumnIndexOrThrow("content"))
                entity.time = it.getLong(it.getColumnIndexOrThrow("time"))
                entity.imgPath = it.getString(it.getColumnIndexOrThrow("img_path"))
                list.add(entity)
                it.moveToNext()
            }
            list.forEach { entity ->
                val values = ContentValues()
                values.put("p_id", entity.parentId)
                values.put("img_path", entity.imgPath)
                values.put("content", entity.content)
                values.put("time", entity.time)
                database.insert("t_info", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        }
    }

    fun getDataContentDao() = appDb.dataContentDao()

    fun getScanDataDao() = appDb.scanDataDao()

}
