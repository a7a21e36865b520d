/*
 * Watches the home search box and acts on each text change. Shortcut codes request recommend
 * types, and the result is handed to AnchorClickHandler mode 5. Other text that contains neither
 * "http" nor the home page path starts a search, unless it matches a recommended word's name.
 */
package homeview.listeners

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import app.callback.ActionCallback
import com.qualenor.browser.ui.BrowserWebViewHelper
import com.qualenor.browser.ui.view.HomeBrowserView
import com.qualenor.browser.vm.SplashViewModel
import com.qualenor.browser.vm.WebScanSearchViewModel

class HomeSearchWatcher(val viewModel: WebScanSearchViewModel ,val dataSource: BrowserWebViewHelper,val owner: LifecycleOwner,val homeView:HomeBrowserView)
    : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A new SplashViewModel is created on each keystroke.
        val splashViewModel = SplashViewModel()
        if(SplashViewModel.isShortcutCode(s))
        {
            splashViewModel.requestRecommendTypes(s.toString(), AnchorClickHandler(homeView,5))
        } else if(s != null && !s.contains("http") && !s.contains("file:///android_asset/home.html")) {
            // While recommendWords has no value yet, no search is started.
            var list = viewModel.recommendWords.value
            if (list != null) {
                // Only search for words that are not already recommended
                val targetItems = list.filter { item -> item.name == s.toString() }
                if (targetItems.size == 0) {
                    dataSource.search(owner, s.toString(), ActionCallback(18, homeView, s))
                }
            }
        }

    }

    override fun afterTextChanged(s: Editable?) {}

}
