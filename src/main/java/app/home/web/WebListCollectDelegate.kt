/*
 * Fills an editable favourites grid. The final position is always the "add" cell, whatever bean it
 * holds; other cells show the bean's icon and name plus a close button that depends on editMode.
 * editMode is only read during binding, so after toggling it the caller must rebind the rows.
 */
package app.home.web

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.model.WebBean
import com.qualenor.browser.R
import com.qualenor.browser.utils.ViewUtils
import recycler.holder.CachedViewHolder

/**
 * Binds a [WebBean] row to [R.layout.item_web_list_collect]. Caps `maxWidth`
 * at `screenWidth / 5`. The last-position slot is rendered as an "add"
 * affordance (`R.drawable.ic_add_collect` + `R.string.person_add`); other
 * positions hydrate the favicon + label and toggle the per-row close
 * affordance based on the [editMode] flag.
 */
class WebListCollectDelegate : BaseAdapter() {

    /**
     * Nullable; only true shows the close buttons, while null and false both hide them.
     */
    var editMode: Boolean? = null

    override fun createHolder(context: Context, parent: ViewGroup): CachedViewHolder {
        return CachedViewHolder(R.layout.item_web_list_collect, parent)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, t: Any?) {
        val cached = holder as CachedViewHolder
        val obj = t as WebBean?

        val context = getContext()
        // If the metrics cannot be read, -1 / 5 truncates to 0 in integer division; a 1080 px
        // screen gives a 216 px cap.
        val screenWidth = try {
            context.resources.displayMetrics.widthPixels
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
        (cached.getView(R.id.webName) as TextView).maxWidth = screenWidth / 5

        // The close button is hidden here explicitly, because a recycled holder may have shown it
        // while in edit mode.
        if (position == itemCount - 1) {
            (cached.getView(R.id.webClose) as ImageView).visibility = View.GONE
            (cached.getView(R.id.webName) as TextView).text = getContext().getString(R.string.person_add)
            ViewUtils.setImageRes(cached.getView(R.id.webIcon) as ImageView, R.drawable.ic_add_collect)
        } else {
            ViewUtils.setText(cached.getView(R.id.webName) as TextView, obj?.webName)
            // The icon is loaded only for a non-null bean; the name is set either way.
            if (obj != null) {
                obj.loadIcon(cached.findView(R.id.webIcon) as ImageView)
            }
            if (editMode == true) {
                (cached.getView(R.id.webClose) as ImageView).visibility = View.VISIBLE
            } else {
                (cached.getView(R.id.webClose) as ImageView).visibility = View.GONE
            }
        }
    }
}
