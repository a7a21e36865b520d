/*
 * Makes chosen items fill a whole grid row. It reads the manager's current adapter and, for a
 * ConcatAdapter, first resolves the wrapped adapter and its local position. Items from a
 * FullSpanAdapter, and BaseAdapter items of FULL_SPAN_VIEW_TYPE, take spanCount. Other items go to
 * delegate, or take one span when no delegate is set.
 */
package grid.spanlookup

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BaseAdapter
import app.span.FullSpanAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager

class QuickSpanSizeLookup(val manager: QuickGridLayoutManager) : GridLayoutManager.SpanSizeLookup() {

    /**
     * Fallback lookup for ordinary items. It is always called with the global position, not the
     * wrapped adapter's local one.
     */
    var delegate: GridLayoutManager.SpanSizeLookup? = null

    override fun getSpanSize(position: Int): Int {
        // With no adapter attached, every item takes one span.
        val adapter = manager.b ?: return 1
        if (adapter is ConcatAdapter) {
            // Example: a one-item header adapter followed by a BaseAdapter maps global position 3
            // to the pair (BaseAdapter, 2).
            val p = adapter.getWrappedAdapterAndPosition(position)
            val adapter1 = p.first
            when (adapter1) {
                is FullSpanAdapter -> {
                    return manager.spanCount
                }
                is BaseAdapter<*> -> {
                    // Uses the local position, since the wrapped adapter only indexes its own
                    // items.
                    val itemType = adapter1.getItemViewType(p.second)
                    when (itemType) {
                        BaseAdapter.FULL_SPAN_VIEW_TYPE -> {
                            return manager.spanCount
                        }
                        else -> {
                            if (delegate != null) {
                                return delegate!!.getSpanSize(position)
                            }
                        }
                    }
                }
                else -> {
                    if (delegate != null) {
                        return delegate!!.getSpanSize(position)
                    }
                }
            }
        } else {
            when (adapter) {
                is FullSpanAdapter -> {
                    return manager.spanCount
                }
                is BaseAdapter<*> -> {
                    val itemType = adapter.getItemViewType(position)
                    when (itemType) {
                        BaseAdapter.FULL_SPAN_VIEW_TYPE -> {
                            return manager.spanCount
                        }
                        else -> {
                            if (delegate != null) {
                                return delegate!!.getSpanSize(position)
                            }
                        }
                    }
                }
                else -> {
                    if (delegate != null) {
                        return delegate!!.getSpanSize(position)
                    }
                }
            }
        }
        // Reached only when no rule applied and delegate is null.
        return 1
    }
}
