/*
 * Serves ad controllers for a placement, with `data` used as a list of ready AdController objects.
 * loadAd hands out the first cached controller whose platform is "1", or asks the subclass's getAd
 * to fetch one. preLoad only fetches. The companion's call passes a controller to the caller,
 * builds a click-bound ImageView for it according to adType, then removes it from `data`, so each
 * cached controller is handed out once.
 */
package ads2

import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView

import com.qualenor.browser.App
import com.qualenor.browser.utils.ViewUtils

import app.ads.AdController
import app.ads.AdInfoHolder
import app.ads.BannerAdCallback
import app.ads.DialogAdCallback
import app.ads.SplashAdCallback
import app.core.AppState
import ads.ListConsumer
import ads.AdDataCallback
import ads.AdLoadCallback

/**
 * `data` is typed Any, but every method casts it to ArrayList, so it must be one, and loadAd also
 * requires every element to be a non-null AdController.
 */
abstract class TaskExecutor(@JvmField val data: Any, @JvmField val type: Int) {

    constructor(type: Int) : this(ArrayList<Any?>(), type)

    abstract fun getAd(adPlatform: String, callback: AdLoadCallback)

    /**
     * Fetching is delegated to getAd with an AdDataCallback built with mode 1. loadAd passes an
     * AdDataCallback with mode 0 as the callback here, so on a cache miss the two wrappers are
     * nested.
     */
    open fun initData(location: String, callback: (AdController?) -> Unit) {
        Log.d("AdLog", javaClass.simpleName + "-SimpleAdManager: initData " + location)
        getAd(location, AdDataCallback(callback, this, 1))
    }

    open fun loadAd(callback: (AdController?) -> Unit) {
        Log.d("AdLog", javaClass.simpleName + "-SimpleAdManager: loadAd 1")
        var found: AdController? = null
        for (item in data as ArrayList<*>) {
            if ((item as AdController).adInfo?.platform == "1") {
                found = item
                break
            }
        }
        // A miss sends the request to platform "1". A hit is served at once, and call then removes
        // that controller from `data`.
        if (found == null) {
            initData("1", AdDataCallback(callback, this, 0))
        } else {
            call(callback, this, found)
        }
    }

    open fun preLoad(adPlatform: String, callback: ((AdController?) -> Unit)?) {
        Log.d("AdLog", javaClass.simpleName + "-SimpleAdManager: preLoad " + adPlatform)
        // Only platform "1" is handled, and any other string is logged and ignored without
        // invoking the optional callback.
        when (adPlatform) {
            "1" -> {
                initData(adPlatform, ListConsumer(0, callback))
            }
        }
    }

    companion object {

        /**
         * After the callback and any view setup, the ad is removed from `data` even when it is
         * null, which removes the first null entry if there is one.
         */
        @JvmStatic
        fun call(callback: (AdController?) -> Unit, executor: TaskExecutor, ad: AdController?) {
            // The callback runs before the view is built, so it sees the controller before
            // info.adImage is set.
            callback.invoke(ad)
            if (ad != null) {
                // adType 0 builds a banner and 1 a dialog; every other value, negative included,
                // falls to splash. The branches differ only in log text and callback class, each
                // built with code 0 for clicks and code 1 for image loading.
                when (ad.adType) {
                    0 -> {
                        Log.d("AdLog", "BannerAd: loadAd")
                        val app: App = AppState.getApp()
                        val view = ImageView(app)
                        view.scaleType = ImageView.ScaleType.CENTER_CROP
                        val info: AdInfoHolder? = ad.adInfo
                        // A missing adInfo gives a 0×0 layout; otherwise width and height are
                        // copied as given.
                        view.layoutParams = ViewGroup.LayoutParams(info?.width ?: 0, info?.height ?: 0)
                        ViewUtils.bindClick(view, BannerAdCallback(ad, 0))
                        if (info != null) {
                            info.adImage = view
                        }
                        ViewUtils.loadImage(view, if (info != null) info.info.materialUrl else null, BannerAdCallback(ad, 1))
                    }
                    1 -> {
                        Log.d("AdLog", "DialogAd: loadAd")
                        val app: App = AppState.getApp()
                        val view = ImageView(app)
                        view.scaleType = ImageView.ScaleType.CENTER_CROP
                        val info: AdInfoHolder? = ad.adInfo
                        view.layoutParams = ViewGroup.LayoutParams(info?.width ?: 0, info?.height ?: 0)
                        ViewUtils.bindClick(view, DialogAdCallback(ad, 0))
                        if (info != null) {
                            info.adImage = view
                        }
                        ViewUtils.loadImage(view, if (info != null) info.info.materialUrl else null, DialogAdCallback(ad, 1))
                    }
                    else -> {
                        Log.d("AdLog", "SplashAd: loadAd")
                        val app: App = AppState.getApp()
                        val view = ImageView(app)
                        view.scaleType = ImageView.ScaleType.CENTER_CROP
                        val info: AdInfoHolder? = ad.adInfo
                        view.layoutParams = ViewGroup.LayoutParams(info?.width ?: 0, info?.height ?: 0)
                        ViewUtils.bindClick(view, SplashAdCallback(ad, 0))
                        if (info != null) {
                            info.adImage = view
                        }
                        ViewUtils.loadImage(view, if (info != null) info.info.materialUrl else null, SplashAdCallback(ad, 1))
                    }
                }
            }
            (executor.data as ArrayList<AdController?>).remove(ad)
        }
    }

}
