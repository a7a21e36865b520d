/*
 * Turns a loaded list of ad entries into an AdController and passes it to the callback, or passes
 * null when the list is null or empty. Kind 0 picks a random entry. Kind 1 and every other kind
 * rotate through the list: each remembers the id of the entry it last showed in AppSettingsStore
 * under its own key and picks the entry after it. Each kind builds its controller with its own
 * number and tags the AdInfoHolder with its own string.
 */
package ads

import app.ads.AdController
import app.ads.AdInfoHolder
import com.qualenor.browser.base.bean.ShaHeAdInfoData
import com.qualenor.browser.utils.AppSettingsStore

class AdResultCallback(
    @JvmField val callback: AdLoadCallback,
    @JvmField val adPlatform: String,
    @JvmField val kind: Int
) : (List<ShaHeAdInfoData>?) -> Unit {
    override fun invoke(list: List<ShaHeAdInfoData>?) {
        return when (kind) {
            0 -> {
                if (!list.isNullOrEmpty()) {
                    val data = list.randomOrNull()
                    if (data == null) {
                        callback.invoke(null)
                    } else {
                        val adInfo = AdInfoHolder("3", adPlatform, data)
                        val controller = AdController(0)
                        controller.adInfo = adInfo
                        callback.invoke(controller)
                    }

                } else callback.invoke(null)
            }

            1 -> {
                if (!list.isNullOrEmpty()) {
                    // The index stays -1 when the stored id matches no entry, so index + 1 is 0
                    // and the first entry is chosen.
                    var index = -1
                    for ((i, data) in list.withIndex()) {
                        // Example with ids a, b, c: stored "b" gives index 1 and picks c, while
                        // stored "c" gives index 2 and getOrNull(3) is null, so the code wraps
                        // back to a.
                        if (data.id == (AppSettingsStore.prefs().getString("AD_DIALOG_SHOW_ID" + "2", "") ?: "")) {
                            index = i
                            break
                        }
                    }
                    var data = list.getOrNull(index + 1)
                    if (data == null) {
                        data = list.firstOrNull() as ShaHeAdInfoData?
                    }
                    if (data == null) {
                        callback.invoke(null)
                        return
                    }
                    // Saving the chosen id makes the next call move on to the following entry. A
                    // null id is stored as an empty string.
                    AppSettingsStore.prefs().putString("AD_DIALOG_SHOW_ID" + "2", data.id ?: "")
                    val adInfo = AdInfoHolder("2", adPlatform, data)
                    val controller = AdController(1)
                    controller.adInfo = adInfo
                    callback.invoke(controller)
                } else callback.invoke(null)
            }

            else -> {
                if (!list.isNullOrEmpty()) {
                    var index = -1
                    for ((i, data) in list.withIndex()) {
                        // This is the same rotation as kind 1, but it uses the key with suffix
                        // "1", so the two rotations advance independently.
                        if (data.id == (AppSettingsStore.prefs().getString("AD_DIALOG_SHOW_ID" + "1", "") ?: "")) {
                            index = i
                            break
                        }
                    }
                    var data = list.getOrNull(index + 1)
                    if (data == null) {
                        data = list.firstOrNull() as ShaHeAdInfoData?
                    }
                    if (data == null) {
                        callback.invoke(null)
                        return
                    }
                    AppSettingsStore.prefs().putString("AD_DIALOG_SHOW_ID" + "1", data.id ?: "")
                    val adInfo = AdInfoHolder("1", adPlatform, data)
                    val controller = AdController(2)
                    controller.adInfo = adInfo
                    callback.invoke(controller)
                } else callback.invoke(null)
            }
        }
    }
}
