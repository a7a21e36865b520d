package ads

import ads2.TaskExecutor
import app.ads.AdController

/**
 * kind 1 keeps a loaded ad in the executor's list before handing it on; kind 0 hands it to the
 * caller through TaskExecutor.call, which takes it off the list again.
 */
class AdDataCallback(
    @JvmField val callback: (AdController?) -> Unit,
    @JvmField val executor: TaskExecutor,
    @JvmField val kind: Int
) : (AdController?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(ad: AdController?) {
        when (kind) {
            0 -> TaskExecutor.call(callback, executor, ad)
            else -> {
                // A null ad is not added to the list but is still handed to the callback, so the
                // caller hears of a failed load.
                if (ad != null) {
                    (executor.data as ArrayList<AdController?>).add(ad)
                }
                callback.invoke(ad)
            }
        }
    }
}
