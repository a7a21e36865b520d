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
    /**
     * volatile, so a thread passing the unlocked check in get sees a fully built instance.
     */
    static volatile AppDataBase instance;

    /** The open database; one closed (the backup closes it before copying its file) is opened again. */
    public static AppDataBase get() {
        if (instance == null || !instance.isOpen()) {
            synchronized (AppDataBase.class) {
                // Checked again under the lock, so two threads never build two databases at once.
                if (instance == null || !instance.isOpen()) {
                    // allowMainThreadQueries lets DAO calls run on the UI thread without Room
                    // throwing.
                    instance = Room.databaseBuilder(AppState.INSTANCE.getApp(), AppDataBase.class, "tvbox.v3.db").allowMainThreadQueries().build();
                    // The holder is pointed at each newly built instance, so it follows a reopened
                    // database.
                    database.DatabaseHolder.database = instance;
                }
            }
        }
        return instance;
    }

    public abstract VodRecordDao getVodRecordDao();

    public abstract VodCollectDao getVodCollectDao();
}
