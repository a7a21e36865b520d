/*
 * Runs a home-screen search panel that stays hidden until the display mode from DisplayModeStore
 * becomes 2, then offers a search box with suggestions, a site picker, a scanner button and a mode
 * popup. init() wires the parts that need no outside objects. bindViewModels must then be called
 * with the tab helper, the recommendation view model and a lifecycle owner. It connects the
 * observers and listeners that push chosen text into the helper's tabsLiveData. The helper is also
 * stored in webHelper so that the static handlers in the companion can open the same site picker
 * without those arguments.
 */
package com.qualenor.browser.ui.view

import app.home.web.SearchSuggestDelegate
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LayoutHomeBrowserViewBinding
import com.bumptech.glide.c
import com.bumptech.glide.ScanToolEntries
import com.qualenor.browser.R
import com.qualenor.browser.report.ReportPlatform
import com.qualenor.browser.ui.BrowserWebViewHelper
import com.qualenor.browser.utils.AppSettingsStore
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.DisplayModeStore
import com.qualenor.browser.utils.ViewUtils
import com.qualenor.browser.vm.WebScanSearchViewModel
import app.popup.PopupMenu
import popup.LengthDecoder
import homeview.listeners.HomeSearchWatcher as SearchTextWatcher
import app.core.AppState
import app.action.SwitchInvoker
import com.qualenor.browser.base.bean.RecommendWordBean

class HomeBrowserView : FrameLayout {

    /**
     * Lazy, but init() touches mBinding from every constructor, so the layout is inflated and
     * attached during construction.
     */
    private val bindingLazy = lazy { LayoutHomeBrowserViewBinding.inflate(LayoutInflater.from(context), this) }
    private val mBinding: LayoutHomeBrowserViewBinding
        get() = bindingLazy.value

    /**
     * Created on first use; init() attaches it to the suggestion list.
     */
    private val searchAdapterLazy = lazy { SearchSuggestDelegate() }
    private val searchAdapter: SearchSuggestDelegate
        get() = searchAdapterLazy.value

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // The lambda hides the panel; it becomes visible later through the mode observer in
        // bindViewModels or through onModeChanged.
        ViewUtils.applyTo(this) { view ->
            view.visibility = View.GONE
        }
        ViewUtils.setSingleClick(View.OnClickListener {
            val context = context
            // The scanner needs an Activity; with any other context the click does nothing.
            if (context is Activity) {
                ScanToolEntries.openScanner(context)
            }
        }, mBinding.scanIcon)

        mBinding.searchList.layoutManager = LinearLayoutManager(context)
        mBinding.searchList.adapter = searchAdapter
    }

    /**
     * Each call registers another set of observers and another text watcher, so repeated calls
     * stack them.
     */
    fun bindViewModels(
        mainViewModel: BrowserWebViewHelper,
        webRecommdViewModel: WebScanSearchViewModel,
        owner: LifecycleOwner,
        modeSwitch: () -> Unit
    ) {
        webHelper = mainViewModel
        // Runs for each mode the store delivers: visibility follows mode 2, then the mode icon is
        // updated, then the caller's modeSwitch runs, and a report is sent last.
        DisplayModeStore.bind(owner.lifecycle) { mode ->
            visibility = if (mode == 2) {
                VISIBLE
            } else {
                GONE
            }
            val savedSetting = AppSettingsStore.load()
            // The mode icon is hidden when the stored setting is empty or equals either of the two
            // listed values, and shown for anything else.
            mBinding.changeIcon.visibility = if (savedSetting == "emE1ancAAAAAAAAAAAAAAI4JAO2X" ||
                savedSetting == "ODg4ODgAAAAAAAAAAAAAACxK3uRo" || savedSetting.isEmpty()
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
            modeSwitch.invoke()
            val data = c.reportParams(ReportPlatform.MODESELECT)
            c.putViewMode(data)
            c.sendReport(data)
        }
        // A tapped suggestion clears the box and its hint, closes the keyboard and hands the word
        // to tabsLiveData even when it is null or empty; only non-empty words are reported.
        searchAdapter.clickListener = { w -> val word = w as String?
            if (!word.isNullOrEmpty()) {
                val data = c.reportParams(ReportPlatform.CLICK)
                data.put("word", word)
                c.putViewMode(data)
                data.put("click_type", "word")
                c.sendReport(data)
            }
            mBinding.searchEdit.setText("")
            mBinding.searchEdit.hint = ""
            BrowserHelper.hideKeyboard(mBinding.searchEdit)
            mainViewModel.tabsLiveData.value = word
        }
        webRecommdViewModel.recommendWords.observe(owner) { itlist ->
            if (itlist.isNotEmpty()) {
                // Only the first word becomes the hint, and an empty list keeps the old hint; the
                // hint matters because a search with an empty box submits it.
                mBinding.searchEdit.hint = itlist[0].name
            }
        }

        ViewUtils.setSingleClick(View.OnClickListener {
            BrowserHelper.hideKeyboard(mBinding.searchEdit)
            // Let the keyboard close before the site popup is shown
            mBinding.searchEdit.postDelayed({
                PopupMenu(context, mainViewModel, mBinding.webSelectIcon, -20, 40, null).show()
            }, 200)
        }, mBinding.webSelectIcon)
        ViewUtils.setSingleClick(View.OnClickListener {
            // Item 3 opens game mode and item 2 opens web mode; any other item does nothing.
            LengthDecoder(context, mBinding.changeIcon, -90, null) { item ->
                when (item) {
                    3 -> {
                        BrowserHelper.showGameMode(context) {}
                    }

                    2 -> {
                        BrowserHelper.showWebMode(context) {}
                    }
                }
            }.showPopup()
        }, mBinding.changeIcon)

        // Every url change re-picks the site icon shown on webSelectIcon.
        webRecommdViewModel.currentUrl.observe(owner) { url ->
            selectMatchingSite(url)
        }

        // Returns true for the search action or an Enter key down even when nothing is submitted,
        // which consumes the event; other actions return false.
        mBinding.searchEdit.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                val canonicalInput = mBinding.searchEdit.text?.toString() ?: ""
                val fallbackInput = mBinding.searchEdit.hint?.toString() ?: ""
                // Typed text wins over the hint: an empty box with hint X submits resolveInput of
                // X, and with both empty nothing is cleared or sent.
                if (canonicalInput.isNotEmpty() || fallbackInput.isNotEmpty()) {
                    mBinding.searchEdit.setText("")
                    mBinding.searchEdit.hint = ""
                    BrowserHelper.hideKeyboard(mBinding.searchEdit)
                    mainViewModel.tabsLiveData.value =
                        BrowserHelper.resolveInput(canonicalInput.ifEmpty { fallbackInput })
                }
                true
            } else {
                false
            }
        }
        mBinding.searchEdit.addTextChangedListener(
            SearchTextWatcher(webRecommdViewModel, mainViewModel, owner, this)
        )
    }

    // Shows the icon of the quick site whose host matches the current url
    private fun selectMatchingSite(currentUrl: String) {
        // Takes the first cached tab whose host matches, comparing a null webHostUrl as an empty
        // string; with no match the icon stays unchanged.
        val matchSite = AppState.tabCache.firstOrNull {
            AppState.isSameHost(currentUrl, it.webHostUrl ?: "")
        }
        matchSite?.let {
            c.loadWebIcon(it, mBinding.webSelectIcon)
        }
    }

    // The tab view model the site picker reads (bindWebHelper)
    private var webHelper: BrowserWebViewHelper? = null

    /** Static forms of the view's handlers, for the dispatch classes that call them. */
    companion object {
        @JvmStatic
        fun getBinding(view: HomeBrowserView): LayoutHomeBrowserViewBinding = view.mBinding

        @JvmStatic
        fun getAdapter(view: HomeBrowserView): SearchSuggestDelegate = view.searchAdapter

        @JvmStatic
        fun bindWebHelper(view: HomeBrowserView, helper: BrowserWebViewHelper) {
            view.webHelper = helper
        }

        /** Shown only in mode 2 (web mode); then the caller's mode switch runs. */
        @JvmStatic
        fun onModeChanged(view: HomeBrowserView, invoker: SwitchInvoker, mode: Int) {
            // Unlike the observer in bindViewModels, this updates only visibility, leaving the
            // mode icon and the report untouched.
            view.visibility = if (mode == 2) VISIBLE else GONE
            invoker.invoke()
        }

        @JvmStatic
        fun onScanClick(view: HomeBrowserView, clicked: View) {
            (view.context as? Activity)?.let { ScanToolEntries.openScanner(it) }
        }

        @JvmStatic
        fun selectMatchingSite(view: HomeBrowserView, url: String) = view.selectMatchingSite(url)

        /** The site picker, as the site icon's click shows it. */
        @JvmStatic
        fun onSearchIconClick(view: HomeBrowserView, clicked: View) {
            // Does nothing until bindViewModels or bindWebHelper has stored a helper.
            val helper = view.webHelper ?: return
            BrowserHelper.hideKeyboard(view.mBinding.searchEdit)
            view.mBinding.searchEdit.postDelayed({
                PopupMenu(view.context, helper, view.mBinding.webSelectIcon, -20, 40, null).show()
            }, 200)
        }

        /** The first recommended word becomes the search hint. */
        @JvmStatic
        fun onRecommendWordsChanged(view: HomeBrowserView, words: List<*>) {
            (words.firstOrNull() as? RecommendWordBean)?.let { view.mBinding.searchEdit.hint = it.name }
        }
    }
}
