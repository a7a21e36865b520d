/*
 * Builds a search screen with three vertical lists, each backed by its own lazily created adapter,
 * plus a search field and a close button. Two view models feed it. The base class's
 * RecommendSearchViewModel has its pageCount and searchResults observed. A WebScanSearchViewModel
 * from viewModelDelegate has its recommendsLive observed. In init, the position of the
 * recommendation named searchKeyword is written into pageCount before the lists are wired.
 */
package com.qualenor.browser.ui.webscan

import app.home.web.RecommendTabDelegate
import app.home.web.RecommendWebDelegate
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.ScanWebBinding
import app.ui.bridge.FunctionObserver
import com.gyf.immersionbar.ImmersionBar
import com.qualenor.browser.base.activity.BaseMVVMActivity
import com.qualenor.browser.ui.BrowserWebViewHelper
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewModelFactoryProvider
import com.qualenor.browser.utils.ViewModelStoreProvider
import com.qualenor.browser.utils.ViewUtils
import com.qualenor.browser.base.bean.RecommendBean
import com.qualenor.browser.vm.RecommendSearchViewModel
import com.qualenor.browser.vm.WebScanSearchViewModel
import app.core.ValueSupplier
import app.browser.handlers.SearchTextWatcher
import app.listener2.ListenerDispatcher as ItemClickListener
import app.callback.ActionCallback as ListObserverAction
import web.recommend.WebScanItemClickCallback as ItemClickCallback
import web.recommend.SearchResultCallback
import web.recommend.WebScanSearchClickListener
import app.viewmodel.LoadState

class WebScanActivity : BaseMVVMActivity<ScanWebBinding, RecommendSearchViewModel>() {

    init {
        BrowserHelper.lazyValue
    }

    companion object {
        var sharedHelper: BrowserWebViewHelper? = null
        /**
         * Class-wide, so whatever value was stored last before init runs decides which
         * recommendation index is preselected.
         */
        var searchKeyword = ""
    }

    private val viewModelDelegate = ViewModelLazy(
        WebScanSearchViewModel::class,
        ViewModelStoreProvider.instance,
        ViewModelFactoryProvider(this)
    )
    /**
     * Each delegate builds its adapter on first read; the private getters below cast the result to
     * RecommendWebDelegate or RecommendTabDelegate on every read.
     */
    val firstListAdapterDelegate = lazy(ValueSupplier(25))
    val secondListAdapterDelegate = lazy(ValueSupplier(26))
    val thirdListAdapterDelegate = lazy(ValueSupplier(27))
    override fun initViews() {
        // viewModel comes from the base class through a safe call, so when it is null this and the
        // searchResults observation are skipped.
        viewModel?.pageCount?.observe(this, FunctionObserver(5, SearchResultCallback(this, 1)))
        val listViewModel = recommendViewModel
        listViewModel.recommendsLive.observe(this, FunctionObserver(5, ListObserverAction(19, listViewModel, this)))
        viewModel?.searchResults?.observe(this, FunctionObserver(5, SearchResultCallback(this, 0)))
    }
    override fun handleEvent(state: LoadState) {
    }

    override fun createBinding(): ScanWebBinding = ScanWebBinding.inflate(layoutInflater)

    override fun init() {
        ImmersionBar.with(this).init()
        var index = 0
        // Scans recommendations by position: with names [A, B, A] and keyword A, pageCount is set
        // to 0 then 2, so the last match wins. No match leaves pageCount unchanged, and a null
        // list skips the loop.
        recommendViewModel.recommendsLive.value?.forEach { item ->
            if (item.name ==searchKeyword) {
                viewModel?.pageCount?.value = index
            }
            index++
        }
        with(binding) {
            ViewUtils.setClickListener(goBack) {
                finish()
            }
            with(webList) {
                itemAnimator = null
                layoutManager = LinearLayoutManager(this@WebScanActivity)
                adapter = firstListAdapter
                firstListAdapter.itemClickCallback = ItemClickCallback(this@WebScanActivity, 0)
            }
            with(searchItemList) {
                itemAnimator = null
                layoutManager = LinearLayoutManager(this@WebScanActivity)
                adapter = secondListAdapter
                secondListAdapter.itemClickCallback = ItemClickCallback(this@WebScanActivity, 1)
            }
            with(tabList) {
                itemAnimator = null
                layoutManager = LinearLayoutManager(this@WebScanActivity)
                adapter = thirdListAdapter
                // Unlike the other two lists, the tab list's click listener is given the adapter
                // itself rather than a mode index.
                thirdListAdapter.itemClickCallback = ItemClickListener(22, this@WebScanActivity, thirdListAdapter)
            }
            // Inside with(binding), this is the binding, so the watcher receives both the activity
            // and its binding.
            webSearch.addTextChangedListener(SearchTextWatcher(3, this@WebScanActivity, this))
            // this@with is the binding, so the close listener is given the binding, not the
            // activity.
            searchClose.setOnClickListener(WebScanSearchClickListener(this@with, 0))
        }
    }

    override fun getViewModelClass() = RecommendSearchViewModel::class.java

    private val firstListAdapter: RecommendWebDelegate
        get() = firstListAdapterDelegate.value as RecommendWebDelegate
    private val secondListAdapter: RecommendWebDelegate
        get() = secondListAdapterDelegate.value as RecommendWebDelegate
    private val thirdListAdapter: RecommendTabDelegate
        get() = thirdListAdapterDelegate.value as RecommendTabDelegate
    val recommendViewModel: WebScanSearchViewModel by viewModelDelegate

    override fun onDestroy() {
        super.onDestroy()
        // Only recommendsLive is cleared explicitly; the pageCount and searchResults observers are
        // dropped by LiveData when this lifecycle owner is destroyed.
        recommendViewModel.recommendsLive.removeObservers(this)
    }
}
