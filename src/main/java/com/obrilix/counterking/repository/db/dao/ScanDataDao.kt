/*
 * Declares the operations on scan records: suspending insert, update, delete and lookup by id,
 * plus a non-suspending query returning each scan with its number of linked content rows.
 */
package com.obrilix.counterking.repository.db.dao

import androidx.room.Dao
import com.obrilix.counterking.repository.db.entity.ScanDataEntity
import com.obrilix.counterking.repository.db.entity.ScanDataWithCount

@Dao
interface ScanDataDao {
    suspend fun insertEntity(entity: ScanDataEntity): Long?

    suspend fun deleteEntity(entity: ScanDataEntity)

    suspend fun deleteEntities(list: List<ScanDataEntity>)

    suspend fun updateEntity(entity: ScanDataEntity)

    suspend fun deleteById(id: Long)

    suspend fun findById(id: Long): ScanDataEntity?

    fun getAllWithCount(): ArrayList<ScanDataWithCount>
}
