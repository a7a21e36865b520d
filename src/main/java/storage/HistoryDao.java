/*
 * Inserts a single history row inside its own transaction, using a database and adapters that are
 * set from outside.
 */
package storage;

import app.model.HistoryBean;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * DAO of the history table; WebRoomDatabase_Impl fills the fields. The list query is in
 * LoadHistoryCoroutine.
 */
public final class HistoryDao {
    /**
     * Every field must be set before insert is called; insert uses the database and insertion
     * adapter.
     */
    public RoomDatabase database;
    public EntityInsertionAdapter<HistoryBean> insertionAdapter;
    public EntityDeletionOrUpdateAdapter<HistoryBean> deletionAdapter;
    public EntityDeletionOrUpdateAdapter<HistoryBean> updateAdapter;
    public SharedSQLiteStatement deleteAllStatement;

    public final void insert(HistoryBean historyBean) {
        // Room rejects the call when a suspending transaction is active on this thread.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(historyBean);
            // The transaction is marked successful only after the insert returns. If the insert
            // throws, endTransaction in the finally block rolls the row back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
