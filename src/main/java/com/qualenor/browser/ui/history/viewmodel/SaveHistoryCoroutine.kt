/*
 * Passes one HistoryBean to the history DAO's adapter inside an explicit Room transaction,
 * blocking the calling thread. The change is committed only when the handler returns without
 * throwing.
 */
package com.qualenor.browser.ui.history.viewmodel

import androidx.room.RoomDatabase
import app.core.AppState
import app.model.HistoryBean
import storage.HistoryDao
import app.storage.EntityInsertAdapter
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.db.WebRoomDatabase_Impl

suspend fun saveHistory(historyBean: HistoryBean) {
    AppState.getApp()
    val dao: HistoryDao = WebRoomDatabase.instance.historyDao()
    val db: RoomDatabase = dao.database as WebRoomDatabase_Impl
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
        (dao.deletionAdapter as EntityInsertAdapter).handle(historyBean)
        // Must come after handle and before endTransaction. Without this mark, endTransaction
        // rolls back everything done since beginTransaction.
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}
