package com.obrilix.counterking.repository.db.dao

import androidx.room.Dao
import com.obrilix.counterking.repository.db.entity.ScanDataEntity
import com.obrilix.counterking.repository.db.entity.ScanDataWithCount

/**
 * Room DAO for t_data rows, returned by AppDatabase.scanDataDao().
 */
@Dao
interface ScanDataDao {
    suspend fun insertEntity(info: ScanDataEntity): Long?

    suspend fun deleteEntity(info: ScanDataEntity)

    suspend fun deleteEntities(list: List<ScanDataEntity>)

    suspend fun updateEntity(info: ScanDataEntity)

    suspend fun deleteById(id: Long)

    suspend fun findById(id: Long): ScanDataEntity?

    fun getAllWithCount(): ArrayList<ScanDataWithCount>
}
