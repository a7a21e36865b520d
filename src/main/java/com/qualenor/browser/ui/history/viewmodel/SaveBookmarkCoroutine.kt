/*
 * Hands one BookMarkBean to the bookmark DAO's adapter inside a manual Room transaction on the
 * caller's thread. The change is committed only if the handler returns normally. It uses no
 * HistoryViewModel members.
 */
package com.qualenor.browser.ui.history.viewmodel

import androidx.room.RoomDatabase
import app.model.BookMarkBean
import app.storage.DaoSet
import app.storage.EntityInsertAdapter
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.db.WebRoomDatabase_Impl

suspend fun HistoryViewModel.saveBookmark(bookMark: BookMarkBean) {
    val dao: DaoSet = WebRoomDatabase.instance.bookmarkDao()
    val db: RoomDatabase = dao.database as WebRoomDatabase_Impl
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
        (dao.deletionAdapter as EntityInsertAdapter).handle(bookMark)
        // Skipped when handle throws, so endTransaction then rolls back instead of committing.
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}
