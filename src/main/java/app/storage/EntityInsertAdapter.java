/*
 * Backs Room's delete and update adapters for the bookmark, loadInfo, history, offline, webBean,
 * webTabs, cache, vodCollect and vodRecord tables. One integer kind chooses both the SQL text in
 * createQuery and how bind fills its placeholders. Room's EntityDeletionOrUpdateAdapter takes its
 * statement from createQuery and calls bind for each entity before executing, so the two switches
 * must stay paired case for case. Kinds 0, 2, 4, 6, 8, 11, 13 and every unlisted value delete one
 * row by its key. Kinds 1, 3, 5, 7, 9, 10 and 12 rewrite every column and bind the key again for
 * the WHERE clause.
 */
package app.storage;

import app.model.BookMarkBean;
import app.model.HistoryBean;
import app.model.LoadInfo;
import app.model.OfflineBean;
import app.model.WebBean;
import app.model.WebTabBean;

import com.github.tvbox.osc.cache.CacheEntry;
import com.github.tvbox.osc.cache.VodCollect;
import com.github.tvbox.osc.cache.VodRecord;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class EntityInsertAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction because the statement text depends on it, and the same value must
     * drive both createQuery and bind.
     */
    public final int kind;

    public EntityInsertAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    /**
     * Any kind outside 0 to 13, negative values included, reaches the vodRecord delete. UPDATE OR
     * ABORT stops the statement on a constraint clash. Kind 12 uses OR REPLACE instead, so
     * rewriting a cache key onto one that already exists replaces that other row.
     */
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `bookmark` WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `bookmark` SET `id` = ?,`webId` = ?,`url` = ?,`originalUrl` = ?,`title` = ?,`bitmap` = ?,`isSelect` = ?,`type` = ?,`parentId` = ?,`parentName` = ?,`time` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `loadInfo` WHERE `id` = ?";
            case 3:
                return "UPDATE OR ABORT `loadInfo` SET `id` = ?,`fileName` = ?,`fileType` = ?,`date` = ?,`url` = ?,`count` = ?,`state` = ?,`apkPath` = ?,`failProgress` = ? WHERE `id` = ?";
            case 4:
                return "DELETE FROM `history` WHERE `id` = ?";
            case 5:
                return "UPDATE OR ABORT `history` SET `id` = ?,`webId` = ?,`url` = ?,`originalUrl` = ?,`title` = ?,`bitmap` = ?,`isSelect` = ?,`type` = ?,`time` = ? WHERE `id` = ?";
            case 6:
                return "DELETE FROM `offline` WHERE `id` = ?";
            case 7:
                return "UPDATE OR ABORT `offline` SET `id` = ?,`webId` = ?,`url` = ?,`originalUrl` = ?,`title` = ?,`bitmap` = ?,`isSelect` = ?,`filePath` = ?,`type` = ?,`time` = ? WHERE `id` = ?";
            case 8:
                return "DELETE FROM `webBean` WHERE `id` = ?";
            case 9:
                return "UPDATE OR ABORT `webBean` SET `id` = ?,`webName` = ?,`webUrl` = ?,`webIcon` = ?,`time` = ? WHERE `id` = ?";
            case 10:
                return "UPDATE OR ABORT `webTabs` SET `id` = ?,`webId` = ?,`tag` = ?,`url` = ?,`title` = ?,`iconBit` = ?,`isSelected` = ?,`isPrivacyMode` = ? WHERE `id` = ?";
            case 11:
                return "DELETE FROM `cache` WHERE `key` = ?";
            case 12:
                return "UPDATE OR REPLACE `cache` SET `key` = ?,`data` = ? WHERE `key` = ?";
            case 13:
                return "DELETE FROM `vodCollect` WHERE `id` = ?";
            default:
                return "DELETE FROM `vodRecord` WHERE `id` = ?";
        }
    }

    /**
     * Placeholders are numbered from 1 in the order they appear in the matching query. obj must be
     * the entity class the kind expects, or the cast throws ClassCastException. The delete cases
     * bind only the key, while the update cases bind each column and then the key once more.
     */
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                supportSQLiteStatement.bindLong(1, ((BookMarkBean) obj).id);
                return;
            case 1:
                // Binds the eleven SET columns in query order, then the id again as placeholder
                // 12, so the row is found and rewritten under the same id.
                BookMarkBean bookMarkBean = (BookMarkBean) obj;
                supportSQLiteStatement.bindLong(1, bookMarkBean.id);
                supportSQLiteStatement.bindString(2, bookMarkBean.webId);
                supportSQLiteStatement.bindString(3, bookMarkBean.url);
                supportSQLiteStatement.bindString(4, bookMarkBean.originalUrl);
                supportSQLiteStatement.bindString(5, bookMarkBean.title);
                supportSQLiteStatement.bindString(6, bookMarkBean.bitmap);
                // Booleans are stored as 1 or 0 because bindLong is the only numeric binder used
                // here.
                supportSQLiteStatement.bindLong(7, bookMarkBean.isSelect ? 1 : 0);
                // The int fields are widened to long for bindLong, which leaves their values
                // unchanged.
                supportSQLiteStatement.bindLong(8, (long) bookMarkBean.type);
                supportSQLiteStatement.bindLong(9, (long) bookMarkBean.parentId);
                supportSQLiteStatement.bindString(10, bookMarkBean.parentName);
                supportSQLiteStatement.bindLong(11, (long) bookMarkBean.time);
                supportSQLiteStatement.bindLong(12, bookMarkBean.id);
                return;
            case 2:
                supportSQLiteStatement.bindLong(1, ((LoadInfo) obj).id);
                return;
            case 3:
                // Every column after id is checked for null and bound as SQL NULL when absent, so
                // a LoadInfo with only some fields set can still be written.
                LoadInfo loadInfo = (LoadInfo) obj;
                supportSQLiteStatement.bindLong(1, loadInfo.id);
                if (loadInfo.fileName == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, loadInfo.fileName);
                }
                if (loadInfo.fileType == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, loadInfo.fileType);
                }
                if (loadInfo.date == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    // date is boxed, so it is unwrapped only after the null check.
                    supportSQLiteStatement.bindLong(4, loadInfo.date.longValue());
                }
                if (loadInfo.url == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, loadInfo.url);
                }
                if (loadInfo.count == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, loadInfo.count);
                }
                if (loadInfo.state == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, loadInfo.state);
                }
                if (loadInfo.apkPath == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, loadInfo.apkPath);
                }
                if (loadInfo.failProgress == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    // failProgress is a boxed integer, unwrapped and widened to long once it is
                    // known to be non-null.
                    supportSQLiteStatement.bindLong(9, (long) loadInfo.failProgress.intValue());
                }
                // The id goes in again as placeholder 10 for the WHERE clause.
                supportSQLiteStatement.bindLong(10, loadInfo.id);
                return;
            case 4:
                supportSQLiteStatement.bindLong(1, ((HistoryBean) obj).id);
                return;
            case 5:
                // History's webId is numeric and bound with bindLong, unlike the text webId of
                // bookmark and offline. The id is repeated as placeholder 10.
                HistoryBean historyBean = (HistoryBean) obj;
                supportSQLiteStatement.bindLong(1, historyBean.id);
                supportSQLiteStatement.bindLong(2, (long) historyBean.webId);
                supportSQLiteStatement.bindString(3, historyBean.url);
                supportSQLiteStatement.bindString(4, historyBean.originalUrl);
                supportSQLiteStatement.bindString(5, historyBean.title);
                supportSQLiteStatement.bindString(6, historyBean.bitmap);
                supportSQLiteStatement.bindLong(7, historyBean.isSelect ? 1 : 0);
                supportSQLiteStatement.bindLong(8, (long) historyBean.type);
                supportSQLiteStatement.bindLong(9, (long) historyBean.time);
                supportSQLiteStatement.bindLong(10, historyBean.id);
                return;
            case 6:
                supportSQLiteStatement.bindLong(1, ((OfflineBean) obj).id);
                return;
            case 7:
                // filePath sits at placeholder 8, between isSelect and type, to match the column
                // order of the offline query. The id is repeated as placeholder 11.
                OfflineBean offlineBean = (OfflineBean) obj;
                supportSQLiteStatement.bindLong(1, offlineBean.id);
                supportSQLiteStatement.bindString(2, offlineBean.webId);
                supportSQLiteStatement.bindString(3, offlineBean.url);
                supportSQLiteStatement.bindString(4, offlineBean.originalUrl);
                supportSQLiteStatement.bindString(5, offlineBean.title);
                supportSQLiteStatement.bindString(6, offlineBean.bitmap);
                supportSQLiteStatement.bindLong(7, offlineBean.isSelect ? 1 : 0);
                supportSQLiteStatement.bindString(8, offlineBean.filePath);
                supportSQLiteStatement.bindLong(9, (long) offlineBean.type);
                supportSQLiteStatement.bindLong(10, (long) offlineBean.time);
                supportSQLiteStatement.bindLong(11, offlineBean.id);
                return;
            case 8:
                supportSQLiteStatement.bindLong(1, (long) ((WebBean) obj).id);
                return;
            case 9:
                // The int id is widened to long and bound twice, at placeholders 1 and 6.
                WebBean webBean = (WebBean) obj;
                supportSQLiteStatement.bindLong(1, (long) webBean.id);
                supportSQLiteStatement.bindString(2, webBean.webName);
                supportSQLiteStatement.bindString(3, webBean.webUrl);
                supportSQLiteStatement.bindString(4, webBean.webIcon);
                supportSQLiteStatement.bindLong(5, (long) webBean.time);
                supportSQLiteStatement.bindLong(6, (long) webBean.id);
                return;
            case 10:
                // Both flags become 1 or 0, and the id is repeated as placeholder 9.
                WebTabBean webTabBean = (WebTabBean) obj;
                supportSQLiteStatement.bindLong(1, (long) webTabBean.id);
                supportSQLiteStatement.bindLong(2, (long) webTabBean.webId);
                supportSQLiteStatement.bindString(3, webTabBean.tag);
                supportSQLiteStatement.bindString(4, webTabBean.url);
                supportSQLiteStatement.bindString(5, webTabBean.title);
                supportSQLiteStatement.bindString(6, webTabBean.iconBit);
                supportSQLiteStatement.bindLong(7, webTabBean.isSelected ? 1 : 0);
                supportSQLiteStatement.bindLong(8, webTabBean.isPrivacyMode ? 1 : 0);
                supportSQLiteStatement.bindLong(9, (long) webTabBean.id);
                return;
            case 11:
                // A null key binds SQL NULL. Because key = NULL is never true in SQL, such a
                // delete removes no row.
                String key = ((CacheEntry) obj).key;
                if (key == null) {
                    supportSQLiteStatement.bindNull(1);
                    return;
                } else {
                    supportSQLiteStatement.bindString(1, key);
                    return;
                }
            case 12:
                // The key is bound twice, as the new value at 1 and in the WHERE clause at 3, so
                // the row keeps its key. Only data is replaced, stored as a blob and allowed to be
                // null.
                CacheEntry cacheEntry = (CacheEntry) obj;
                if (cacheEntry.key == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, cacheEntry.key);
                }
                if (cacheEntry.data == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindBlob(2, cacheEntry.data);
                }
                if (cacheEntry.key == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, cacheEntry.key);
                    return;
                }
            case 13:
                // The vod entities expose their id through getId rather than a field, and the
                // result is widened to long.
                supportSQLiteStatement.bindLong(1, (long) ((VodCollect) obj).getId());
                return;
            default:
                // Every kind not listed above lands here, so obj must be a VodRecord.
                supportSQLiteStatement.bindLong(1, (long) ((VodRecord) obj).getId());
                return;
        }
    }
}
