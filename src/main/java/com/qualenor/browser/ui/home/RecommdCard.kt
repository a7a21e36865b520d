package com.qualenor.browser.ui.home

import android.content.Context
import app.adapter.BaseAdapter
import app.home.web.RecommendAdapter
import com.qualenor.browser.ui.BrowserWebViewHelper

/** Home card of show_style 2: recommended sites, 10 a page (two rows of five). */
class RecommdCard(
    context: Context,
    linksSize: Int,
    title: String,
    mainViewModel: BrowserWebViewHelper,
    callback: (Any?, Any?) -> Any?,
) : BaseCard(context, linksSize, title, mainViewModel, callback, 18) {
    override val spanCount get() = 5
    /**
     * A getter, so BaseCard's init sizes the pager to 160 dp; a stored field would still read 0
     * then.
     */
    override val itemHeight get() = 160
    override fun createItemAdapter(): BaseAdapter = RecommendAdapter()
}
