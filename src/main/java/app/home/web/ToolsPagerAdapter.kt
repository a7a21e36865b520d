/*
 * Pages grids of items, one page per entry of tabs. Each page's RecyclerView gets spanCount
 * columns and a new adapter from adapterFactory, filled with that entry's list.
 */
package app.home.web

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.adapter.BaseAdapter
import app.listener.DispatchingListener
import app.popup.ProToolCallbackFunction
import com.qualenor.browser.R

class ToolsPagerAdapter(
    private val spanCount: Int,
    private val adapterFactory: () -> BaseAdapter
) : PagerAdapter() {
    var listener: ProToolCallbackFunction? = null

    /**
     * Each element must be a List that the factory's adapter can bind; it is cast unchecked when
     * its page is built. Changing it needs notifyDataSetChanged before the pages follow.
     */
    var tabs = ArrayList<Any>()
    override fun getCount() = tabs.size
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View.inflate(container.context, R.layout.item_web_tools_vp_layout, null)
        val rv = view.findViewById<RecyclerView>(R.id.list)
        // With no item animator, list updates redraw without change animations.
        rv.itemAnimator = null
        if (rv.adapter == null) {
            rv.layoutManager = GridLayoutManager(container.context, spanCount)
            rv.adapter = adapterFactory()
            (rv.adapter as BaseAdapter).apply {
                submitList(tabs[position] as List<Any>)
                // Every page reports clicks through a DispatchingListener that holds this pager.
                this.itemClickCallback = DispatchingListener(this@ToolsPagerAdapter, 1)
            }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
