/*
 * Gives Room one fixed DELETE statement, chosen by an integer kind. SharedSQLiteStatement compiles
 * the createQuery text, and the caller binds any placeholder before executing it.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public final int kind;

    public DeleteAllStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    /**
     * Kinds 5, 7 and 9 each take one bound argument. For kind 9, a bound N keeps the N vodRecord
     * rows with the newest updateTime, so N=3 out of 10 rows deletes 7. Any kind outside 0 to 9
     * empties vodRecord.
     */
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM bookmark";
            case 1:
                return "DELETE FROM loadInfo";
            case 2:
                return "DELETE FROM history";
            case 3:
                return "DELETE FROM offline";
            case 4:
                return "DELETE FROM webBean";
            case 5:
                return "DELETE FROM webTabs WHERE tag = ?";
            case 6:
                return "DELETE FROM webTabs";
            case 7:
                return "delete from vodCollect where `id`=?";
            case 8:
                return "DELETE FROM vodCollect";
            case 9:
                return "DELETE FROM vodRecord where id NOT IN (SELECT id FROM vodRecord ORDER BY updateTime desc LIMIT ?)";
            default:
                return "DELETE FROM vodRecord";
        }
    }
}
