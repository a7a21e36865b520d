/*
 * Runs a deletion for one of three list fragments on the history screen, chosen by kind: 0 for
 * BookmarkFragment, 1 for HistoryFragment, and any other value for OfflineFragment. Each branch
 * walks its view model's items and removes every entry whose isSelect is set. For each removed
 * item it launches the matching save call on the view model's scope with the IO dispatcher. When
 * the walk finishes, it calls showEditMode on HistoryActivity and switches the fragment out of
 * edit mode.
 */
package app.browse

import androidx.lifecycle.viewModelScope
import app.core.BaseBindingFragment
import app.model.BookMarkBean
import app.model.HistoryBean
import app.model.OfflineBean
import com.qualenor.browser.ui.history.HistoryActivity
import com.qualenor.browser.ui.history.viewmodel.BookmarkViewModel
import com.qualenor.browser.ui.history.viewmodel.CacheViewModel
import com.qualenor.browser.ui.history.viewmodel.HistoryViewModel
import com.qualenor.browser.ui.history.viewmodel.saveBookmark
import com.qualenor.browser.ui.history.viewmodel.saveHistory
import com.qualenor.browser.ui.history.viewmodel.saveOffline
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Removes the selected items of the target fragment and leaves edit mode
class SelectionDeleteAction(val target: BaseBindingFragment<*, *>, kind: Int) : () -> Unit {
    /**
     * Must match the type of target, or the cast in invoke throws ClassCastException.
     */
    val kind: Int = kind

    override fun invoke() {
        when (this.kind) {
            0 -> {
                val bookmarkFragment: BookmarkFragment = this.target as BookmarkFragment

                val model: HistoryViewModel? = bookmarkFragment.viewModel as HistoryViewModel?
                if (model != null) {
                    val items = model.items
                    // If the view model or its items are null, nothing is removed and edit mode
                    // stays on.
                    if (items != null) {
                        // Removing through the iterator rather than calling items.remove lets the
                        // loop delete entries while walking the list without a
                        // ConcurrentModificationException.
                        val iterator = items.iterator()
                        while (iterator.hasNext()) {
                            val item: BookMarkBean = iterator.next() as BookMarkBean
                            if (item.isSelect) {
                                iterator.remove()
                                val currentModel: HistoryViewModel? = bookmarkFragment.viewModel as HistoryViewModel?
                                if (currentModel != null) {
                                    // Each removed item gets its own coroutine; launch returns at
                                    // once, so the loop does not wait for the background call.
                                    currentModel.viewModelScope.launch(
                                        Dispatchers.IO,
                                        block = { currentModel.saveBookmark(item) }
                                    )
                                }
                            }
                        }
                        (bookmarkFragment.requireActivity() as HistoryActivity).showEditMode()
                        // For bookmarks, this clears isSelect on the items that remain, redraws
                        // the adapter so the removed rows disappear, and resets selectedCount to
                        // 0.
                        bookmarkFragment.setEditMode(false)
                    }
                }
            }
            1 -> {
                val historyFragment: HistoryFragment = this.target as HistoryFragment

                val model: BookmarkViewModel? = historyFragment.viewModel as BookmarkViewModel?
                if (model != null) {
                    val items = model.items
                    if (items != null) {
                        val iterator = items.iterator()
                        while (iterator.hasNext()) {
                            val item: HistoryBean = iterator.next() as HistoryBean
                            if (item.isSelect) {
                                iterator.remove()
                                val currentModel: BookmarkViewModel? = historyFragment.viewModel as BookmarkViewModel?
                                if (currentModel != null) {
                                    currentModel.viewModelScope.launch(
                                        Dispatchers.IO,
                                        block = { saveHistory(item) }
                                    )
                                }
                            }
                        }
                        (historyFragment.requireActivity() as HistoryActivity).showEditMode()
                        historyFragment.setEditMode(false)
                    }
                }
            }
            else -> {
                val offlineFragment: OfflineFragment = this.target as OfflineFragment
                // Offline entries follow the same pattern: selected OfflineBean items are dropped,
                // and each one goes to saveOffline on the IO dispatcher.
                val cacheViewModel: CacheViewModel? = offlineFragment.viewModel as CacheViewModel?
                if (cacheViewModel != null) {
                    val items = cacheViewModel.items
                    if (items != null) {
                        val iterator = items.iterator()
                        while (iterator.hasNext()) {
                            // Every element is cast to OfflineBean, so the list must hold only
                            // that type.
                            val item: OfflineBean = iterator.next() as OfflineBean
                            if (item.isSelect) {
                                iterator.remove()
                                val currentModel: CacheViewModel? = offlineFragment.viewModel as CacheViewModel?
                                if (currentModel != null) {
                                    currentModel.viewModelScope.launch(
                                        Dispatchers.IO,
                                        block = { saveOffline(item) }
                                    )
                                }
                            }
                        }
                        (offlineFragment.requireActivity() as HistoryActivity).showEditMode()
                        offlineFragment.setEditMode(false)
                    }
                }
            }
        }
    }
}
