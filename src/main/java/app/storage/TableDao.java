/*
 * Backs Room's insertion adapters for the same tables, with one integer kind choosing both the
 * INSERT text and the binding routine. Room's EntityInsertionAdapter compiles the text from
 * createQuery, then calls bind for each entity and executes the insert. Each bind case must
 * therefore fill exactly the placeholders of its query, in order. Kinds 0 to 5 insert with OR
 * ABORT, so a constraint clash fails that insert. The cache and the two vod tables use OR REPLACE,
 * so a clashing existing row is overwritten.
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

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TableDao extends EntityInsertionAdapter {
    /**
     * Chooses the table and SQL once. Any value above 7 or below 0 is treated as vodRecord.
     */
    public final int kind;

    public TableDao(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    /**
     * nullif(?, 0) turns a bound id of 0 into NULL so the database assigns the id; any other id is
     * stored as given. For example, a new bookmark with id 0 gets a generated id, but id 7 is
     * inserted as 7 and, under OR ABORT, fails if 7 is taken. The cache query has no nullif
     * because its key is text supplied by the caller.
     */
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR ABORT INTO `bookmark` (`id`,`webId`,`url`,`originalUrl`,`title`,`bitmap`,`isSelect`,`type`,`parentId`,`parentName`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `loadInfo` (`id`,`fileName`,`fileType`,`date`,`url`,`count`,`state`,`apkPath`,`failProgress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR ABORT INTO `history` (`id`,`webId`,`url`,`originalUrl`,`title`,`bitmap`,`isSelect`,`type`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR ABORT INTO `offline` (`id`,`webId`,`url`,`originalUrl`,`title`,`bitmap`,`isSelect`,`filePath`,`type`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR ABORT INTO `webBean` (`id`,`webName`,`webUrl`,`webIcon`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
            case 5:
                return "INSERT OR ABORT INTO `webTabs` (`id`,`webId`,`tag`,`url`,`title`,`iconBit`,`isSelected`,`isPrivacyMode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `cache` (`key`,`data`) VALUES (?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `vodCollect` (`id`,`vodId`,`updateTime`,`sourceKey`,`name`,`pic`) VALUES (nullif(?, 0),?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `vodRecord` (`id`,`vodId`,`updateTime`,`sourceKey`,`dataJson`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }

    /**
     * Unlike the update adapter, there is no trailing key placeholder: each case ends with the
     * last column. The id is bound even when it is 0, leaving the nullif in the SQL to decide. obj
     * must match the kind's entity class, or the cast throws.
     */
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                // Eleven placeholders follow the bookmark column order, with isSelect stored as 1
                // or 0.
                BookMarkBean bookMarkBean = (BookMarkBean) obj;
                supportSQLiteStatement.bindLong(1, bookMarkBean.id);
                supportSQLiteStatement.bindString(2, bookMarkBean.webId);
                supportSQLiteStatement.bindString(3, bookMarkBean.url);
                supportSQLiteStatement.bindString(4, bookMarkBean.originalUrl);
                supportSQLiteStatement.bindString(5, bookMarkBean.title);
                supportSQLiteStatement.bindString(6, bookMarkBean.bitmap);
                supportSQLiteStatement.bindLong(7, bookMarkBean.isSelect ? 1 : 0);
                supportSQLiteStatement.bindLong(8, (long) bookMarkBean.type);
                supportSQLiteStatement.bindLong(9, (long) bookMarkBean.parentId);
                supportSQLiteStatement.bindString(10, bookMarkBean.parentName);
                supportSQLiteStatement.bindLong(11, (long) bookMarkBean.time);
                return;
            case 1:
                // All columns after id may be null and become SQL NULL when the field is null.
                // Boxed numbers are unwrapped only after their null check.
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
                    return;
                } else {
                    // failProgress is unboxed and then widened from int to long.
                    supportSQLiteStatement.bindLong(9, (long) loadInfo.failProgress.intValue());
                    return;
                }
            case 2:
                // History stores webId as a number bound with bindLong, whereas bookmark and
                // offline bind it as text.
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
                return;
            case 3:
                // filePath is placeholder 8, before type and time, matching the offline column
                // list.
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
                return;
            case 4:
                // Five placeholders. The int id is widened to long, and an id of 0 still becomes a
                // generated id through nullif.
                WebBean webBean = (WebBean) obj;
                supportSQLiteStatement.bindLong(1, (long) webBean.id);
                supportSQLiteStatement.bindString(2, webBean.webName);
                supportSQLiteStatement.bindString(3, webBean.webUrl);
                supportSQLiteStatement.bindString(4, webBean.webIcon);
                supportSQLiteStatement.bindLong(5, (long) webBean.time);
                return;
            case 5:
                // Eight placeholders, with both flags stored as 1 or 0.
                WebTabBean webTabBean = (WebTabBean) obj;
                supportSQLiteStatement.bindLong(1, (long) webTabBean.id);
                supportSQLiteStatement.bindLong(2, (long) webTabBean.webId);
                supportSQLiteStatement.bindString(3, webTabBean.tag);
                supportSQLiteStatement.bindString(4, webTabBean.url);
                supportSQLiteStatement.bindString(5, webTabBean.title);
                supportSQLiteStatement.bindString(6, webTabBean.iconBit);
                supportSQLiteStatement.bindLong(7, webTabBean.isSelected ? 1 : 0);
                supportSQLiteStatement.bindLong(8, webTabBean.isPrivacyMode ? 1 : 0);
                return;
            case 6:
                // Key and data may each be null and are then bound as SQL NULL; data is otherwise
                // written as a blob. With OR REPLACE, an insert that clashes with an existing row
                // on a unique constraint replaces that row.
                CacheEntry cacheEntry = (CacheEntry) obj;
                if (cacheEntry.key == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, cacheEntry.key);
                }
                if (cacheEntry.data == null) {
                    supportSQLiteStatement.bindNull(2);
                    return;
                } else {
                    supportSQLiteStatement.bindBlob(2, cacheEntry.data);
                    return;
                }
            case 7:
                // updateTime is bound directly with no null check, while vodId, sourceKey, name
                // and pic fall back to SQL NULL. An id of 0 from getId becomes a generated id, and
                // a clashing id replaces the stored row under OR REPLACE.
                VodCollect vodCollect = (VodCollect) obj;
                supportSQLiteStatement.bindLong(1, (long) vodCollect.getId());
                if (vodCollect.vodId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, vodCollect.vodId);
                }
                supportSQLiteStatement.bindLong(3, vodCollect.updateTime);
                if (vodCollect.sourceKey == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, vodCollect.sourceKey);
                }
                if (vodCollect.name == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, vodCollect.name);
                }
                if (vodCollect.pic == null) {
                    supportSQLiteStatement.bindNull(6);
                    return;
                } else {
                    supportSQLiteStatement.bindString(6, vodCollect.pic);
                    return;
                }
            default:
                // Every kind above 7 or below 0 lands here, so obj must be a VodRecord. dataJson
                // is stored as text and may be null.
                VodRecord vodRecord = (VodRecord) obj;
                supportSQLiteStatement.bindLong(1, (long) vodRecord.getId());
                if (vodRecord.vodId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, vodRecord.vodId);
                }
                supportSQLiteStatement.bindLong(3, vodRecord.updateTime);
                if (vodRecord.sourceKey == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, vodRecord.sourceKey);
                }
                if (vodRecord.dataJson == null) {
                    supportSQLiteStatement.bindNull(5);
                    return;
                } else {
                    supportSQLiteStatement.bindString(5, vodRecord.dataJson);
                    return;
                }
        }
    }
}
