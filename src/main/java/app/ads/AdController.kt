package app.ads

import androidx.lifecycle.Observer
import android.content.Intent
import app.core.AppState
import com.bumptech.glide.c
import com.qualenor.browser.ui.MainActivity

/**
 * One picked ad: adType 0 is a banner, 1 a dialog ad and any other value a splash ad. The
 * observer lists hear of its loaded image (load), its display (show), a failed load (close) and
 * a click.
 */
class AdController(@JvmField val adType: Int) {
    var adInfo: AdInfoHolder? = null

    @JvmField val loadObservers = ArrayList<Any?>()
    @JvmField val showObservers = ArrayList<Any?>()
    @JvmField val closeObservers = ArrayList<Any?>()
    @JvmField val clickObservers = ArrayList<Any?>()

    fun onLoadSuccess(info: AdInfoHolder?) = notify(loadObservers, info)

    fun onLoadFail(info: AdInfoHolder?) = notify(closeObservers, info)

    fun show() {
        c.reportAdShown(adInfo)
        notify(showObservers, adInfo)
    }

    fun handleClick() {
        c.reportAdClick(adInfo)
        notify(clickObservers, adInfo)
        // The ad's link opens in a new tab of the browser.
        val url = adInfo?.info?.jumpUrl
        // The safe calls yield null when adInfo or info is missing, so that case is skipped here
        // like an empty link.
        if (!url.isNullOrEmpty()) {
            val app = AppState.getApp()
            // NEW_TASK is needed because the start comes from the application context, not from an
            // activity.
            app.startActivity(Intent(app, MainActivity::class.java).putExtra("url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun destroy() {
        loadObservers.clear()
        showObservers.clear()
        closeObservers.clear()
        clickObservers.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun notify(observers: ArrayList<Any?>, info: AdInfoHolder?) {
        // Observers are walked over a copy, so one that adds or removes observers, or calls
        // destroy, inside onChanged cannot break the loop.
        for (observer in ArrayList(observers)) {
            (observer as Observer<Any?>).onChanged(info)
        }
    }
}
