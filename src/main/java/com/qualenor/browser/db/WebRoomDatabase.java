/*
 * Room database declaration for six entity tables at version 1, stored in the file web_db. It has
 * one abstract DAO accessor per table, which Room's generated subclass implements.
 */
package com.qualenor.browser.db;

import app.core.AppState;

import app.model.BookMarkBean;
import app.model.HistoryBean;
import app.model.LoadInfo;
import app.model.OfflineBean;
import app.model.WebBean;
import app.model.WebTabBean;

import app.storage.BookmarkDaoHolder;
import app.storage.DaoSet;
import storage.HistoryDao;
import app.storage.OfflineDaoHolder;
import app.storage.WebComponentHolder;
import app.storage.WebDao;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {WebTabBean.class, HistoryBean.class, BookMarkBean.class, OfflineBean.class, LoadInfo.class, WebBean.class}, exportSchema = false, version = 1)
public abstract class WebRoomDatabase extends RoomDatabase {
    // Built as soon as the class loads, so AppState must already hold the application by then.
    // allowMainThreadQueries lets DAO calls run on the UI thread.
    public static final WebRoomDatabase instance = (WebRoomDatabase) Room.databaseBuilder(AppState.INSTANCE.getApp(), WebRoomDatabase.class, "web_db").allowMainThreadQueries().build();

    public abstract DaoSet bookmarkDao();

    public abstract HistoryDao historyDao();

    public abstract WebDao loadInfoDao();

    public abstract OfflineDaoHolder offlineDao();

    public abstract WebComponentHolder webBeanDao();

    public abstract BookmarkDaoHolder webTabDao();
}
