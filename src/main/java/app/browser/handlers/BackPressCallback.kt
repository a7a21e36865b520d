/*
 * Handles the system back action for the download screen, the download fragment and the history
 * screen, with [type] choosing what [owner] is cast to. It is constructed enabled, so it
 * intercepts back presses as soon as it is registered.
 */
package app.browser.handlers

import androidx.activity.OnBackPressedCallback
import app.browse.OnEditListener
import com.qualenor.browser.ui.download.DownLoadActivity
import com.qualenor.browser.ui.history.HistoryActivity

class BackPressCallback(
    val owner: Any,
    val type: Int
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (type) {
            0->{
                val a = owner as DownLoadActivity
                a.finish()
                // finish() does not destroy the activity at once, so resetting the selection
                // afterwards still reaches live state.
                a.resetSelection()
            }
            1->{
                val f = owner as DownloadFragment
                f.requireActivity().finish()
                f.resetSelection()
            }

            else->{
                val activity = owner as HistoryActivity
                val fragment =
                activity.fragmentList[activity.mBinding.viewPager.currentItem] as OnEditListener
            // On the history screen, a back press first leaves the current page's edit mode; only
            // when that page is not editing does back close the screen.
            if (fragment.isEditMode()) {
                (activity.fragmentList[activity.mBinding.viewPager.currentItem] as OnEditListener).setEditMode(
                    false
                )
                activity.showEditMode()
            } else {
                activity.finish()
            }
            }
        }

    }
}
