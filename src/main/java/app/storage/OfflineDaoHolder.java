package app.storage;

import app.model.OfflineBean;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * DAO of the offline table. The list query is in LoadOfflineCoroutine.
 */
public final class OfflineDaoHolder {
    public final RoomDatabase database;
    /** The source script's JS global, when this holder serves a script (DispatchTask 1, MultiTaskRunnable 0). */
    public Object global;
    public final EntityInsertionAdapter<OfflineBean> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<OfflineBean> deletionAdapter;

    /**
     * Both adapters are built once per holder, on the database given here.
     */
    public OfflineDaoHolder(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new TableDao(roomDatabase, 3);
        this.deletionAdapter = new EntityInsertAdapter(roomDatabase, 6);
    }

    public final void insert(OfflineBean offlineBean) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A failing insert skips setTransactionSuccessful, so endTransaction rolls it back and
            // nothing is stored.
            this.insertionAdapter.insert(offlineBean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
