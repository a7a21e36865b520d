/*
 * A standalone RecyclerView adapter over search engine entries. The row views are looked up once
 * in onCreateViewHolder and kept on WebSearchViewHolder, and onBindViewHolder reuses them. The
 * selected mark is computed on every bind from the view model's current search URL, so after that
 * URL changes the caller must notify the adapter.
 */
package app.home.web

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback.ActionCallback
import app.core.AppState
import app.model.SearchWebBean
import com.qualenor.browser.R
import com.qualenor.browser.ui.BrowserWebViewHelper
import java.util.ArrayList

/**
 * Adapter for the list of search engines. The `selected` indicator is shown
 * for the entry whose [SearchWebBean.webHostUrl] matches the current search
 * url held by [mainViewModel]. Click handling is delegated to [listener].
 */
class WebSearchAdapter(
    val mainViewModel: BrowserWebViewHelper,
    val listener: ActionCallback?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable; after changing it, callers must notify the adapter. Each element must be
     * a non-null SearchWebBean, or the cast in onBindViewHolder throws.
     */
    var items: ArrayList<Any?> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderData = holder as WebSearchViewHolder
        val t = items[position] as SearchWebBean
        val wName = t.webName
        holderData.name.text = wName
        com.bumptech.glide.c.loadWebIcon(t, holderData.icon)
        val vis: Int
        // hosturl 匹配
        vis = if (t.webHostUrl != null) {
            // A null search URL is replaced by an empty string before AppState.isSameHost compares
            // hosts. INVISIBLE keeps the mark's space in the layout, so rows stay aligned.
            if (AppState.isSameHost(t.webHostUrl!!, mainViewModel.searchUrl.value as String? ?: "")) View.VISIBLE else View.INVISIBLE
        } else {
            View.INVISIBLE
        }
        holderData.selected.visibility = vis
        // The click listener captures this adapter and the position as it is at this bind.
        holderData.itemView.setOnClickListener(WebSearchItemClick(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated without a parent, so the root layout_* attributes of the item
        // layout are not resolved against the RecyclerView.
        val itemView = View.inflate(parent.context, R.layout.item_web_search, null)
        val h = WebSearchViewHolder(itemView)
        h.name = itemView.findViewById(R.id.webName)
        h.icon = itemView.findViewById(R.id.webIcon)
        h.selected = itemView.findViewById(R.id.selected)
        return h
    }
}
