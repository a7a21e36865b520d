package com.qualenor.browser.ui

import com.qualenor.browser.db.WebRoomDatabase
import app.model.HistoryBean

class InsertHistoryItemTask(
    private val owner: TabViewModel,
    private val item: HistoryBean
) {
    fun run() {
        // Makes sure the database exists before the DAO is used; this must run off the main
        // thread.
        TabViewModel.ensureDatabase()
        WebRoomDatabase.historyDao().insert(item)
    }
}
