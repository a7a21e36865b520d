package com.qualenor.browser.ui

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutManager
import android.net.Uri
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.binding.FragmentWebviewBinding
import app.browser.handlers.SearchTextWatcher as AddressTextWatcher
import app.core.AppState
import app.core.BaseBindingFragment
import app.home.web.SearchSuggestDelegate
import app.model.FragmentMode
import app.model.WebBean
import app.model.WebTabBean
import app.viewmodel.LoadState
import com.lxj.xpopup.core.BasePopupView
import com.qualenor.browser.dialog.BrowerMarkDialog
import com.qualenor.browser.report.ReportPlatform
import com.qualenor.browser.ui.settings.CommonSettingsActivity
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.vm.RecommendViewModel
import com.qualenor.browser.vm.WebScanSearchViewModel
import com.qualenor.browser.web.BaseWebView
import holder.BrowserFragmentHolder
import kotlin.jvm.internal.Ref
import popup.PopupConfig

/**
 * Shows one tab's page: the address bar on top, the WebView in webContent, the tool bar below.
 * The page is a BaseWebView from WebViewProvider, driven by the app's own clients: TabWebViewClient
 * (tab title and URL, request log, ad-block) and TabChromeClient (progress, history, icon).
 */
class WebViewFragment(
    val activityViewModel: TabViewModel,
    val tabViewModel: TabViewModel,
    val alvoTroViewModel: RecommendViewModel,
    val fragmentTab: WebTabBean?,
    val webRecommendViewModel: WebScanSearchViewModel,
    val report: ReportPlatform?,
) : BaseBindingFragment<FragmentWebviewBinding, SearchViewModel>() {

    val helper: TabViewModel get() = tabViewModel
    val webViewHelper: TabViewModel get() = tabViewModel
    val searchViewModel: SearchViewModel get() = viewModel!!
    val recommendViewModel: RecommendViewModel get() = alvoTroViewModel
    private var page: BaseWebView? = null

    /** The page's WebView (Java callers read it through getWebView()). */
    @get:JvmName("webViewProperty")
    val webView: BaseWebView get() = page!!

    /** The tab this page belongs to; its title, URL and icon are saved as the page changes. */
    val webTab: WebTabBean? get() = fragmentTab
    val tabBean: WebTabBean? get() = fragmentTab
    fun getCurrentTab(): WebTabBean? = fragmentTab

    /** The last finished page and the one before it (TabWebViewClient.onPageFinished). */
    var currentUrl: String = ""
    var previousUrl: String = ""
    var pageLoaded = false
    var pendingNavigation: String? = null

    /** Pages already written to history by TabChromeClient during this page's life. */
    val visitedUrls = HashSet<String>()

    /** A saved site waiting for the page's icon (TabChromeClient.onReceivedIcon stores it). */
    var pendingWeb: WebBean? = null

    /** The address bar's search suggestions (topSearchList); a picked row opens its text. */
    val suggestAdapter = SearchSuggestDelegate().apply { clickListener = { word -> loadUrl(word as String?) } }

    private val receiver = WebViewFragmentReceiver(this)

    override fun createBinding() = FragmentWebviewBinding.inflate(layoutInflater)

    override fun getViewModelClass() = SearchViewModel::class.java

    override fun render(state: LoadState) {
    }

    override fun initView() {
        val web = WebViewProvider(this, 0).invoke() as BaseWebView
        web.setCustomWebViewClient(TabWebViewClient(this))
        web.setCustomWebChromeClient(TabChromeClient(this))
        web.setLifecycleOwner(viewLifecycleOwner)
        web.setFindListener(WebFindListener(this))
        web.setDownloadListener(WebDownloadListener(this))
        web.settings.javaScriptEnabled = true
        // The browser identity kept by the settings (BrowerMarkDialog); later picks come by BROWER_MARK.
        web.settings.userAgentString = BrowerMarkDialog.storedUserAgent()
        page = web
        val binding = binding!!
        binding.webContent.addView(web)
        binding.webContent.setOnGestureListener(BrowserFragmentHolder(this))
        binding.topSearchList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        binding.topSearchList.adapter = suggestAdapter

        // The bars: back, home, tab grid, reload, find previous/next and the page menu.
        binding.goBack.setOnClickListener(BrowserClickListener(this, 0))
        binding.topSearchText.setOnClickListener(BrowserClickListener(this, 2))
        binding.topSearchIcon.setOnClickListener(BrowserClickListener(this, 2))
        binding.backHome.setOnClickListener(BrowserClickListener(this, 3))
        binding.reload.setOnClickListener(BrowserClickListener(this, 4))
        binding.pageCountLy.setOnClickListener(BrowserClickListener(this, 5))
        binding.searchUp.setOnClickListener(BrowserClickListener(this, 6))
        binding.searchDown.setOnClickListener(BrowserClickListener(this, 7))
        binding.menuBtn.setOnClickListener(BrowserClickListener(this, 8))
        binding.addBookMark.setOnClickListener { lifecycleScope.launch { BookmarkClickAction(this@WebViewFragment)() } }
        // The address bar: search, clear, and close of find-in-page.
        binding.topSearch.setOnClickListener(SearchBarClickListener(binding, this, 0))
        binding.root.findViewById<View>(com.qualenor.browser.R.id.saftyIcon).setOnClickListener(SearchBarClickListener(binding, this, 1))
        binding.topClose.setOnClickListener(SearchBarClickListener(binding, this, 2))
        binding.closeSearch.setOnClickListener(SearchBarClickListener(binding, this, 3))
        binding.topSearchEdit.setOnEditorActionListener { _, _, _ -> binding.topSearch.performClick() }
        binding.topSearchEdit.addTextChangedListener(AddressTextWatcher(2, this, binding))
        binding.findWebEdit.addTextChangedListener(SearchTextWatcher(this))
        // Once attached, the listener is on the window's observer; it goes with the view (a closed tab).
        val keyboardListener = KeyboardShiftListener(this, Ref.BooleanRef(), Ref.IntRef())
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
            }
        })
        // Once laid out, a tab's page hides the switch cover and scrolls the tab list to its tab.
        if (activity is MainActivity) binding.root.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutTabScroller(this))
        searchViewModel.searchMode.observe(viewLifecycleOwner, LogItemClickListener(this, 1))

        // The user agent the settings chose (BrowerMarkDialog) is broadcast as BROWER_MARK.
        requireContext().registerReceiver(receiver, IntentFilter("BROWER_MARK"), android.content.Context.RECEIVER_NOT_EXPORTED)
        setPrivacyMode(fragmentTab?.isPrivacyMode == true)
        loadUrl(arguments?.getString("url") ?: fragmentTab?.url)
    }

    override fun onDestroy() {
        try {
            requireContext().unregisterReceiver(receiver)
        } catch (ignored: IllegalArgumentException) {
        }
        super.onDestroy()
    }

    fun webView(): WebView = webView

    fun currentWebView(): WebView = webView

    fun getWebView(): WebView = webView

    val barTop: View? get() = binding?.topMenuLy
    val barBottom: View? get() = binding?.bottomLy

    /** Shows or hides the page's top and bottom bars. */
    fun updateBars(top: View?, bottom: View?, show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        top?.visibility = visibility
        bottom?.visibility = visibility
    }

    fun toggleTopBar() {
        val top = barTop ?: return
        updateBars(top, null, top.visibility != View.VISIBLE)
    }

    fun exitFullScreen() {
        updateBars(barTop, barBottom, true)
    }

    /** Fullscreen (page menu): the bars go while it is on. */
    fun applyFullMode(full: Boolean) {
        AppState.isFullScreen = full
        updateBars(barTop, barBottom, !full)
    }

    /** Full page (page menu): the bottom title bar shows the page's title while the bars slide away. */
    fun prepareFullPage() {
        binding?.bottomText?.text = page?.title ?: currentUrl
        binding?.bottomTitleLy?.visibility = View.VISIBLE
    }

    /** Loads a typed address, or searches a typed word with the chosen engine (BrowserHelper.resolveInput). */
    fun loadUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        page?.loadUrl(BrowserHelper.resolveInput(url))
    }

    fun openKeywordSearchOrUrl(keyword: String) = loadUrl(keyword)

    /** The address bar's search: hides the keyboard and the edit box, then loads the input. */
    fun search(value: String, edit: EditText) {
        BrowserHelper.hideKeyboard(edit)
        logEvent("EditNoInput")
        loadUrl(value)
    }

    /** In privacy mode the page keeps nothing in the WebView's cache. */
    fun setPrivacyMode(enabled: Boolean) {
        page?.settings?.cacheMode = if (enabled) WebSettings.LOAD_NO_CACHE else WebSettings.LOAD_DEFAULT
    }

    /** Goes back in the page history; false when there is none. */
    fun goBack(): Boolean {
        val web = page ?: return false
        if (!web.canGoBack()) return false
        web.goBack()
        return true
    }

    /** Goes forward in the page history; false when there is none. */
    fun goForward(): Boolean {
        val web = page ?: return false
        if (!web.canGoForward()) return false
        web.goForward()
        return true
    }

    /** Shows the tab's home page in place of this page. */
    fun returnToHome() {
        (activity as? MainActivity)?.backToHome()
    }

    fun showHomeSite() = returnToHome()

    /** The page menu's user settings: the common settings page (user agent, ...). */
    fun showUserSetting() {
        startActivity(Intent(requireContext(), CommonSettingsActivity::class.java))
    }

    /**
     * The page menu's computer-mode item (m_Pop_Default_Browser, which BottomMenuAdapter draws as
     * computer/phone mode) passes reload: the page asks for desktop sites with the Windows user agent
     * of BrowerMarkDialog, or goes back to the WebView's own, and reloads. The tab button
     * (BrowserClickListener 5) passes no reload: tabBg keeps the state and the tab grid opens.
     */
    fun updateBrowserMode(enabled: Boolean, reload: Boolean) {
        if (!reload) {
            viewModel?.tabBg?.value = enabled
            (activity as? MainActivity)?.showTabs()
            return
        }
        val web = page ?: return
        web.settings.userAgentString = if (enabled) BrowerMarkDialog.USER_AGENTS[3] else BrowerMarkDialog.storedUserAgent()
        web.reload()
    }

    /**
     * Add to home screen (the tools popup's item): where the launcher takes pinned shortcuts, the
     * popup with the page's title and address (its OK pins one through the ShortcutManager in the
     * ref); else the popup that opens the app's settings to allow them.
     */
    fun addToDesk() {
        val manager = Ref.ObjectRef<ShortcutManager>()
        manager.element = requireContext().getSystemService(ShortcutManager::class.java)
        val popup: BasePopupView = if (manager.element?.isRequestPinShortcutSupported == true) {
            AddToDeskPopupView(this, manager, requireContext())
        } else {
            ShortcutPermissionPopupView(this, requireContext())
        }
        popup.popupInfo = PopupConfig()
        popup.show()
    }

    /** A tap on the address bar: it turns into the edit box. */
    fun onLayoutClick() = openEditInput("EditInput")

    /** Turns the address bar into the edit box holding the page's URL. */
    fun openEditInput(pageState: String) {
        binding?.topSearchEdit?.setText(page?.url ?: "")
        track(pageState)
    }

    /** Publishes the address bar's state (EditNoInput, EditInput, ...); LogItemClickListener(1) shows it. */
    fun track(pageState: String) {
        viewModel?.searchMode?.value = FragmentMode("SearchMode", pageState)
    }

    fun logEvent(pageState: String) = track(pageState)

    /** Appends a host suggestion to the typed text, selecting the appended part. */
    fun applySuggestion(suggestion: String, edit: EditText?) {
        edit ?: return
        val start = edit.text.length
        edit.append(suggestion)
        edit.setSelection(start, edit.text.length)
    }

    /** Loads what the address bar holds. */
    fun handleSearch(value: String?, edit: EditText) {
        loadUrl(value ?: edit.text.toString())
    }

    fun refreshState() {
        page?.reload()
    }

    fun refreshPage() = refreshState()

    /** Clears find-in-page's highlights and its match count. */
    fun clearFindHighlights() {
        page?.clearMatches()
        binding?.webSearchCount?.text = ""
    }

    /** A new page starts: the address bar shows its URL until the title arrives. */
    fun onPageChanged() {
        binding?.topSearchText?.text = page?.url ?: ""
    }

    /**
     * The finished page (current) shows its title, or else its URL, in the address bar; its URL is
     * what the safety menu (QR code, cookies) works on.
     */
    fun updateHistory(url: String?, previous: String?, current: Boolean) {
        if (url.isNullOrEmpty() || !current) return
        viewModel?.searchQuery = url
        // The bookmark button shows whether this page is bookmarked.
        checkResult()
        binding?.topSearchText?.text = page?.title?.takeIf { it.isNotEmpty() } ?: url
    }

    /** The rocketsandbox://native? scheme of a page link opens the app that handles it. */
    fun handleNativeUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ignored: android.content.ActivityNotFoundException) {
        }
    }

    fun saveTab(tab: WebTabBean) = tabViewModel.updateTab(tab)

    fun updateTab(tab: WebTabBean) = tabViewModel.updateTab(tab)

    /** The page translation itself is not in the first commit; callers check visibility first. */
    fun translate() {
    }

    fun translatePage() = translate()
}
