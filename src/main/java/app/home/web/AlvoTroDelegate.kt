/*
 * Sizes each cell's label from the screen width, then fills it in one of two ways. The final
 * position is always an action cell, whatever bean is bound there; every other position shows the
 * bean's icon and name. The last position is worked out from the adapter's current itemCount, so
 * which cell becomes the action cell moves as the list grows or shrinks.
 */
package app.home.web

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.model.WebBean
import com.qualenor.browser.R
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewUtils
import recycler.holder.CachedViewHolder

/**
 * Binds a [WebBean] row to [R.layout.item_web_collect]. Caps the title
 * `maxWidth` at `screenWidth / 5 - dpToPx(16)`. The last-position slot
 * doubles as the "add" / "more" button: with `itemCount >= 9` it shows
 * the "more" affordance, otherwise the "add collect" affordance.
 */
class AlvoTroDelegate : BaseAdapter() {

    override fun createHolder(context: Context, parent: ViewGroup): CachedViewHolder {
        return CachedViewHolder(R.layout.item_web_collect, parent)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, t: Any?) {
        val cached = holder as CachedViewHolder
        val obj = t as WebBean?

        val context = getContext()
        // Falls back to -1 if the display metrics cannot be read, so binding goes on instead of
        // failing; on a 1080 px wide screen the cap is 216 px minus the pixel value of 16 dp.
        val screenWidth = try {
            context.resources.displayMetrics.widthPixels
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
        (cached.getView(R.id.webName) as TextView).maxWidth = screenWidth / 5 - BrowserHelper.dpToPx(16)

        // The bean bound at this position is never read here, so the action cell looks the same
        // whatever data sits at the end of the list.
        if (position == itemCount - 1) {
            // The count includes this final cell, so 9 items switch it to the "more" icon and
            // text, while 8 items still show "add".
            if (itemCount >= 9) {
                (cached.getView(R.id.webName) as TextView).text = getContext().getString(R.string.more)
                ViewUtils.setImageRes(cached.getView(R.id.webIcon) as ImageView, R.drawable.ic_collect_more)
            } else {
                (cached.getView(R.id.webName) as TextView).text = getContext().getString(R.string.add)
                ViewUtils.setImageRes(cached.getView(R.id.webIcon) as ImageView, R.drawable.ic_add_collect)
            }
        } else {
            // loadIcon is only called for a non-null bean, but the name is still set, and setText
            // receives null when the bean is missing.
            if (obj != null) {
                obj.loadIcon(cached.findView(R.id.webIcon) as ImageView)
            }
            ViewUtils.setText(cached.getView(R.id.webName) as TextView, obj?.webName)
        }
    }
}
