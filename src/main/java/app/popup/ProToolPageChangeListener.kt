package app.popup

import androidx.viewpager.widget.ViewPager
import app.binding.DialogProToolBinding
import com.qualenor.browser.R
import com.qualenor.browser.dialog.ProToolDialog

/**
 * Marks the indicator of the page shown: tab01 for the first page, tab02 for the second.
 */
class ProToolPageChangeListener(val binding: DialogProToolBinding, val dialog: ProToolDialog) :
    ViewPager.SimpleOnPageChangeListener() {
    /**
     * Both indicators are reset on every change, so the previous page's mark clears. A position
     * past 1 leaves neither marked.
     */
    override fun onPageSelected(position: Int) {
        binding.tab01.setImageResource(if (position == 0) R.drawable.ic_index_select else R.drawable.ic_index)
        binding.tab02.setImageResource(if (position == 1) R.drawable.ic_index_select else R.drawable.ic_index)
    }
}
