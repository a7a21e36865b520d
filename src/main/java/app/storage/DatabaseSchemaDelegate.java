/*
 * Gives Room's open helper the schema of all six tables and the hooks it runs on create, on
 * destructive drop and on open. Room calls createAllTables and then onCreate for a new database,
 * and dropAllTables when it recreates the schema destructively. It calls onOpen each time the
 * database opens. onOpen hands the raw database to WebRoomDatabase_Impl and starts its
 * invalidation tracker before any registered callback runs.
 */
package app.storage;

import com.qualenor.browser.db.WebRoomDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * Creates, drops and opens web_db version 1. Room itself records the identity hash in
 * room_master_table after createAllTables.
 */
public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    public final WebRoomDatabase_Impl database;

    public DatabaseSchemaDelegate(WebRoomDatabase_Impl database) {
        // Room compares this version with the one stored in the file to decide whether a migration
        // is needed.
        super(1);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes these statements no-ops on tables that already exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS `webTabs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `webId` INTEGER NOT NULL, `tag` TEXT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `iconBit` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isPrivacyMode` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `webId` INTEGER NOT NULL, `url` TEXT NOT NULL, `originalUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `bitmap` TEXT NOT NULL, `isSelect` INTEGER NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        // bookmark and offline store webId as TEXT, while webTabs and history store it as INTEGER.
        // Readers must use getString or getLong to match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `webId` TEXT NOT NULL, `url` TEXT NOT NULL, `originalUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `bitmap` TEXT NOT NULL, `isSelect` INTEGER NOT NULL, `type` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `parentName` TEXT NOT NULL, `time` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `offline` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `webId` TEXT NOT NULL, `url` TEXT NOT NULL, `originalUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `bitmap` TEXT NOT NULL, `isSelect` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        // Unlike the other tables, loadInfo allows NULL in every column except id, so its rows may
        // hold nulls.
        db.execSQL("CREATE TABLE IF NOT EXISTS `loadInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT, `fileType` TEXT, `date` INTEGER, `url` TEXT, `count` INTEGER, `state` TEXT, `apkPath` TEXT, `failProgress` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `webBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `webName` TEXT NOT NULL, `webUrl` TEXT NOT NULL, `webIcon` TEXT NOT NULL, `time` INTEGER NOT NULL)");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Tables are dropped by name. A table added to createAllTables must also be added here, or
        // it will survive a destructive migration with its old schema.
        db.execSQL("DROP TABLE IF EXISTS `webTabs`");
        db.execSQL("DROP TABLE IF EXISTS `history`");
        db.execSQL("DROP TABLE IF EXISTS `bookmark`");
        db.execSQL("DROP TABLE IF EXISTS `offline`");
        db.execSQL("DROP TABLE IF EXISTS `loadInfo`");
        db.execSQL("DROP TABLE IF EXISTS `webBean`");
        // A null list skips notification, and otherwise each callback sees the database right
        // after the drops.
        List<RoomDatabase.Callback> callbacks = WebRoomDatabase_Impl.callbacksForDrop(this.database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // This runs only for a newly created file, after createAllTables, so callbacks find empty
        // tables.
        List<RoomDatabase.Callback> callbacks = WebRoomDatabase_Impl.callbacksForCreate(this.database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Setting the database and starting the invalidation tracker come first, so open callbacks
        // run against a database that is already attached.
        WebRoomDatabase_Impl.setDatabase(this.database, db);
        WebRoomDatabase_Impl.initInvalidationTracker(this.database, db);
        List<RoomDatabase.Callback> callbacks = WebRoomDatabase_Impl.callbacksForOpen(this.database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }
}
