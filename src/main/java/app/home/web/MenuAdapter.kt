/*
 * Binds one tool-menu cell from a WebToolsBean. The label is capped near one fifth of the screen
 * width and the icon comes from the item. The privacy entry then swaps its icon by isSelected, and
 * type 0 swaps icon and label by the app's night mode.
 */
package app.home.web

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.core.AppState
import app.language2.LanguageManager
import app.model.WebToolsBean
import com.bumptech.glide.c
import com.qualenor.browser.R
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewUtils
import recycler.holder.CachedViewHolder

class MenuAdapter : BaseAdapter() {
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, obj: Any?) {
        holder as CachedViewHolder
        val data = obj as WebToolsBean?
        holder.itemView.findViewById<TextView>(R.id.menuName).apply {
            // The cap is width / 5 minus 16 dp. On 1080 px with dpToPx(16) at 48, the cap is 168
            // px. A failed read gives -1 / 5, which is 0, minus the offset.
            maxWidth = (try {
                this@MenuAdapter.context.resources.displayMetrics.widthPixels
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }) / 5 - BrowserHelper.dpToPx(16)
        }
        data?.let {
            c.setTextRes(
                holder.itemView.findViewById<TextView>(R.id.menuName),
                it.name
            )
        }
        // The icon is set only when ic is non-null, while the label is set for any non-null item.
        data?.ic?.let { holder.itemView.findViewById<ImageView>(R.id.menuIcon).setImageDrawable(context.getDrawable(it)) }
        //是否是隐私模式
        if (data?.type == AppState.pageId4) {
            // isSelected == true treats null as off. Only the icon changes; the label keeps the
            // item's name.
            if (data.isSelected == true) {
                holder.itemView.findViewById<ImageView>(R.id.menuIcon)
                    .setImageDrawable(context.getDrawable(R.drawable.ic_privac_slected))
            } else {
                holder.itemView.findViewById<ImageView>(R.id.menuIcon)
                    .setImageDrawable(context.getDrawable(R.drawable.ic_broearn_privacy_mode))
            }
        } else {
            //日夜间模式
            if (data?.type == 0) {
                // Type 0 shows the day icon and day_mode label while night mode is on, and the
                // night icon and label otherwise. Other types keep what was set from the item.
                if (LanguageManager.isNightMode(context)) {
                    holder.itemView.findViewById<ImageView>(R.id.menuIcon)
                        .setImageDrawable(context.getDrawable(R.drawable.ic_broearn_daily))
                    ViewUtils.setText(
                        holder.itemView.findViewById<TextView>(R.id.menuName),
                        context.getString(R.string.day_mode)
                    )
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.menuIcon)
                        .setImageDrawable(context.getDrawable(R.drawable.ic_broearn_day_night))
                    ViewUtils.setText(
                        holder.itemView.findViewById<TextView>(R.id.menuName),
                        context.getString(R.string.night_mode)
                    )
                }
            }
        }
    }

    override fun createHolder(context: Context, parent: ViewGroup): CachedViewHolder =
        CachedViewHolder(R.layout.item_menu, parent)
}
