package ads

import app.ads.AdController

/**
 * kind 0 hands a preloaded ad to an optional callback; kinds 1 (banner), 2 (splash) and 3 (dialog)
 * hand the fetched ad list on to the chooser.
 */
class ListConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            // Only kind 0 accepts a null callback. For every other kind a null callback fails the
            // cast.
            0 -> (callback as ((AdController?) -> Unit)?)?.invoke(value as AdController?)
            else -> (callback as (Any?) -> Any?).invoke(value as List<*>?)
        }
    }
}
