/*
 * Binds one bookmark row. It fills in the title and URL, shows the saved tab icon or the app logo,
 * and shows a selection checkbox only while the owning BookmarkFragment reports edit mode. The
 * fragment's edit flag is read at bind time, so the fragment must call notifyDataSetChanged after
 * changing it for the rows to update.
 */
package app.browse

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.model.BookMarkBean
import com.telsalor.appguard.utils.TabImageUtils
import com.qualenor.browser.R
import recycler.holder.CachedViewHolder

class BookmarkAdapter(val fragment:BookmarkFragment) : BaseAdapter() {

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?
    ) {
        holder as CachedViewHolder
        val list = item as BookMarkBean?
        holder.setTextById(R.id.title, list?.title ?: "")
        holder.setTextById(R.id.url, list?.url ?: "")

        val uState = TabImageUtils.loadTabIcon(context, list?.bitmap)
        val icon = holder.findView(R.id.icon) as ImageView
        // Both branches set the image, so a recycled holder never keeps the icon of the row it
        // showed before.
        if (uState != null) {
            icon.setImageBitmap(uState)
        } else {
            icon.setImageResource(R.drawable.ic_app_logo)
        }

        val checkBox = holder.findView(R.id.check) as CheckBox
        if (fragment.isEditMode()) {
            checkBox.visibility = View.VISIBLE
            checkBox.isChecked = list?.isSelect ?: false
        } else {
            checkBox.visibility = View.GONE
        }
    }

    override fun createHolder(
        context: Context,
        parent: ViewGroup
    ): CachedViewHolder {
        return CachedViewHolder(R.layout.item_bookmark_layout, parent)
    }
}
