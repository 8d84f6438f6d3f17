/*
 * Room database for two tables: t_data holds documents and t_info holds their pages, and
 * t_info.p_id references t_data.id with cascading deletes. createOpenHelper builds a version-2
 * delegate that creates, drops and opens the schema. On open, foreign keys are switched on before
 * the invalidation tracker starts. clearAllTables empties the child table, then the parent, in one
 * transaction. Each DAO getter lazily builds a single instance under double-checked locking on
 * this database.
 */
package com.obrilix.counterking.repository.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.obrilix.counterking.repository.db.dao.DataContentDao;
import com.obrilix.counterking.repository.db.dao.DataContentDao_Impl;
import com.obrilix.counterking.repository.db.dao.ScanDataDao;
import com.obrilix.counterking.repository.db.dao.ScanDataDao_Impl;
import java.util.HashMap;

/**
 * Room's implementation of AppDatabase (what room-compiler would generate): the schema of
 * version 2 and the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so that a DAO built under the lock in a getter is seen fully by threads that find
     * it non-null and skip the lock.
     */
    private volatile ScanDataDao _scanDataDao;
    private volatile DataContentDao _dataContentDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // 2 is the schema version that RoomOpenHelper opens the file at and records in it.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // The defaults on excel_path, type and m_time give an insert that omits those
                // columns '', 1 and 0, so the NOT NULL constraints still hold.
                db.execSQL("CREATE TABLE IF NOT EXISTS `t_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `img_path` TEXT NOT NULL, `topic` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, `pdf_path` TEXT NOT NULL, `excel_path` TEXT NOT NULL DEFAULT '', `type` INTEGER NOT NULL DEFAULT 1, `m_time` INTEGER NOT NULL DEFAULT 0)");
                // p_id defaults to 0, which no AUTOINCREMENT id takes. While foreign keys are
                // enforced, an insert whose p_id matches no t_data id therefore fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `t_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `img_path` TEXT, `content` TEXT, `p_id` INTEGER NOT NULL DEFAULT 0, `time` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`p_id`) REFERENCES `t_data`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // The child table is dropped first, so no foreign key refers to an already dropped
                // parent.
                db.execSQL("DROP TABLE IF EXISTS `t_info`");
                db.execSQL("DROP TABLE IF EXISTS `t_data`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                // t_info rows go with their t_data row only while foreign keys are enforced.
                db.execSQL("PRAGMA foreign_keys = ON");
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Always reports the schema as valid, so an existing file is opened without
                // comparing its tables against the ones above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // RoomOpenHelper compares these hash strings with the one stored in an existing database
        // file when it opens it.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, delegate,
                "6c1f1f8e0f3b4d7a9d5e2b1a3c4d5e6f", "a3b1c2d4e5f60718293a4b5c6d7e8f90");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both tables are observed, so a write to either notifies queries watching it. The empty
        // maps declare no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "t_data", "t_info");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Defers foreign-key checks to commit, so the order of the deletes inside the
            // transaction cannot trip a constraint.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Pages are deleted before documents. The cascade would also remove them once t_data
            // is emptied.
            db.execSQL("DELETE FROM `t_info`");
            db.execSQL("DELETE FROM `t_data`");
            setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE throws. In that case setTransactionSuccessful was skipped
            // and the transaction rolls back.
            endTransaction();
        }
    }

    @NonNull
    @Override
    public ScanDataDao scanDataDao() {
        // The outer check skips the lock once the DAO exists. The inner check, under the lock,
        // keeps two racing threads from each building an instance.
        if (_scanDataDao == null) {
            synchronized (this) {
                if (_scanDataDao == null) _scanDataDao = new ScanDataDao_Impl(this);
            }
        }
        return _scanDataDao;
    }

    @NonNull
    @Override
    public DataContentDao dataContentDao() {
        if (_dataContentDao == null) {
            synchronized (this) {
                if (_dataContentDao == null) _dataContentDao = new DataContentDao_Impl(this);
            }
        }
        return _dataContentDao;
    }
}
