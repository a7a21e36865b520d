/*
 * Passes one OfflineBean to the offline DAO holder's adapter within a begin, mark successful and
 * end transaction sequence, running blocking on the calling thread.
 */
package com.qualenor.browser.ui.history.viewmodel

import androidx.room.RoomDatabase
import app.core.AppState
import app.model.OfflineBean
import app.storage.EntityInsertAdapter
import app.storage.OfflineDaoHolder
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.db.WebRoomDatabase_Impl

suspend fun saveOffline(offlineBean: OfflineBean) {
    AppState.getApp()
    val dao: OfflineDaoHolder = WebRoomDatabase.instance.offlineDao()
    val db: RoomDatabase = dao.database as WebRoomDatabase_Impl
    db.assertNotSuspendingTransaction()
    // If the database is not WebRoomDatabase_Impl, the cast above throws ClassCastException before
    // this point, so no transaction is opened.
    db.beginTransaction()
    try {
        (dao.deletionAdapter as EntityInsertAdapter).handle(offlineBean)
        db.setTransactionSuccessful()
    } finally {
        // Always runs, committing if the transaction was marked successful and rolling back
        // otherwise, so the transaction never stays open after an exception.
        db.endTransaction()
    }
}
