/*
 * Runs the browser's home screen: a search box with a suggestion list and a dimmed popup
 * background, recommendation cards, a delayed banner animation and keyboard layout tracking.
 * initView starts the recommendation type request and wires click, focus, text and layout
 * listeners onto the binding. After that, afterViewCreated attaches LiveData observers and starts
 * a one-shot timer task. The static bindCardItems adds a card to the content column and splits its
 * items into at most three pages for the card's adapter. Most behaviour lives in small dispatcher
 * objects that receive this fragment or its binding, plus an integer that selects their action.
 */
package app.home.ui

import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.SwitchFunction1
import app.action.SwitchInvoker
import app.home.web.SearchSuggestDelegate as SearchListAdapter
import app.binding.FragmentHomeBinding
import app.browser.handlers.SearchTextWatcher
import app.callback.ActionCallback
import app.core.BaseBindingFragment
import app.core.ValueSupplier
import app.home.ui.PopupClickListener as DispatchFocusChangeListener
import app.home.ui.SearchSuggestCallback as HomeLiveDataHandler
import app.delay.DelayedRunnable
import app.listener.ClickDispatcher
import app.listener2.SwitchRunnable
import app.callback.ActionCallback as ProToolCallbackFunction
import app.tasks.DispatchTimerTask
import app.ui.bridge.DispatchLambda
import app.ui.bridge.FunctionObserver
import app.viewmodel.LoadState
import com.qualenor.browser.ui.BrowserWebViewHelper
import com.qualenor.browser.ui.home.BaseCard
import com.qualenor.browser.utils.ViewClickListener
import com.qualenor.browser.utils.dpToPx
import com.qualenor.browser.utils.setOnSingleClick
import com.qualenor.browser.utils.setOnViewClick
import com.qualenor.browser.utils.updateSource
import com.qualenor.browser.vm.FetchRecommendWordList
import com.qualenor.browser.vm.ErrorCallback
import com.qualenor.browser.vm.RecommendViewModel
import com.qualenor.browser.vm.WebScanSearchViewModel
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

class WebHomeFragment(
    val collectViewModel: RecommendViewModel,
    val recommendViewModel: WebScanSearchViewModel,
    val mainViewModel: BrowserWebViewHelper,
    val switchInvoker: SwitchInvoker?,
) : BaseBindingFragment<FragmentHomeBinding, WebHomeViewModel>() {

    /**
     * Built on the first read of value. initView reads it twice and casts both reads to the
     * suggestion adapter, so the list and the click listener must get the same instance.
     */
    val cardAdapterLazy = com.bumptech.glide.c.lazySynchronized(ValueSupplier(11))

    /** Back to the plain search box: suggestions and the dim background hidden (SearchSuggestCallback 0). */
    val showInitialSearch: () -> Any? = {
        binding?.run {
            searchList.visibility = android.view.View.GONE
            suggestLayout.visibility = android.view.View.GONE
            popupBg.visibility = android.view.View.GONE
        }
    }

    companion object {

        /**
         * Adds the card to the content layout with full width, wrapped height and a top margin of
         * width dp, even when pages is null. Only a non-null list fills the header and the pages.
         */
        @JvmStatic
        fun bindCardItems(
            fragment: WebHomeFragment,
            card: BaseCard,
            width: Int,
            count: Int,
            pages: List<Any?>?,
        ) {

            val layoutParams = LinearLayout.LayoutParams(-1, -2)
            layoutParams.setMargins(
                layoutParams.leftMargin,
                width.dpToPx(),
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            card.layoutParams = layoutParams
            fragment.binding?.content?.addView(card)
            // 数据
            pages?.let {
                val itemsPageList = mutableListOf<MutableList<Any?>>()
                var pageItems = mutableListOf<Any?>()
                // Splits the items into pages of count, capped at three. return@forEach skips
                // later items rather than stopping the loop. For count 4 and 14 items, the 13th
                // starts a fourth page that is never added, so the result is three pages of four
                // and items 13 and 14 are dropped. 11 items give pages of 4, 4 and 3.
                it.forEach { result ->
                    if (itemsPageList.size == 3) {//固定3页
                        return@forEach
                    }
                    if (pageItems.size == count) {
                        itemsPageList.add(pageItems)
                        pageItems = mutableListOf()
                    }
                    pageItems.add(result)
                }
                // Adds the last partial page unless three pages are already full; an empty list
                // yields no pages.
                if (itemsPageList.size < 3 && pageItems.size > 0) {
                    itemsPageList.add(pageItems)
                }

                // 标题
                card.cardHeaderBinding.title.updateSource(card.titleSource)
                val cl = card.cardHeaderBinding
                // All three page dots start hidden, so one page or none shows no dots.
                cl.index01.isVisible = false
                cl.index02.isVisible = false
                cl.index03.isVisible = false

                when (itemsPageList.size) {
                    2 -> {
                        cl.index01.isVisible = true
                        cl.index02.isVisible = true
                    }

                    3 -> {
                        cl.index01.isVisible = true
                        cl.index02.isVisible = true
                        cl.index03.isVisible = true
                    }
                }
                // With a single page, the pager shrinks to the rows actually used. For count 8,
                // spanCount 4 and itemHeight 100, five items fill two of two rows, giving
                // 100*2/2+12 = 112 dp. Three items fill one row, giving 62 dp.
                if (itemsPageList.size == 1) {//如果只有一页,需要处理高度问题
                    //总共有几行?
                    val totalRow = count / card.spanCount
                    val curPageItems = itemsPageList[0]
                    val curRow = ceil(curPageItems.size.toDouble() / card.spanCount).toInt()
                    Log.d(
                        "TAG",
                        "submit: +++++++++++++++++++ ${totalRow} , $curRow"
                    )
                    val viewPagerLayoutParams: ViewGroup.LayoutParams =
                        cl.viewPager.layoutParams
                    viewPagerLayoutParams.height =
                        (card.itemHeight * curRow / totalRow + 12).dpToPx()
                }
                val cardListAdapter = card.getCardListAdapter()
                cardListAdapter.pages = itemsPageList
                cardListAdapter.notifyDataSetChanged()
            }
        }

    }

    override fun getViewModelClass(): Class<WebHomeViewModel> {
        return WebHomeViewModel::class.java
    }

    override fun createBinding(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        //获取标签的数据
        val typeCallback = SwitchFunction1(1)
        // All four handlers are assigned before requestRecommendTypes, so they are set before the
        // request can call them. The data and result handlers share typeCallback.
        val requester = recommendViewModel.createNetScope()
        Log.d("TAG", "requestRecommendTypeList: +++++++++++++++++ 011")
        requester.onStart = ValueSupplier(12)
        requester.onComplete = ValueSupplier(12)
        requester.onResult = ErrorCallback(typeCallback, 4)
        requester.onData = ProToolCallbackFunction(17, recommendViewModel, typeCallback)
        requester.requestRecommendTypes((suspend { FetchRecommendWordList()() }) as Function1<*, *>)
        binding?.run {
            // home浏览器
            homeBrowser.bindViewModels(
                mainViewModel,
                recommendViewModel,
                viewLifecycleOwner,
                SwitchInvoker(this@WebHomeFragment, 10)::invoke
            )
            setOnSingleClick(ViewClickListener(DispatchLambda(this, 3), ivChange, 1), ivChange)

            // A mutable holder handed to the keyboard listener, so it can keep a value across
            // layout passes.
            val layoutHeight = Ref.IntRef()
            val decorView = requireActivity().window.decorView
            val keyboardListener = KeyboardLayoutListener(this, layoutHeight)
            decorView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
            // The decor view belongs to the activity and outlives this view, so the global layout
            // listener is removed when the view lifecycle is destroyed. Otherwise it would keep
            // firing after the view is gone.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    decorView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
                }
            })

            popupBg.setOnClickListener(ClickDispatcher(this, 16))

            //搜索
            searchEdit.onFocusChangeListener = SearchFocusChangeListener(this, 0)
            searchEdit.setOnEditorActionListener(SearchEditorActionListener(0, this, this@WebHomeFragment))
            searchEdit.addTextChangedListener(SearchTextWatcher(1, this@WebHomeFragment, this))

            searchList.layoutManager = LinearLayoutManager(context)
            searchList.adapter = cardAdapterLazy.value as SearchListAdapter
            (cardAdapterLazy.value as SearchListAdapter).clickListener =
                ProToolCallbackFunction(8, this, this@WebHomeFragment)
            setOnSingleClick(ClickDispatcher(this@WebHomeFragment, 15), scanBtn)
            setOnSingleClick(DispatchFocusChangeListener(this, this@WebHomeFragment, 0), collectLy)
            setOnSingleClick(DispatchFocusChangeListener(this, this@WebHomeFragment, 1), webSelect)
        }
        //动画
        binding?.run {
            // 延迟执行的任务要引用自身,所以先放进引用里
            val animatorRef = Ref.ObjectRef<SwitchRunnable>()
            animatorRef.element = SwitchRunnable(this, 9, this@WebHomeFragment, animatorRef)
            // The animation runnable first runs 300 ms after being posted on imgAd. The close
            // button receives the same reference, so both act on the one SwitchRunnable.
            imgAd.postDelayed(DelayedRunnable(animatorRef, 16), 300L)
            setOnViewClick(ivBannerAdClose) { ProToolCallbackFunction(9, this, animatorRef)(it) }
        }
    }

    override fun afterViewCreated() {
        // 浏览器可视状态改变
        mainViewModel.searchUrl.observe(
            viewLifecycleOwner,
            FunctionObserver(1, HomeLiveDataHandler(this, 0))
        )

        // 延迟100毫秒执行定时任务
        val timerCount = Ref.IntRef()
        // The counter starts at 30 and is shared with the task. java.util.Timer runs the task once
        // after 100 ms on its own background thread, not the main thread.
        timerCount.element = 30
        Timer().schedule(DispatchTimerTask(this, timerCount, 1), 100L)

        //刷新用户的数据
        collectViewModel.liveData.observe(
            this,
            FunctionObserver(1, HomeLiveDataHandler(this, 1))
        )

        // Unlike searchUrl, which is tied to the view lifecycle, this observer and the liveData
        // one above take the fragment as owner, so they stay attached when the view is recreated.
        recommendViewModel.recommendWords.observe(
            this,
            FunctionObserver(1, HomeLiveDataHandler(this, 2))
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both LiveData were observed with the fragment itself as owner, so they are detached here
        // as the fragment goes away.
        collectViewModel.liveData.removeObservers(this)
        recommendViewModel.recommendWords.removeObservers(this)
    }

    /**
     * Load states are ignored; the screen updates only through the observers and listeners set up
     * above.
     */
    override fun render(state: LoadState) {

    }

}
