/*
 * Concrete Room database behind WebRoomDatabase. It builds the open helper around a
 * DatabaseSchemaDelegate, registers the six tables with the invalidation tracker, and can wipe all
 * tables in one transaction. Each DAO is created lazily, once, under double-checked locking over a
 * volatile field. The static accessors let the schema delegate, which receives this instance in
 * createOpenHelper, read the callback list, store the opened database and start invalidation
 * tracking, because those members are protected in RoomDatabase.
 */
package com.qualenor.browser.db;

import app.storage.BookmarkDaoHolder;
import app.storage.DaoSet;
import app.storage.DeleteAllStatement;
import app.storage.DatabaseSchemaDelegate;
import app.storage.EntityInsertAdapter;
import storage.HistoryDao;
import app.storage.OfflineDaoHolder;
import app.storage.TableDao;
import app.storage.WebComponentHolder;
import app.storage.WebDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WebRoomDatabase_Impl extends WebRoomDatabase {
    /**
     * Each cache field starts null and is assigned at most once, under the lock. Volatile makes
     * the unlocked first read see a fully built DAO.
     */
    public volatile DaoSet cachedBookmarkDao;
    public volatile HistoryDao cachedHistoryDao;
    public volatile WebDao cachedLoadInfoDao;
    public volatile OfflineDaoHolder cachedOfflineDao;
    public volatile WebComponentHolder cachedWebBeanDao;
    public volatile BookmarkDaoHolder cachedWebTabDao;

    // Accessors that let the schema delegate reach the protected Room state
    public static List callbacksForDrop(WebRoomDatabase_Impl impl) {
        // This accessor and the create and open variants all return the same mCallbacks list.
        return impl.mCallbacks;
    }

    public static List callbacksForCreate(WebRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(WebRoomDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        // Lets the delegate store the opened database in mDatabase, where RoomDatabase keeps it.
        impl.mDatabase = mDatabase;
    }

    public static List callbacksForOpen(WebRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(WebRoomDatabase_Impl impl, SupportSQLiteDatabase db) {
        // Hands the opened database to the invalidation tracker, so it can start watching the
        // tables listed in createInvalidationTracker.
        impl.internalInitInvalidationTracker(db);
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws on the main thread, even though the builder allows main-thread queries for DAO
        // calls.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All six DELETEs share one transaction, so a failure part way rolls every table back.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `webTabs`");
            writableDatabase.execSQL("DELETE FROM `history`");
            writableDatabase.execSQL("DELETE FROM `bookmark`");
            writableDatabase.execSQL("DELETE FROM `offline`");
            writableDatabase.execSQL("DELETE FROM `loadInfo`");
            writableDatabase.execSQL("DELETE FROM `webBean`");
            // Without this mark, endTransaction rolls the deletes back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs whether the transaction committed or rolled back. A full WAL checkpoint, then
            // VACUUM, shrinks the file. VACUUM is skipped while an outer transaction is still
            // open, since SQLite cannot vacuum inside one.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        Map<String, String> shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        // These names must match the schema's tables so that observers of queries on them are
        // notified of changes. There are no shadow tables or views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "webTabs", "history", "bookmark", "offline", "loadInfo", "webBean");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The two string constants go to RoomOpenHelper for its schema identity check when the
        // file is opened.
        RoomOpenHelper openCallback = new RoomOpenHelper(databaseConfiguration, new DatabaseSchemaDelegate(this), "8325891b5b35351ec2ec996416a23b98", "f8bdaa33f84ff586632c71a86cf61791");
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(openCallback).build();
        // The factory set in the builder's configuration creates the helper for the name
        // configured there, web_db.
        return databaseConfiguration.sqliteOpenHelperFactory.create(config);
    }

    @Override // com.qualenor.browser.db.WebRoomDatabase
    public final DaoSet bookmarkDao() {
        // Fast path without a lock. The second null check inside synchronized(this) stops two
        // threads that both saw null from building two DAOs. Every accessor below follows the same
        // pattern.
        if (this.cachedBookmarkDao != null) {
            return this.cachedBookmarkDao;
        }
        synchronized (this) {
            if (this.cachedBookmarkDao == null) {
                this.cachedBookmarkDao = new DaoSet(this);
            }
            return this.cachedBookmarkDao;
        }
    }

    @Override // com.qualenor.browser.db.WebRoomDatabase
    public final HistoryDao historyDao() {
        if (this.cachedHistoryDao != null) {
            return this.cachedHistoryDao;
        }
        synchronized (this) {
            if (this.cachedHistoryDao == null) {
                HistoryDao dao = new HistoryDao();
                dao.database = this;
                // The integer passed with this selects behaviour inside each shared adapter class.
                // Each DAO uses values no other DAO uses for the same class, so copying one DAO's
                // wiring to another binds different statements.
                dao.insertionAdapter = new TableDao(this, 2);
                dao.deletionAdapter = new EntityInsertAdapter(this, 4);
                dao.updateAdapter = new EntityInsertAdapter(this, 5);
                dao.deleteAllStatement = new DeleteAllStatement(this, 2);
                this.cachedHistoryDao = dao;
            }
            return this.cachedHistoryDao;
        }
    }

    @Override // com.qualenor.browser.db.WebRoomDatabase
    public final WebDao loadInfoDao() {
        if (this.cachedLoadInfoDao != null) {
            return this.cachedLoadInfoDao;
        }
        synchronized (this) {
            if (this.cachedLoadInfoDao == null) {
                WebDao dao = new WebDao();
                dao.database = this;
                dao.insertionAdapter = new TableDao(this, 1);
                dao.deletionAdapter = new EntityInsertAdapter(this, 2);
                dao.updateAdapter = new EntityInsertAdapter(this, 3);
                new DeleteAllStatement(this, 1);
                this.cachedLoadInfoDao = dao;
            }
            return this.cachedLoadInfoDao;
        }
    }

    @Override // com.qualenor.browser.db.WebRoomDatabase
    public final OfflineDaoHolder offlineDao() {
        if (this.cachedOfflineDao != null) {
            return this.cachedOfflineDao;
        }
        synchronized (this) {
            if (this.cachedOfflineDao == null) {
                this.cachedOfflineDao = new OfflineDaoHolder(this);
            }
            return this.cachedOfflineDao;
        }
    }

    @Override // com.qualenor.browser.db.WebRoomDatabase
    public final WebComponentHolder webBeanDao() {
        if (this.cachedWebBeanDao != null) {
            return this.cachedWebBeanDao;
        }
        synchronized (this) {
            if (this.cachedWebBeanDao == null) {
                this.cachedWebBeanDao = new WebComponentHolder(this);
            }
            return this.cachedWebBeanDao;
        }
    }

    @Override // com.qualenor.browser.db.WebRoomDatabase
    public final BookmarkDaoHolder webTabDao() {
        if (this.cachedWebTabDao != null) {
            return this.cachedWebTabDao;
        }
        synchronized (this) {
            if (this.cachedWebTabDao == null) {
                BookmarkDaoHolder dao = new BookmarkDaoHolder();
                dao.database = this;
                dao.insertionAdapter = new TableDao(this, 5);
                dao.updateAdapter = new EntityInsertAdapter(this, 10);
                dao.deleteByTagStatement = new DeleteAllStatement(this, 5);
                dao.deleteAllStatement = new DeleteAllStatement(this, 6);
                this.cachedWebTabDao = dao;
            }
            return this.cachedWebTabDao;
        }
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        // Nothing is migrated automatically at version 1.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        // Every DAO class maps to an empty list, so none of them requires a type converter.
        Map<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(WebComponentHolder.class, Collections.emptyList());
        typeConvertersMap.put(DaoSet.class, Collections.emptyList());
        typeConvertersMap.put(BookmarkDaoHolder.class, Collections.emptyList());
        typeConvertersMap.put(OfflineDaoHolder.class, Collections.emptyList());
        typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
        typeConvertersMap.put(WebDao.class, Collections.emptyList());
        return typeConvertersMap;
    }
}
