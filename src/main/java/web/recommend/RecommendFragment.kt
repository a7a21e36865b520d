/*
 * Shows recommended sites in three RecyclerViews: category tabs, the links of the selected
 * category, and search results. The adapters are created on first use and shared with
 * RecommendChangeCallback, which reaches them through getAdapter and linkAdapterLazy. initView
 * attaches layout managers, adapters and click handlers, and sends clicked domains to
 * mainViewModel.tabsLiveData. afterViewCreated subscribes to the category index, the
 * recommendation list and the search results.
 */
package web.recommend

import androidx.recyclerview.widget.LinearLayoutManager

import app.callback.ActionCallback
import app.ui.bridge.FunctionObserver
import com.qualenor.browser.ui.BrowserWebViewHelper
import com.qualenor.browser.vm.RecommendSearchViewModel
import com.qualenor.browser.vm.WebScanSearchViewModel
import app.core.BaseBindingFragment
import app.core.ValueSupplier
import app.binding.ScanWebBinding
import app.browser.handlers.SearchTextWatcher
import app.home.web.RecommendTabDelegate
import app.home.web.RecommendWebDelegate
import app.listener2.ListenerDispatcher
import app.viewmodel.LoadState

/**
 * Both view models are passed in from outside the fragment. webRecommdViewModel supplies the
 * category list, and mainViewModel receives the chosen domain through tabsLiveData.
 */
class RecommendFragment(
    val webRecommdViewModel: WebScanSearchViewModel,
    val mainViewModel: BrowserWebViewHelper
) : BaseBindingFragment<ScanWebBinding, RecommendSearchViewModel>() {

    // 1. Web 列表（webList）的适配器，负责展示网站列表项。
    // 懒加载，第一次用的时候才创建
    val adapterLazy: Lazy<Any?> =
        com.bumptech.glide.c.lazySynchronized(ValueSupplier(28))

    // 2. 搜索结果列表（searchItemList）的适配器。
    // 懒加载，第一次用的时候才创建
    val linkAdapterLazy: Lazy<Any?> =
        com.bumptech.glide.c.lazySynchronized(ValueSupplier(29))

    // 3. 分类 Tab 列表（tabList）的适配器，它的选中项与 Web 列表的内容联动。
    // 懒加载，第一次用的时候才创建
    val domainAdapterLazy: Lazy<Any?> =
        com.bumptech.glide.c.lazySynchronized(DomainAdapterSupplier(0))

    /**
     * Each observer uses the activity as its lifecycle owner, so it stays registered until the
     * activity is destroyed, not the fragment's view. pageCount gives the category index to
     * RecommendChangeCallback kind 0. searchResults gives the result list to kind 1.
     */
    override fun afterViewCreated() {

        // A. 观察 ViewModel 中的 pageCount 变化，切换 Web 列表展示的分类
        viewModel?.pageCount
            ?.observe(requireActivity(),
                FunctionObserver(6, RecommendChangeCallback(this, 0)))

        // B. 观察推荐 ViewModel (webRecommdViewModel) 中的网站推荐列表 (recommendList) 变化。
        webRecommdViewModel.recommendsLive.observe(requireActivity(),
            FunctionObserver(6, ActionCallback(20, webRecommdViewModel, this)))

        // C. 观察搜索结果 (searchResults) 的变化，用于更新搜索结果列表。
        viewModel?.searchResults
            ?.observe(requireActivity(),
                FunctionObserver(6, RecommendChangeCallback(this, 1)))

    }

    /**
     * LoadState changes cause no UI update in this fragment.
     */
    override fun render(
        state: LoadState
    ) {
    }

    /**
     * Nothing is wired when binding is null. Each list gets a vertical LinearLayoutManager and no
     * item animator, so a submitted list replaces rows without change animations.
     */
    override fun initView() {
        val viewBinding = binding ?: return
        viewBinding.goBack.visibility = android.view.View.GONE
        // Web 列表
        viewBinding.webList.itemAnimator = null
        viewBinding.webList.layoutManager = LinearLayoutManager(requireActivity())
        //////////适配器
        // 将创建的适配器设置给列表
        viewBinding.webList.adapter = getAdapter()
        // 列表项的点击事件处理
        getAdapter().itemClickCallback =
            DomainSelectCallback(this, 0)

        // 搜索结果
        viewBinding.searchItemList.itemAnimator = null
        // The search list uses DomainSelectCallback with kind 1, whose branch posts the clicked
        // item's domain just as the web list's kind 0 does.
        viewBinding.searchItemList.layoutManager = LinearLayoutManager(requireActivity())
        //////////第二个适配器
        // 将第二个适配器设置给第二个列表
        viewBinding.searchItemList.adapter = linkAdapterLazy.value as RecommendWebDelegate
        // 列表项的点击事件处理
        (linkAdapterLazy.value as RecommendWebDelegate).itemClickCallback =
            DomainSelectCallback(this, 1)

        // tabList
        viewBinding.tabList.itemAnimator = null
        // Tab clicks go to a ListenerDispatcher that holds both this fragment and the same tab
        // adapter instance the list displays.
        viewBinding.tabList.layoutManager = LinearLayoutManager(requireActivity())
        //////////第三个适配器
        // 将第三个适配器设置给 Tab 列表
        viewBinding.tabList.adapter = domainAdapterLazy.value as RecommendTabDelegate
        // 列表项的点击事件处理
        (domainAdapterLazy.value as RecommendTabDelegate).itemClickCallback =
            ListenerDispatcher(23, this,
            domainAdapterLazy.value as RecommendTabDelegate)

        // 输入框
        viewBinding.webSearch.addTextChangedListener(
            SearchTextWatcher(4, this, viewBinding))
        // 清理搜索结果按钮
        viewBinding.searchClose.setOnClickListener(
            WebScanSearchClickListener(viewBinding, 1))

    }

    /**
     * Inflated from the fragment's own layoutInflater with no parent, so the binding root is not
     * attached here.
     */
    override fun createBinding(): ScanWebBinding {
        return ScanWebBinding.inflate(layoutInflater)
    }

    /**
     * This class matches the type parameter; pageCount and searchResults, observed in
     * afterViewCreated, are read from a viewModel of this type.
     */
    override fun getViewModelClass(): Class<RecommendSearchViewModel> {
        return RecommendSearchViewModel::class.java
    }

    /**
     * The first call creates the web-list adapter. Later calls, including
     * RecommendChangeCallback's submissions, get the same instance, and the cast requires that
     * supplier to produce a RecommendWebDelegate.
     */
    fun getAdapter(): RecommendWebDelegate {
        return adapterLazy.value as RecommendWebDelegate
    }

}
