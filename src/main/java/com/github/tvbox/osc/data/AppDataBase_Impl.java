/*
 * Builds and wires the movie database the way Room's generated code does. createOpenHelper creates
 * the cache, vodCollect and vodRecord tables at schema version 1. The invalidation tracker watches
 * the same three tables. Each DAO getter builds its DAO once, on first call, and points it at this
 * database and at its adapters and shared statements. clearAllTables empties the three tables in
 * one transaction.
 */
package com.github.tvbox.osc.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.github.tvbox.osc.cache.VodCollectDao;
import com.github.tvbox.osc.cache.VodRecordDao;

import java.util.HashMap;

import app.storage.DeleteAllStatement;
import app.storage.EntityInsertAdapter;
import app.storage.TableDao;
import storage.VodRecordDeleteAdapter;

/**
 * The movie database's implementation, written as Room writes one: the tables of TableDao's cache,
 * vodCollect and vodRecord statements, and the collected video and play record DAOs wired to their
 * shared statements.
 */
public final class AppDataBase_Impl extends AppDataBase {
    /**
     * The fields are volatile, so a DAO built under the lock is seen fully set by threads that
     * read it without the lock.
     */
    private volatile VodRecordDao vodRecordDao;
    private volatile VodCollectDao vodCollectDao;

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction. If one throws, setTransactionSuccessful is
            // skipped and endTransaction in finally rolls all of them back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `cache`");
            db.execSQL("DELETE FROM `vodCollect`");
            db.execSQL("DELETE FROM `vodRecord`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; only these three tables are
        // tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "cache", "vodCollect", "vodRecord");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version. The two trailing strings are the identity hash and legacy hash
        // that RoomOpenHelper checks against the ones stored in the database file.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The cache table is keyed by its text key. The other two tables use an
                // autoincrement id, so several rows can share a sourceKey and vodId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`key` TEXT NOT NULL, `data` BLOB, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `vodCollect` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vodId` TEXT, `updateTime` INTEGER NOT NULL, `sourceKey` TEXT, `name` TEXT, `pic` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `vodRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vodId` TEXT, `updateTime` INTEGER NOT NULL, `sourceKey` TEXT, `dataJson` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `cache`");
                db.execSQL("DROP TABLE IF EXISTS `vodCollect`");
                db.execSQL("DROP TABLE IF EXISTS `vodRecord`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened database and starts invalidation tracking on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "tvbox-1", "tvbox-1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    @Override
    public VodRecordDao getVodRecordDao() {
        // The field is checked once without the lock and again inside it, so racing first calls
        // build a single DAO. The DAO is published only after all its fields are set.
        if (vodRecordDao == null) {
            synchronized (this) {
                if (vodRecordDao == null) {
                    VodRecordDao dao = new VodRecordDao();
                    dao.database = this;
                    dao.insertionAdapter = new TableDao(this, 8);
                    dao.deletionAdapter = new VodRecordDeleteAdapter(this);
                    dao.deleteAllStatement = new DeleteAllStatement(this, 10);
                    vodRecordDao = dao;
                }
            }
        }
        return vodRecordDao;
    }

    @Override
    public VodCollectDao getVodCollectDao() {
        if (vodCollectDao == null) {
            synchronized (this) {
                if (vodCollectDao == null) {
                    VodCollectDao dao = new VodCollectDao();
                    dao.database = this;
                    dao.insertionAdapter = new TableDao(this, 7);
                    dao.deletionAdapter = new EntityInsertAdapter(this, 13);
                    dao.deleteAllStatement = new DeleteAllStatement(this, 8);
                    vodCollectDao = dao;
                }
            }
        }
        return vodCollectDao;
    }
}
