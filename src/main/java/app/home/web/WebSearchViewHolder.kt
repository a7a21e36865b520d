package app.home.web

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One search engine row of WebSearchAdapter; the adapter fills the views after inflating. */
class WebSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set by the adapter after inflating. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: TextView
    lateinit var icon: ImageView
    lateinit var selected: View
}
