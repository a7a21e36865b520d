/*
 * Callback given to the add-site dialog, where AlvoTroItemListener passes mode 1. When invoked, it
 * shows the collect-success text as a custom toast on the activity.
 */
package alvotro.callbacks

import com.qualenor.browser.R
import com.qualenor.browser.ui.alvotro.AlvoTroActivity
import com.qualenor.browser.utils.BrowserHelper

class CollectWebAction(val activity: AlvoTroActivity,val mode: Int) :
    () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> BrowserHelper.showCustomToast(
                activity, activity.getString(
                    R.string.collect_web_succes
                )
            )
            else -> BrowserHelper.showCustomToast(
                activity, activity.getString(
                    R.string.collect_web_succes
                )
            )
        }
    }
}
