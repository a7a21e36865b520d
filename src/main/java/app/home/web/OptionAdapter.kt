package app.home.web

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import com.qualenor.browser.R
import recycler.holder.CachedViewHolder

/**
 * The rows of a one-choice popup list (the web log's type picker): each row shows its item's
 * text, the row at [selectedIndex] in bold; a tap hands the item to [onSelect].
 */
class OptionAdapter : BaseAdapter() {

    /**
     * The bold row. A tap does not move it, so callers update it and rebind.
     */
    var selectedIndex = 0

    var onSelect: ((Any?) -> Any?)? = null

    override fun createHolder(context: Context, parent: ViewGroup): CachedViewHolder =
        CachedViewHolder(R.layout.item_popup_option, parent)

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, t: Any?) {
        val text = holder.itemView.findViewById<TextView>(R.id.optionName)
        text.text = t?.toString()
        // Both branches set the typeface, so a recycled row does not keep the bold of an earlier
        // position.
        text.typeface = if (position == selectedIndex) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.itemView.setOnClickListener { onSelect?.invoke(t) }
    }
}
