/*
 * Filtering runs once per edit, in afterTextChanged, on the whole text. The branch for kind casts
 * fragment to its page type, rebuilds the view model's items from allItems through matches, and
 * then has the adapter redraw. Items is cleared and refilled from allItems each time, so deleting
 * characters widens the list again instead of narrowing a previous result. When viewModel is null
 * the list is left as it was, but the adapter is still notified.
 */
package app.browse

import android.text.Editable
import android.text.TextWatcher
import app.model.BookMarkBean
import app.model.HistoryBean
import app.model.OfflineBean

/**
 * Search box of a HistoryActivity page: kind 0 bookmarks, 1 history, else offline pages. The
 * view model's items become the loaded rows (allItems) whose title or URL contains the text; an
 * empty text shows them all.
 */
class SearchWatcher(val fragment: OnEditListener, val kind: Int) : TextWatcher {
    /**
     * Only the finished text matters, so the before and during callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the empty key, which matches every row.
        val key = s?.toString() ?: ""
        // kind must agree with the fragment's real type, or the cast below throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val f = fragment as BookmarkFragment
                f.viewModel?.let { vm ->
                    vm.items.clear()
                    vm.items.addAll(vm.allItems.filter { matches(key, it.title, it.url) })
                }
                f.adapter.notifyDataSetChanged()
            }
            1 -> {
                val f = fragment as HistoryFragment
                f.viewModel?.let { vm ->
                    vm.items.clear()
                    vm.items.addAll(vm.allItems.filter { matches(key, it.title, it.url) })
                }
                f.adapter.notifyDataSetChanged()
            }
            else -> {
                val f = fragment as OfflineFragment
                f.viewModel?.let { vm ->
                    vm.items.clear()
                    vm.items.addAll(vm.allItems.filter { matches(key, it.title, it.url) })
                }
                f.adapter.notifyDataSetChanged()
            }
        }
    }

    private fun matches(key: String, title: String?, url: String?): Boolean =
        key.isEmpty() || title?.contains(key, true) == true || url?.contains(key, true) == true
}
