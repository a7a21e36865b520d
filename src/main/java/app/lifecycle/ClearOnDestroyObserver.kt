/*
 * Empties the shared items list when its lifecycle owner is destroyed; every other lifecycle event
 * leaves it untouched.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ClearOnDestroyObserver(@JvmField val items: ArrayList<Any?>) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            items.clear()
        }
    }
}
