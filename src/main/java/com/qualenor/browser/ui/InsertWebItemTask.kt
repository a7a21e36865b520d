/*
 * Inserts one BookMarkBean through bookmarkDao on the calling thread, calling
 * TabViewModel.ensureDatabase before WebRoomDatabase.instance is used.
 */
package com.qualenor.browser.ui

import com.qualenor.browser.db.WebRoomDatabase
import app.model.BookMarkBean

class InsertWebItemTask(
    private val owner: TabViewModel,
    private val item: BookMarkBean
) {
    fun run() {
        TabViewModel.ensureDatabase()
        WebRoomDatabase.instance.bookmarkDao().insert(item)
    }
}
