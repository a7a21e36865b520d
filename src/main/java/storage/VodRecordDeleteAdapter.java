package storage;

import androidx.room.RoomDatabase;

import app.storage.EntityInsertAdapter;

/**
 * Deletes a play record by its id: the shared delete/update adapter's vodRecord kind.
 */
public final class VodRecordDeleteAdapter extends EntityInsertAdapter {
    public VodRecordDeleteAdapter(RoomDatabase database) {
        // 14 is the vodRecord kind number in the shared adapter.
        super(database, 14);
    }
}
