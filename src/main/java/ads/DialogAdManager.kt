/*
 * For platform "1", requests banner ad data from AdManagerHolder and delivers a randomly picked
 * entry through AdResultCallback kind 0. Any other platform gets no response.
 */
package ads

import android.util.Log
import com.qualenor.browser.ad.AdManagerHolder
import ads2.TaskExecutor

object DialogAdManager : TaskExecutor(2) {
    override fun getAd(adPlatform: String, callback: AdLoadCallback) {
        Log.d("AdLog", "DialogAdManager: getAd $adPlatform")
        when (adPlatform) {
            "1" -> {
                AdManagerHolder.getBannerAdData(AdResultCallback(callback, adPlatform, 0))
            }
        }
    }
}
