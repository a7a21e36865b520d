package com.qualenor.browser.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.adapter.BaseAdapter
import app.adapter.ItemClickCallback
import app.binding.LayoutHomeCardBinding
import app.listener.ClickDispatcher
import app.popup.ProToolCallbackFunction
import com.qualenor.browser.ui.BrowserWebViewHelper
import com.qualenor.browser.utils.ViewUtils

/**
 * A home page card: a titled pager of item grids (WebHomeFragment.bindCardItems splits the links
 * into at most three pages and sizes the pager). [titleSource] is the title, [titleName] and
 * [scanTarget] what the "more" button opens the site directory with (ClickDispatcher [moreKind]);
 * an item click goes to [onItemClick] as (page adapter, position).
 */
abstract class BaseCard(
    context: Context,
    val linksSize: Int,
    val titleSource: String,
    val mainViewModel: BrowserWebViewHelper,
    callback: (Any?, Any?) -> Any?,
    moreKind: Int,
) : LinearLayout(context) {

    val cardHeaderBinding = LayoutHomeCardBinding.inflate(LayoutInflater.from(context), this, true)

    val titleName: String get() = titleSource
    val scanTarget: BrowserWebViewHelper get() = mainViewModel

    /**
     * Defaults to the constructor's callback. It can be replaced, and if set to null item clicks
     * do nothing there.
     */
    var onItemClick: ((BaseAdapter, Int) -> Unit)? = { adapter, position -> callback(adapter, position) }

    /** Columns of one page. */
    abstract val spanCount: Int

    /** Height in dp of a full page. */
    abstract val itemHeight: Int

    /** The adapter of one page's grid. */
    abstract fun createItemAdapter(): BaseAdapter

    /**
     * Declared before init, so it already exists when init gives it to the pager.
     */
    private val cardListAdapter = CardPagerAdapter(this)

    init {
        orientation = VERTICAL
        cardHeaderBinding.viewPager.adapter = cardListAdapter
        // itemHeight is read during this constructor, before subclass fields are set. Subclasses
        // must return it from a getter, or a stored value would read 0 here.
        cardHeaderBinding.viewPager.layoutParams.height = com.qualenor.browser.utils.BrowserHelper.dpToPx(itemHeight)
        ViewUtils.setOnClick(ClickDispatcher(this, moreKind), cardHeaderBinding.more)
    }

    fun getCardListAdapter(): CardPagerAdapter = cardListAdapter

    /** A page's item click (ProToolCallbackFunction kind 1 hands it to [onItemClick]). */
    internal val itemClickCallback = object : ItemClickCallback {
        override fun onItemClick(adapter: BaseAdapter, view: View, position: Int) {
            ProToolCallbackFunction(this@BaseCard, 1).invoke(adapter, position)
        }
    }
}
