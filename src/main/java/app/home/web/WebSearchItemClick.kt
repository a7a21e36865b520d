package app.home.web

import android.view.View

/** A tap on a search engine row hands the row's SearchWebBean to the adapter's listener. */
class WebSearchItemClick(val adapter: WebSearchAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // getOrNull hands the listener null when position is out of range.
        adapter.listener?.invoke(adapter.items.getOrNull(position))
    }
}
