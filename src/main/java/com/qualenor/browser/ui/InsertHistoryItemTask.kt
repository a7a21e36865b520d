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
        WebRoomDatabase.instance.historyDao().insert(item)
    }
}

/** TabChromeClient records a finished page with bean.insert() (on the IO dispatcher). */
fun HistoryBean.insert() = WebRoomDatabase.instance.historyDao().insert(this)

/** The page icon of a history row (its bitmap column). */
var HistoryBean.icon: String
    get() = bitmap
    set(value) { bitmap = value }
