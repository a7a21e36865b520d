/*
 * Inserts one OfflineBean through offlineDao on the calling thread, calling
 * TabViewModel.ensureDatabase before WebRoomDatabase.instance is used.
 */
package com.qualenor.browser.ui

import com.qualenor.browser.db.WebRoomDatabase
import app.model.OfflineBean

class InsertBookmarkTask(
    private val owner: TabViewModel,
    private val item: OfflineBean
) {
    fun run() {
        TabViewModel.ensureDatabase()
        WebRoomDatabase.instance.offlineDao().insert(item)
    }
}
