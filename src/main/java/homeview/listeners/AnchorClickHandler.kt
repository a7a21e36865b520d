/*
 * Runs a HomeBrowserView action chosen by mode with a single argument, cast to the type that
 * action needs. An argument of the wrong type throws ClassCastException.
 */
package homeview.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import app.helper.DialogHelper
import com.github.tvbox.osc.ui.activity.MovieMainActivity
import com.qualenor.browser.ui.view.HomeBrowserView

class AnchorClickHandler(val view:HomeBrowserView, val mode: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (mode) {
            // Saves the chosen display mode to prefs and applies it. Mode 3 also opens
            // MovieMainActivity.
            0 -> {val type:Int = o as Int
                com.qualenor.browser.utils.AppSettingsStore.prefs().putInt("MODEL_DATA", type)
                com.qualenor.browser.utils.DisplayModeStore.applyMode(type)
                if (type == 3) {
                    view.context.startActivity(Intent().apply { setClass(view.context, MovieMainActivity::class.java) })
                }
            }
            1 -> HomeBrowserView.onScanClick(view, o as View)
            2 -> HomeBrowserView.selectMatchingSite(view, o as String)
            3 -> HomeBrowserView.onSearchIconClick(view, o as View)
            4 -> HomeBrowserView.onRecommendWordsChanged(view, o as List<*>)
            else -> {
                // Mode 5 comes from HomeSearchWatcher for shortcut codes. An empty string does
                // nothing.
                val url = o as String
                // Passes the channel on through the app's own deep link
                if (url.isNotEmpty()) DialogHelper.openUri(view.context, Uri.parse("rocketbrowser://aa?type=bindChannel&data=$url"))
            }
        }
    }
}
