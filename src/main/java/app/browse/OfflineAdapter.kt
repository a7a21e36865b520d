/*
 * Binds each offline entry to a row showing its title, url and icon, falling back to the app logo
 * when no tab icon is loaded. A checkbox appears only while the owning OfflineFragment reports
 * edit mode.
 */
package app.browse

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.model.OfflineBean
import com.telsalor.appguard.utils.TabImageUtils
import com.qualenor.browser.R
import recycler.holder.CachedViewHolder

class OfflineAdapter(val owner: OfflineFragment) : BaseAdapter() {
    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?
    ) {
        // Relies on createHolder's CachedViewHolder and on OfflineBean items. A null item gives
        // empty title and url.
        val holder = holder as CachedViewHolder
        val dataItem = item as OfflineBean?
        holder.setTextById(R.id.title, dataItem?.title?.let { it } ?: "")
        holder.setTextById(R.id.url, dataItem?.url?.let { it } ?: "")
        val item = TabImageUtils.lastBitmap
        // A null result from loadTabIcon falls through to the app logo.
        TabImageUtils.loadTabIcon(context, dataItem?.bitmap)?.let {
            holder.setImageBitmapById(R.id.icon, it)
        } ?: run {
            holder.setImageResourceById(R.id.icon, R.drawable.ic_app_logo)
        }
        val checked = holder.findView(R.id.check) as CheckBox
        // In edit mode the box mirrors isSelect, and a null item shows as unchecked. Outside edit
        // mode it is only hidden and keeps its checked state.
        if (owner.isEditMode()) {
            checked.visibility = View.VISIBLE
            checked.isChecked = dataItem?.isSelect ?: false
        } else {
            checked.visibility = View.GONE
        }
    }

    override fun createHolder(
        context: Context,
        parent: ViewGroup
    ): CachedViewHolder = CachedViewHolder(R.layout.item_offline_layout, parent)

}
