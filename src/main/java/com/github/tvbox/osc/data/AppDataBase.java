package com.github.tvbox.osc.data;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.github.tvbox.osc.cache.VodCollectDao;
import com.github.tvbox.osc.cache.VodRecordDao;

import app.core.AppState;

/**
 * The movie module's database "tvbox.v3.db" (the file the backup copies): its key-value cache, collected videos and play records.
 */
public abstract class AppDataBase extends RoomDatabase {
    static volatile AppDataBase instance;

    public static AppDataBase get() {
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(AppState.INSTANCE.getApp(), AppDataBase.class, "tvbox.v3.db").allowMainThreadQueries().build();
                    database.DatabaseHolder.database = instance;
                }
            }
        }
        return instance;
    }

    public abstract VodRecordDao getVodRecordDao();

    public abstract VodCollectDao getVodCollectDao();
}
