package com.obrilix.counterking.repository.db.dao

import androidx.room.Dao

/**
 * Room DAO for t_data rows, returned by AppDatabase.scanDataDao().
 */
@Dao
interface ScanDataDao
