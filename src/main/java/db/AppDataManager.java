package db;

import com.github.tvbox.osc.data.AppDataBase;

/**
 * The movie module's database, as the screens reach it.
 */
public final class AppDataManager {
    public static AppDataBase get() {
        return AppDataBase.get();
    }
}
