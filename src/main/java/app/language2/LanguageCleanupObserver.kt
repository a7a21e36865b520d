/*
 * Drops the lifecycle owner's entry from LanguageManager.languageObservers, found by its key, once
 * that owner reaches ON_DESTROY.
 */
package app.language2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LanguageCleanupObserver(
    private val key: String
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            LanguageManager.languageObservers.remove(key)
        }
    }
}
