/*
 * Shows a single-choice list of names. Each row draws the selected or the unselected shape by
 * comparing its position with selectedPosition. Every bind installs a DelayedUiTask that receives
 * this delegate, the row position and the name; listener is not read in this file.
 */
package app.home.web

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.callback.ActionCallback
import com.qualenor.browser.R
import com.qualenor.browser.utils.ViewUtils
import recycler.holder.CachedViewHolder

/**
 * Binds a string name (`T` payload) to [R.layout.item_search_web]. The
 * selected row tracks [selectedPosition]; clicks are handled by
 * [DelayedUiTask].
 */
class SearchWebDelegate : BaseAdapter() {

    /**
     * Defaults to 0, so the first row starts selected; after changing it, rebind the affected rows
     * so the indicator moves.
     */
    var selectedPosition: Int = 0

    var listener: ActionCallback? = null

    override fun createHolder(context: Context, parent: ViewGroup): CachedViewHolder {
        return CachedViewHolder(R.layout.item_search_web, parent)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, t: Any?) {
        val cached = holder as CachedViewHolder
        // The payload is expected to be a nullable String; null shows through setText, and any
        // other type makes the cast throw.
        val name = t as String?
        ViewUtils.setText(cached.getView(R.id.webName) as TextView, name)
        if (selectedPosition == position) {
            (cached.findView(R.id.webSelect) as ImageView).setImageDrawable(cached.itemView.context.getDrawable(R.drawable.shape_select))
        } else {
            (cached.findView(R.id.webSelect) as ImageView).setImageDrawable(cached.itemView.context.getDrawable(R.drawable.shape_unselect))
        }
        // The listener captures the position and name as they are at this bind.
        cached.itemView.setOnClickListener(DelayedUiTask(this, position, name))
    }
}
