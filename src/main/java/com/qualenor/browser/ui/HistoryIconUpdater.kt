/*
 * Looks up the bookmark row for url, and if it is found, stores iconBit as its bitmap and updates
 * it; otherwise nothing changes.
 */
package com.qualenor.browser.ui

class HistoryIconUpdater(
    private val viewModel: TabViewModel,
    private val url: String,
    private val iconBit: String
) {
    suspend operator fun invoke() {
        val history = TabViewModel.getDatabase().bookmarkDao().getByUrl(url)
        history?.let {
            it.bitmap = iconBit
            TabViewModel.getDatabase().bookmarkDao().update(it)
        }
    }
}
