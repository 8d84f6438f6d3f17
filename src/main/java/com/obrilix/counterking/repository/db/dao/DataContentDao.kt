package com.obrilix.counterking.repository.db.dao

import androidx.room.Dao

/**
 * Room DAO for t_info rows, returned by AppDatabase.dataContentDao().
 */
@Dao
interface DataContentDao
