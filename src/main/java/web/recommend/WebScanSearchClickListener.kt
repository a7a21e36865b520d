package web.recommend

import android.view.View
import app.binding.ScanWebBinding

/**
 * The clear button of the site directory's search box (kind 0 in WebScanActivity, 1 in
 * RecommendFragment): emptying the box lets its text watcher reset the search results.
 */
class WebScanSearchClickListener(val binding: ScanWebBinding, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An empty string, not null, so the text watcher sees an emptied box and resets the
        // results.
        binding.webSearch.setText("")
    }
}
