/*
 * Binds one history row the same way. Title and URL default to empty text when the item is null,
 * the stored tab icon falls back to the app logo, and the checkbox appears only while
 * HistoryFragment.isEditMode is true. Because that flag is read at bind time, toggling it takes
 * effect only after the adapter is notified.
 */
package app.browse

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.model.HistoryBean
import com.telsalor.appguard.utils.TabImageUtils
import com.qualenor.browser.R
import recycler.holder.CachedViewHolder

class HistoryAdapter(val fragment:HistoryFragment) : BaseAdapter() {

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?
    ) {
        holder as CachedViewHolder
        val list = item as HistoryBean?
        holder.setTextById(R.id.title, list?.title ?: "")
        holder.setTextById(R.id.url, list?.url ?: "")

        val uState = TabImageUtils.loadTabIcon(context, list?.bitmap)
        val icon = holder.findView(R.id.icon) as ImageView
        if (uState != null) {
            icon.setImageBitmap(uState)
        } else {
            icon.setImageResource(R.drawable.ic_app_logo)
        }

        val checkBox = holder.findView(R.id.check) as CheckBox
        if (fragment.isEditMode()) {
            checkBox.visibility = View.VISIBLE
            // A null item, or one whose isSelect is false, renders unchecked; outside edit mode
            // the checked state is left alone because the box is hidden.
            checkBox.isChecked = list?.isSelect ?: false
        } else {
            checkBox.visibility = View.GONE
        }
    }

    override fun createHolder(
        context: Context,
        parent: ViewGroup
    ): CachedViewHolder {
        return CachedViewHolder(R.layout.item_history_layout, parent)
    }
}
