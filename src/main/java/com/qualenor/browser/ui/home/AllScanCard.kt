package com.qualenor.browser.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.adapter.ItemClickCallback
import app.binding.LayoutHomeCardBinding
import app.home.ui.DispatchClickListener
import app.home.web.AllScanAdapter
import com.qualenor.browser.ui.BrowserWebViewHelper
import com.qualenor.browser.utils.ViewUtils

/**
 * Home card of any other show_style: a titled list of all the type's sites (AllScanAdapter);
 * "more" opens the site directory (DispatchClickListener 0), an item click goes to the callback
 * as (adapter, position).
 */
class AllScanCard(
    context: Context,
    title: String,
    val mainViewModel: BrowserWebViewHelper,
    callback: (Any?, Any?) -> Any?,
) : LinearLayout(context) {

    private val binding = LayoutHomeCardBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = AllScanAdapter()

    init {
        orientation = VERTICAL
        binding.title.text = title
        // A plain list: no pager and no page dots
        binding.viewPager.visibility = View.GONE
        (binding.index01.parent as View).visibility = View.GONE
        // The list goes into rootView beside the hidden pager, so this card's height follows its
        // items rather than a pager height.
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        adapter.itemClickCallback = object : ItemClickCallback {
            override fun onItemClick(adapter: BaseAdapter, view: View, position: Int) {
                // The callback gets the adapter and the position; the clicked view is dropped.
                callback(adapter, position)
            }
        }
        binding.rootView.addView(list)
        // The more button opens the site directory under this card's title.
        ViewUtils.setOnClick(DispatchClickListener(context, 0, title, this), binding.more)
    }

    fun setData(links: List<*>?) = adapter.submitList(links)
}
