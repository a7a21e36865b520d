/*
 * For platform "1", requests splash ad data from AdManagerHolder and delivers it through
 * AdResultCallback's rotating kind 2. Any other platform value gets no response.
 */
package ads

import android.util.Log
import com.qualenor.browser.ad.AdManagerHolder
import ads2.TaskExecutor

object SplashAdManager : TaskExecutor(2) {
    override fun getAd(adPlatform: String, callback: AdLoadCallback) {
        Log.d("AdLog", "SplashAdManager: getAd $adPlatform")
        when (adPlatform) {
            "1" -> {
                AdManagerHolder.getSplashAdData(AdResultCallback(callback, adPlatform, 2))
            }
        }
    }
}
