package app.browse

import androidx.viewpager2.widget.ViewPager2
import com.qualenor.browser.ui.history.HistoryActivity

/** A swipe to another page selects its tab (and its edit-mode toolbar) in HistoryActivity. */
class PageChangeCallback(val activity: HistoryActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Also called when the page is set in code, not only on a swipe.
        activity.updateTabs(position)
    }
}
