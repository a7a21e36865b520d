/*
 * Pages menu grids, one per entry of AppState.tabCacheE. Each page is a freshly inflated
 * RecyclerView running a BottomMenuAdapter over that entry's list.
 */
package app.home.web

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.core.AppState
import app.listener.DispatchingListener
import app.model.WebToolsBean
import app.popup.ProToolCallbackFunction
import com.qualenor.browser.R

class MenuPagerAdapter : PagerAdapter() {
    var listener: ProToolCallbackFunction? = null

    override fun getCount(): Int {
        // The count is read from tabCacheE at call time. Changing that list needs
        // notifyDataSetChanged on this adapter before the pages follow.
        return AppState.tabCacheE.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View.inflate(container.context, R.layout.item_web_tools_vp_layout, null)
        val rv = view.findViewById<RecyclerView>(R.id.list)
        if (rv.adapter == null) {
            // The first page uses five columns and later pages use four.
            rv.layoutManager = GridLayoutManager(container.context, if (position == 0) 5 else 4)
            rv.adapter = BottomMenuAdapter()
            (rv.adapter as BottomMenuAdapter).apply {
                // The entry is cast unchecked, so a wrong element type fails only when a row is
                // bound.
                submitList(AppState.tabCacheE[position] as List<WebToolsBean?>)
                this.itemClickCallback = DispatchingListener(this@MenuPagerAdapter, 2)
            }
        }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }


}
