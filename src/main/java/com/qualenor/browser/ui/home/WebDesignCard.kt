package com.qualenor.browser.ui.home

import android.content.Context
import app.adapter.BaseAdapter
import app.home.web.RecommendDesignDelegate
import com.qualenor.browser.ui.BrowserWebViewHelper

/** Home card of show_style 3: site designs, 8 a page (two rows of four). */
class WebDesignCard(
    context: Context,
    linksSize: Int,
    title: String,
    mainViewModel: BrowserWebViewHelper,
    callback: (Any?, Any?) -> Any?,
) : BaseCard(context, linksSize, title, mainViewModel, callback, 19) {
    override val spanCount get() = 4
    override val itemHeight get() = 300
    override fun createItemAdapter(): BaseAdapter = RecommendDesignDelegate()
}
