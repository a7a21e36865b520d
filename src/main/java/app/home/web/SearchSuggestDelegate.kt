/*
 * Renders search suggestion rows. On each bind it first resets the text colour and icon, then
 * colours the first match of keyword in the title, and finally attaches a fresh ClickHandler. Set
 * keyword before binding, and rebind the rows after changing it, or the highlighting will be
 * stale. Any exception while styling leaves the plain title in place rather than an empty row.
 */
package app.home.web

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import com.qualenor.browser.utils.SuccessCallback
import app.model.SearchBean
import com.qualenor.browser.R
import com.qualenor.browser.utils.ViewUtils
import recycler.holder.CachedViewHolder

/**
 * Binds a [SearchBean] row to [R.layout.item_search_main]. Highlights the
 * [keyword] substring with a foreground-color span when present in the
 * title; otherwise displays the raw title.
 */
class SearchSuggestDelegate : BaseAdapter() {

    /**
     * With the default empty string, contains is true and indexOf returns 0, so the span runs from
     * 0 to 0 and the title appears unhighlighted.
     */
    var keyword: String = ""

    /**
     * bindItem does not read this; the delegate itself is handed to ClickHandler along with the
     * bean.
     */
    var clickListener: SuccessCallback? = null

    override fun createHolder(context: Context, parent: ViewGroup): CachedViewHolder {
        return CachedViewHolder(R.layout.item_search_main, parent)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, t: Any?) {
        val cached = holder as CachedViewHolder
        val searchBean = t as SearchBean?

        try {
            Log.d("TAG", "onBindViewHolder: ++++++++++++++++ " + (cached.getView(R.id.searchKey) as TextView).tag)
            (cached.getView(R.id.searchKey) as TextView).setTextColor(getContext().getColor(R.color.browser_t1))
            (cached.getView(R.id.searchIcon) as ImageView).setImageDrawable(getContext().getDrawable(R.drawable.ic_search))

            // The match is case-sensitive, and a null title or null bean takes the plain branch.
            if (searchBean != null && searchBean.title?.contains(keyword) == true) {
                // Highlight the first occurrence of `keyword` inside `title`.
                searchBean.title!!.indexOf(keyword)
                val ss = SpannableString(searchBean.title)
                // For the title "kotlin docs" and the keyword "docs", the start is 7 and the
                // exclusive end is 11, so characters 7 to 10 are coloured.
                val startIndex = searchBean.title!!.indexOf(keyword)
                val endIndexExclusive = startIndex + keyword.length
                ss.setSpan(
                    ForegroundColorSpan(getContext().getColor(R.color.browser_t3)),
                    startIndex,
                    endIndexExclusive,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                cached.setTextById(R.id.searchKey, ss)
            } else {
                cached.setTextById(R.id.searchKey, searchBean?.title)
            }
        } catch (e: Exception) {
            // Reached if a colour or drawable lookup or setSpan throws; this shows the unstyled
            // title, which may be null.
            cached.setTextById(R.id.searchKey, searchBean?.title)
            e.printStackTrace()
        }

        val itemLayout: View = cached.getView(R.id.searchItemLy)
        // A new handler is built on every bind, so it carries the bean currently bound to this
        // holder.
        ViewUtils.setOnClick(
            ClickHandler(1, this, searchBean),
            itemLayout,
        )
    }
}
