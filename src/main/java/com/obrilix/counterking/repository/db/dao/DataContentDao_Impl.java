/*
 * Reads and writes t_info pages through Room. The constructor prepares an insertion adapter that
 * maps a DataContentEntity onto the five columns. insert runs that adapter in a transaction and
 * returns the new row id, and getByParentId turns each matching row into a new entity. Both
 * methods assert they are not inside a suspending transaction before touching the database.
 */
package com.obrilix.counterking.repository.db.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obrilix.counterking.repository.db.entity.DataContentEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the t_info operations with Room's adapters, as room-compiler would.
 */
public final class DataContentDao_Impl implements DataContentDao {
    private final RoomDatabase __db;
    /**
     * Holds the INSERT statement, which is reused for each insert. createQuery gives its SQL and
     * bind fills it from an entity.
     */
    private final EntityInsertionAdapter<DataContentEntity> __insertionAdapterOfDataContentEntity;

    public DataContentDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDataContentEntity = new EntityInsertionAdapter<DataContentEntity>(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next
                // AUTOINCREMENT id, and a non-zero id is inserted as given. OR ABORT fails the
                // statement on a duplicate id, or on a p_id with no parent while foreign keys are
                // on.
                return "INSERT OR ABORT INTO `t_info` (`id`,`img_path`,`content`,`p_id`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, DataContentEntity entity) {
                // The bind indexes must follow the column order in createQuery: id, img_path,
                // content, p_id, time.
                statement.bindLong(1, entity.getId());
                // img_path and content are nullable columns, so a null string is bound as SQL NULL
                // instead of passing null to bindString.
                if (entity.getImgPath() == null) statement.bindNull(2); else statement.bindString(2, entity.getImgPath());
                if (entity.getContent() == null) statement.bindNull(3); else statement.bindString(3, entity.getContent());
                statement.bindLong(4, entity.getParentId());
                statement.bindLong(5, entity.getTime());
            }
        };
    }

    @Override
    public long insert(DataContentEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Example: a new entity with id 0, inserted when the highest id used so far is 4,
            // returns 5.
            long _result = __insertionAdapterOfDataContentEntity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs in every case. If the insert threw, setTransactionSuccessful was skipped and
            // the insert is rolled back.
            __db.endTransaction();
        }
    }

    @Override
    public List<DataContentEntity> getByParentId(long pId) {
        // acquire takes a pooled query sized for one argument. The release in the finally block
        // returns it to the pool.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from t_info where p_id = ?", 1);
        _statement.bindLong(1, pId);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up once by name before the loop. A missing column throws here
            // instead of reading the wrong one.
            int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _imgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
            int _content = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _pId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
            int _time = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // Sized to the row count. No matching row gives an empty list, not null.
            List<DataContentEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DataContentEntity _item = new DataContentEntity();
                _item.setId(_cursor.getLong(_id));
                // The isNull checks keep NULL columns as null fields.
                _item.setImgPath(_cursor.isNull(_imgPath) ? null : _cursor.getString(_imgPath));
                _item.setContent(_cursor.isNull(_content) ? null : _cursor.getString(_content));
                _item.setParentId(_cursor.getLong(_pId));
                _item.setTime(_cursor.getLong(_time));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if building an entity throws.
            _cursor.close();
            _statement.release();
        }
    }
}
