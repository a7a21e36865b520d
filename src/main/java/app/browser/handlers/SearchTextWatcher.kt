/*
 * Serves as the TextWatcher for several search inputs, with [type] choosing how [first] and
 * [second] are cast and what a change does. On the home and web view screens (types 1 and 2),
 * typing is handled in onTextChanged. Input that passes the shortcut-code check requests
 * recommendation types. Other text containing neither "http" nor the bundled home page path asks
 * for keyword suggestions. For the download list (0) and the recommendation screens (3 and above),
 * the work happens in afterTextChanged and filters by the field's whole text. beforeTextChanged
 * does nothing for any type.
 */
package app.browser.handlers

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.DownloadBinding
import app.binding.FragmentHomeBinding
import app.binding.FragmentWebviewBinding
import app.binding.ScanWebBinding
import app.core.AppState
import app.home.ui.SearchSuggestCallback
import app.home.ui.WebHomeFragment
import app.popup.BindingAction
import com.qualenor.browser.R
import com.qualenor.browser.ui.WebViewFragment
import com.qualenor.browser.ui.LogItemClickListener
import com.qualenor.browser.ui.webscan.WebScanActivity
import com.qualenor.browser.utils.ViewUtils
import com.qualenor.browser.vm.SplashViewModel
import web.recommend.RecommendFragment

// Text watcher shared by several search inputs; [type] picks the screen.
class SearchTextWatcher(
    val type: Int,
    val first: Any,
    val second:Any
) : TextWatcher {
    override fun beforeTextChanged(seq: CharSequence?, start: Int, count: Int, after: Int) {
        when(type){
            else->{}
        }
    }

    override fun onTextChanged(seq: CharSequence?, start: Int, before: Int, count: Int) {
        when(type){
            0->{

            }
            1->{
                // A new SplashViewModel is created on every change to send the request, while the
                // shortcut check itself is a companion call.
                val isUrl = SplashViewModel()
                val isValid = SplashViewModel.isShortcutCode(seq)
                val f = first as WebHomeFragment
                if (isValid) {
                    isUrl.requestRecommendTypes(seq.toString(),SearchSuggestCallback(f,3))
                } else {
                    // These substring checks keep URLs and the bundled home page address out of
                    // keyword suggestions.
                    if (seq != null&&!seq.contains("http")&&!seq.contains("file:///android_asset/home.html")) {
                        val items = f.recommendViewModel.recommendWords.value
                        if (items != null) {
                            val exactMatches = items.filter { it.name == seq.toString() }

                            // Suggestions are requested only when no recommended word's name
                            // equals the typed text exactly. While the recommendation list is
                            // still null, nothing is requested.
                            if (exactMatches.size == 0) {
                                // 关键词搜索推荐
                                val b = second as FragmentHomeBinding
                                f.mainViewModel.showSuggestions(f.requireActivity(), seq.toString(),
                                    BindingAction(b,2,f,seq))
                            }
                        }
                    }
                }
            }

            2 -> {
                val f = first  as WebViewFragment
                val b = second as FragmentWebviewBinding
                // The close button and tint depend on both the text and the search mode. For
                // example, "abc" in "EditInput" shows the close button with browser_t1. The same
                // text in any other mode, or an empty field, hides it and uses browser_t4.
                if (seq != null && seq.length > 0) {
                    val mode = (f.searchViewModel?.searchMode?.value)?.pageState
                    if (mode == "EditInput") {
                        b.topClose.visibility = View.VISIBLE
                        ViewUtils.setTint(b.topSearch, R.color.browser_t1)
                    } else {
                        b.topClose.visibility = View.GONE
                        ViewUtils.setTint(b.topSearch, R.color.browser_t4)
                    }

                } else {
                    b.topClose.visibility = View.GONE
                    ViewUtils.setTint(b.topSearch, R.color.browser_t4)
                }

                val isUrl = SplashViewModel()
                val isValid = SplashViewModel.isShortcutCode(seq)
                if (isValid) {
                    // Results go to LogItemClickListener with code 6, where the home screen uses
                    // SearchSuggestCallback with code 3.
                    isUrl.requestRecommendTypes(seq.toString(),LogItemClickListener(f,6))
                } else {
                    if (seq != null&&!seq.contains("http")&&!seq.contains("file:///android_asset/home.html")) {
                        // When webViewHelper is null, no suggestions are requested.
                        f.webViewHelper?.showSuggestions(f.requireActivity(), seq.toString(),BindingAction(b,4,f,seq))
                    }
                }

            }
            else->{
            }
        }

    }

    override fun afterTextChanged(s: Editable?) {
        when(type){
            0->{
                val b = first as DownloadBinding
                // Filtering is a case-sensitive substring match on file names. For example, "rep"
                // keeps "report.pdf" but not "Report.pdf"; entries with a null name are dropped.
                if(b.webSearch.text.toString().length>0){
                    val f = second as DownloadFragment
                    val arr = AppState.downloadList.filter {
                        it.fileName?.contains(b.webSearch.text.toString()) == true
                    }
                    if(arr.size>0){
                        // Matches are copied into a new ArrayList before markDateHeaders, whereas
                        // the empty-query branch passes AppState.downloadList itself.
                        val newList = DownloadFragment.markDateHeaders(ArrayList(arr))
                        f.getAdapter().submitList(newList)
                    }else{
                        // An empty list is submitted when nothing matches, so earlier results do
                        // not stay on screen.
                        f.getAdapter().submitList(mutableListOf<Any?>())
                    }
                }else{
                    val f = second as DownloadFragment
                   val list = DownloadFragment.markDateHeaders(AppState.downloadList)
                    f.getAdapter().submitList(list)
                }
            }
            // These types do their work in onTextChanged, so nothing runs after the change.
            1, 2->{
            }

            3->{
                val activity = first as WebScanActivity
                val b= second as ScanWebBinding
                // Skipped when the activity's viewModel is null; otherwise the field text filters
                // the activity's current link list.
                activity.viewModel?.filterRecommends(
                    b.webSearch.text.toString(),
                    activity.recommendViewModel.linkList
                )
            }
            else->{
                (first  as RecommendFragment).viewModel?.filterRecommends(
                    (second as ScanWebBinding).webSearch.text.toString(),
                    (first as RecommendFragment).webRecommdViewModel.linkList
                )
            }
        }
    }
}
