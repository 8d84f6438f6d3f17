/*
 * Declares the app's Room database at schema version 2 over ScanDataEntity and DataContentEntity,
 * with one DAO accessor for each; exportSchema = false means no schema file is written.
 */
package com.obrilix.counterking.repository.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.obrilix.counterking.repository.db.dao.DataContentDao
import com.obrilix.counterking.repository.db.dao.ScanDataDao
import com.obrilix.counterking.repository.db.entity.DataContentEntity
import com.obrilix.counterking.repository.db.entity.ScanDataEntity

@Database(entities = [ScanDataEntity::class, DataContentEntity::class], version = 2, exportSchema = false)
abstract class AppDatabase: RoomDatabase() {
    abstract fun scanDataDao() : ScanDataDao

    abstract fun dataContentDao() : DataContentDao
}
