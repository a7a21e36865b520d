package com.qualenor.browser.ui.home

import android.content.Context
import app.adapter.BaseAdapter
import app.home.web.HostSearchAdapter
import com.qualenor.browser.ui.BrowserWebViewHelper

/** Home card of show_style 1: host search sites, 10 a page (two rows of five). */
class HostSearchCard(
    context: Context,
    linksSize: Int,
    title: String,
    mainViewModel: BrowserWebViewHelper,
    callback: (Any?, Any?) -> Any?,
) : BaseCard(context, linksSize, title, mainViewModel, callback, 17) {
    /**
     * Getters, not stored values, because BaseCard's init reads itemHeight before this class's
     * fields are set.
     */
    override val spanCount get() = 5
    override val itemHeight get() = 140
    override fun createItemAdapter(): BaseAdapter = HostSearchAdapter()
}
