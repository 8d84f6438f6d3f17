/*
 * Implements ScanDataDao directly in SQL against t_data and its child table t_info. The
 * constructor prepares four statement objects: insert, delete, update and delete by id. The
 * suspending write methods run these through CoroutinesRoom.execute inside a transaction, while
 * findById runs a pooled query that is cancelled along with its coroutine. getAllWithCount runs on
 * the caller's thread and joins each scan to its t_info rows to count them. Each cursor and pooled
 * statement is closed or released in a finally block, so it is handed back even when a query
 * throws.
 */
package com.obrilix.counterking.repository.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.obrilix.counterking.repository.db.AppDatabase
import com.obrilix.counterking.repository.db.entity.ScanDataEntity
import com.obrilix.counterking.repository.db.entity.ScanDataWithCount
import java.util.concurrent.Callable

class ScanDataDao_Impl(__db: AppDatabase) : ScanDataDao {
    val __db: RoomDatabase

    private val __insertionAdapterOfScanDataEntity: EntityInsertionAdapter<ScanDataEntity>

    private val __deletionAdapterOfScanDataEntity: EntityDeletionOrUpdateAdapter<ScanDataEntity>

    private val __updateAdapterOfScanDataEntity: EntityDeletionOrUpdateAdapter<ScanDataEntity>

    /**
     * Holds one compiled delete that is reused across calls; deleteById borrows it with acquire
     * and returns it with release.
     */
    private val __preparedStmtOfDeleteById: SharedSQLiteStatement
    init {
        this.__db = __db
        this.__insertionAdapterOfScanDataEntity = object : EntityInsertionAdapter<ScanDataEntity>(__db) {
            // nullif turns a bound id of 0 into NULL, so the database chooses the key. A non-zero
            // id that already exists has its row replaced because of OR REPLACE. Example: an
            // entity with id 0 is stored as a new row, while id 7 overwrites row 7.
            public override fun createQuery(): String = "INSERT OR REPLACE INTO `t_data` (`id`,`img_path`,`topic`,`content`,`time`,`pdf_path`,`excel_path`,`type`,`m_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

            public override fun bind(statement: SupportSQLiteStatement, entity: ScanDataEntity) {
                // Bind positions 1 to 9 follow the column list in createQuery; moving a column
                // there means renumbering every bind after it.
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.imgPath)
                statement.bindString(3, entity.topic)
                statement.bindString(4, entity.content)
                statement.bindLong(5, entity.time)
                statement.bindString(6, entity.pdfPath)
                statement.bindString(7, entity.excelPath)
                statement.bindLong(8, entity.type.toLong())
                statement.bindLong(9, entity.modifyTime)
            }
        }
        this.__deletionAdapterOfScanDataEntity = object : EntityDeletionOrUpdateAdapter<ScanDataEntity>(__db) {
            // Matches on id alone; the entity's other fields play no part in the delete.
            public override fun createQuery(): String = "DELETE FROM `t_data` WHERE `id` = ?"

            public override fun bind(statement: SupportSQLiteStatement, entity: ScanDataEntity) {
                statement.bindLong(1, entity.id)
            }
        }
        this.__updateAdapterOfScanDataEntity = object : EntityDeletionOrUpdateAdapter<ScanDataEntity>(__db) {
            // OR ABORT stops only this statement on a constraint conflict and lets the error
            // propagate. Position 10 binds the id again for the WHERE clause, so an entity whose
            // id has no row changes nothing.
            public override fun createQuery(): String = "UPDATE OR ABORT `t_data` SET `id` = ?,`img_path` = ?,`topic` = ?,`content` = ?,`time` = ?,`pdf_path` = ?,`excel_path` = ?,`type` = ?,`m_time` = ? WHERE `id` = ?"

            public override fun bind(statement: SupportSQLiteStatement, entity: ScanDataEntity) {
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.imgPath)
                statement.bindString(3, entity.topic)
                statement.bindString(4, entity.content)
                statement.bindLong(5, entity.time)
                statement.bindString(6, entity.pdfPath)
                statement.bindString(7, entity.excelPath)
                statement.bindLong(8, entity.type.toLong())
                statement.bindLong(9, entity.modifyTime)
                statement.bindLong(10, entity.id)
            }
        }
        this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "delete from t_data where id = ?"
                return _query
            }
        }
    }

    /**
     * The insert gets its own transaction. The returned value is the rowid of the row that was
     * written, whether new or replacing.
     */
    override suspend fun insertEntity(entity: ScanDataEntity): Long? = CoroutinesRoom.execute(__db, true, Callable<Long> {
        __db.beginTransaction()
        try {
            val _result: Long = __insertionAdapterOfScanDataEntity.insertAndReturnId(entity)
            __db.setTransactionSuccessful()
            return@Callable _result
        } finally {
            __db.endTransaction()
        }
    })

    override suspend fun deleteEntity(entity: ScanDataEntity): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        __db.beginTransaction()
        try {
            // handle binds the entity's id and runs the delete; an id with no row deletes nothing
            // and raises no error.
            __deletionAdapterOfScanDataEntity.handle(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    override suspend fun deleteEntities(list: List<ScanDataEntity>): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        __db.beginTransaction()
        try {
            // Every entity is deleted inside one transaction, so a throw midway rolls back the
            // deletes already run; an empty list runs no statement.
            __deletionAdapterOfScanDataEntity.handleMultiple(list)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    override suspend fun updateEntity(entity: ScanDataEntity): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        __db.beginTransaction()
        try {
            __updateAdapterOfScanDataEntity.handle(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        // The statement is bound before the transaction opens and released in the outer finally,
        // after endTransaction, so it returns to the shared slot even when the delete throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteById.release(_stmt)
        }
    })

    override suspend fun findById(id: Long): ScanDataEntity? {
        val _sql: String = "select * from t_data where id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // The query is acquired and bound before the block runs, and the cancellation signal lets
        // a cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<ScanDataEntity?> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                // Indices are found by name, so the column order of select * does not matter; a
                // missing column throws.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfImgPath: Int = getColumnIndexOrThrow(_cursor, "img_path")
                val _cursorIndexOfTopic: Int = getColumnIndexOrThrow(_cursor, "topic")
                val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
                val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
                val _cursorIndexOfPdfPath: Int = getColumnIndexOrThrow(_cursor, "pdf_path")
                val _cursorIndexOfExcelPath: Int = getColumnIndexOrThrow(_cursor, "excel_path")
                val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                val _cursorIndexOfModifyTime: Int = getColumnIndexOrThrow(_cursor, "m_time")
                var _result: ScanDataEntity? = null
                // Only the first row is mapped; with no match the result stays null.
                if(_cursor.moveToFirst()) {
                    _result = ScanDataEntity()
                    _result.id = _cursor.getLong(_cursorIndexOfId)
                    _result.imgPath = _cursor.getString(_cursorIndexOfImgPath)
                    _result.topic = _cursor.getString(_cursorIndexOfTopic)
                    _result.content = _cursor.getString(_cursorIndexOfContent)
                    _result.time = _cursor.getLong(_cursorIndexOfTime)
                    _result.pdfPath = _cursor.getString(_cursorIndexOfPdfPath)
                    _result.excelPath = _cursor.getString(_cursorIndexOfExcelPath)
                    _result.type = _cursor.getInt(_cursorIndexOfType)
                    _result.modifyTime = _cursor.getLong(_cursorIndexOfModifyTime)
                }
                return@Callable _result
            } finally {
                _cursor.close()
                // Releasing hands the query object back to RoomSQLiteQuery's shared pool, and it
                // happens only after the cursor is closed.
                _statement.release()
            }
        })
    }

    override fun getAllWithCount(): ArrayList<ScanDataWithCount> {
        // The inner join leaves out scans with no t_info row, and count(td.id) gives the number of
        // t_info rows per scan. Example: a scan with three linked rows comes back with count 3,
        // and one with none is absent. Rows are ordered newest time first.
        val _sql: String = "select td.id, td.img_path, topic, type, td.time, td.m_time, count(td.id) from (select id, img_path, topic, type, time, m_time from t_data) as td, t_info as ti where td.id = ti.p_id group by td.id order by td.time desc"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Throws IllegalStateException if called from a coroutine inside a suspending Room
        // transaction; call it outside such blocks.
        __db.assertNotSuspendingTransaction()
        // Running the read in a transaction means all rows come from one consistent state of the
        // tables.
        __db.beginTransaction()
        try {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                // getCount presizes the list to the number of result rows.
                val _result: ArrayList<ScanDataWithCount> = ArrayList<ScanDataWithCount>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: ScanDataWithCount
                    _item = ScanDataWithCount()
                    val _tmpId: Long
                    // Columns are read by position, 0 to 6, in the order of the select list;
                    // reordering the SQL would shift every field.
                    _tmpId = _cursor.getLong(0)
                    _item.id = _tmpId
                    val _tmpImgPath: String
                    _tmpImgPath = _cursor.getString(1)
                    _item.imgPath = _tmpImgPath
                    val _tmpTopic: String
                    _tmpTopic = _cursor.getString(2)
                    _item.topic = _tmpTopic
                    val _tmpType: Int
                    _tmpType = _cursor.getInt(3)
                    _item.type = _tmpType
                    val _tmpTime: Long
                    _tmpTime = _cursor.getLong(4)
                    _item.time = _tmpTime
                    val _tmpModifyTime: Long
                    _tmpModifyTime = _cursor.getLong(5)
                    _item.modifyTime = _tmpModifyTime
                    val _tmpCount: Int
                    _tmpCount = _cursor.getInt(6)
                    _item.count = _tmpCount
                    _result.add(_item)
                }
                // The transaction is marked successful only after every row is mapped; a throw
                // while mapping skips this, and endTransaction then ends it without committing.
                __db.setTransactionSuccessful()
                return _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        } finally {
            __db.endTransaction()
        }
    }
}
