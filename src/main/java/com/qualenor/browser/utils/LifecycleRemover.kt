/*
 * A lifecycle observer: when its owner reaches ON_DESTROY, it removes the given callback from
 * DisplayModeStore.observers. All other events are ignored, so the callback only leaves that list
 * once the owner is destroyed.
 */
package com.qualenor.browser.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class LifecycleRemover(val callback: Observer<Any?>) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            DisplayModeStore.observers.remove(callback)
        }
    }
}
