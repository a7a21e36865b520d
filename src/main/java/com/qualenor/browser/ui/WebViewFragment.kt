package com.qualenor.browser.ui

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.binding.FragmentWebviewBinding
import app.core.BaseBindingFragment
import app.home.web.SearchSuggestDelegate
import app.model.FragmentMode
import app.model.WebTabBean
import app.viewmodel.LoadState
import com.qualenor.browser.report.ReportPlatform
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.vm.RecommendViewModel
import com.qualenor.browser.vm.WebScanSearchViewModel
import holder.BrowserFragmentHolder

/**
 * Shows one tab's page: the address bar on top, the WebView in webContent, the tool bar below.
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
    val searchViewModel: SearchViewModel? get() = viewModel
    private var webView: WebView? = null

    /** The address bar's search suggestions (topSearchList); a picked row opens its text. */
    val suggestAdapter = SearchSuggestDelegate().apply { clickListener = { word -> loadUrl(word as String?) } }

    override fun createBinding() = FragmentWebviewBinding.inflate(layoutInflater)

    override fun getViewModelClass() = SearchViewModel::class.java

    override fun render(state: LoadState) {
    }

    override fun initView() {
        val page = WebView(requireContext())
        page.settings.javaScriptEnabled = true
        binding?.webContent?.addView(page)
        binding?.webContent?.setOnGestureListener(BrowserFragmentHolder(this))
        webView = page
        page.setDownloadListener(WebDownloadListener(this))
        binding?.addBookMark?.setOnClickListener { lifecycleScope.launch { BookmarkClickAction(this@WebViewFragment)() } }
        binding?.topSearchList?.let { it.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context); it.adapter = suggestAdapter }
        loadUrl(arguments?.getString("url") ?: fragmentTab?.url)
    }

    fun webView(): WebView = webView!!

    fun currentWebView(): WebView? = webView

    fun getWebView(): WebView = webView()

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

    /** Loads a typed address, or searches a typed word with the chosen engine (BrowserHelper.resolveInput). */
    fun loadUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        webView?.loadUrl(BrowserHelper.resolveInput(url))
    }

    fun openKeywordSearchOrUrl(keyword: String) = loadUrl(keyword)

    /** In privacy mode the page keeps nothing in the WebView's cache. */
    fun setPrivacyMode(enabled: Boolean) {
        webView?.settings?.cacheMode = if (enabled) WebSettings.LOAD_NO_CACHE else WebSettings.LOAD_DEFAULT
    }

    /** Goes back in the page history; false when there is none. */
    fun goBack(): Boolean {
        val page = webView ?: return false
        if (!page.canGoBack()) return false
        page.goBack()
        return true
    }

    /** Shows the tab's home page in place of this page. */
    fun returnToHome() {
        (activity as? MainActivity)?.currentFragment?.apply { tabManager?.let { showFragment(it) } }
    }

    /** A tap on the address bar: it turns into the (empty) edit box. */
    fun onLayoutClick() {
        track("EditNoInput")
        binding?.topSearchEdit?.requestFocus()
    }

    /** Publishes the address bar's state (EditNoInput, EditInput, ...). */
    fun track(pageState: String) {
        viewModel?.searchMode?.value = FragmentMode("SearchMode", pageState)
    }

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
        webView?.reload()
    }

    /** The page translation itself is not in the first commit; callers check visibility first. */
    fun translate() {
    }
}
