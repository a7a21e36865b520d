package ads

import android.util.Log
import com.qualenor.browser.ad.AdManagerHolder
import manager.TaskExecutor

/**
 * Only platform "1" is handled here. Any other value returns without ever invoking the callback.
 */
class DialogAdManager(index: Int) : TaskExecutor(index) {
    override fun getAd(adPlatform: String, callback: AdLoadCallback) {
        Log.d("AdLog", "DialogAdManager: getAd $adPlatform")
        when (adPlatform) {
            "1" -> {
                AdManagerHolder.getBannerAdData(AdResultCallback(callback, adPlatform, 0))
            }
        }
    }

    companion object {

        @JvmField
        val INSTANCE = DialogAdManager(2)

    }
}
