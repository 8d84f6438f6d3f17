package com.obrilix.counterking.repository.db.dao

import androidx.room.Dao
import com.obrilix.counterking.repository.db.entity.DataContentEntity

/**
 * Room DAO for t_info rows, returned by AppDatabase.dataContentDao().
 */
@Dao
interface DataContentDao {
    /** Returns the new row id, or -1 when the insert fails. */
    fun insert(entity: DataContentEntity): Long

    fun getByParentId(pId: Long): List<DataContentEntity>
}
