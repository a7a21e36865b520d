package database;

import androidx.room.RoomDatabase;

/**
 * The movie module's open database ("tvbox.v3.db"), null until it is opened.
 */
public final class DatabaseHolder {
    public static RoomDatabase database;
}
