/*
 * Binds browser tabs into item_tab rows: the title, a site icon, a selection background, and a
 * page snapshot scaled to a configured aspect ratio. Snapshots come from TabImageUtils, keyed by
 * each tab's tag. When a tab has no snapshot, the row falls back to the home page snapshot, which
 * is then cached under that tab's tag. The owner must set the three sizing fields before binding
 * for snapshots to be resized.
 */
package com.qualenor.browser.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.core.AppState
import app.model.WebTabBean
import com.telsalor.appguard.utils.RoundOutlineProvider
import com.telsalor.appguard.utils.TabImageUtils
import com.qualenor.browser.R
import recycler.holder.CachedViewHolder

class TabListAdapter : BaseAdapter() {
    /**
     * While aspectWidth is 0, the snapshot keeps its layout size. targetWidth and aspectHeight
     * only matter once aspectWidth is set.
     */
    var aspectWidth: Int = 0
    var aspectHeight: Int = 0
    var targetWidth: Int = 0

    override fun createHolder(
        context: Context, parent: ViewGroup
    ): CachedViewHolder {
        return CachedViewHolder(R.layout.item_tab, parent)
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder, position: Int, item: Any?
    ) {
        val viewHolder = holder as CachedViewHolder
        // A null item leaves the recycled row showing whatever it was last bound to.
        val tab = item as WebTabBean?
        if (tab != null) {
            viewHolder.setTextById(R.id.tabsName, tab.title)
            (viewHolder.findView<View>(R.id.tabIcon) as ImageView).setImageDrawable(
                context.getDrawable(R.drawable.ic_broearn_home)
            )
            (viewHolder.findView<View>(R.id.tabClose) as ImageView).setImageDrawable(
                context.getDrawable(R.drawable.ic_broearn_close)
            )
            viewHolder.findView<View>(R.id.titleBg).background =
                context.getDrawable(R.drawable.shape_tab_title_bg)
            // Selected and unselected tabs differ only in the fakeBg background drawable.
            if (tab.isSelected) {
                viewHolder.findView<View>(R.id.fakeBg).setBackgroundResource(R.drawable.shape_tab_bg)
            } else {
                viewHolder.findView<View>(R.id.fakeBg)
                    .setBackgroundResource(R.drawable.shape_un_select_tab_bg)
            }
            // The built-in home page gets the home icon. Other tabs use the saved icon bitmap, or
            // ic_web_default when loadTabIcon returns null.
            if (tab.url == "file:///android_asset/home.html") {
                (viewHolder.findView<View>(R.id.tabIcon) as ImageView).setImageResource(R.drawable.ic_broearn_home)
            } else {
                val iconBitmap = TabImageUtils.loadTabIcon(context, tab.iconBit)
                if (iconBitmap != null) {
                    (viewHolder.findView<View>(R.id.tabIcon) as ImageView).setImageBitmap(iconBitmap)
                } else {
                    (viewHolder.findView<View>(R.id.tabIcon) as ImageView).setImageResource(R.drawable.ic_web_default)
                }
            }
            val beaBitmap = viewHolder.findView<ImageView>(R.id.webBitmap)
            val mg = beaBitmap.getLayoutParams() as ConstraintLayout.LayoutParams
            // The snapshot is resized only when aspectWidth is non-zero, which also avoids
            // dividing by zero, and the top margin is 0. For example, targetWidth 300 at 9:16
            // gives 300 * 16 / 9 = 533 by integer division. Multiplying first keeps precision.
            if ((aspectWidth != 0) && (mg.topMargin == 0)) {
                mg.width = targetWidth
                mg.height = (targetWidth * aspectHeight / aspectWidth)
                beaBitmap.requestLayout()
            }
            // tab.tag is the key for the snapshot cache lookup below.
            var src = tab.tag
            val tabBitmap: Bitmap? = TabImageUtils.getTabBitmap(src)
            if (tabBitmap != null) {
                // Cached snapshot of this tab
                beaBitmap.setImageBitmap(tabBitmap)
            } else {
                // Fall back to the home page snapshot
                val homeKey = AppState.getHomeCacheKey(viewHolder.itemView.context)
                val hich = TabImageUtils.getTabBitmap(homeKey)
                if (hich != null) {
                    // Store it in this tab too for future use
                    if (src != null) {
                        // Caching the home snapshot under this tab's key makes the next bind take
                        // the direct branch. A null tag skips the write.
                        TabImageUtils.bitmapCache.put(src, hich)
                    }
                    beaBitmap.setImageBitmap(hich)
                }
            }
            val tabContent = viewHolder.findView<ConstraintLayout>(R.id.tabContent)
            // The rounded outline together with clipToOutline crops the snapshot and the other
            // children to the rounded shape.
            tabContent.outlineProvider = RoundOutlineProvider(9)
            tabContent.clipToOutline = true
        }
    }
}
