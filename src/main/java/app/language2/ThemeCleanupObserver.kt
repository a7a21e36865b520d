/*
 * Drops the lifecycle owner's entry from LanguageManager.themeObservers, found by its key, once
 * that owner reaches ON_DESTROY.
 */
package app.language2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ThemeCleanupObserver(
    private val key: String
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            LanguageManager.themeObservers.remove(key)
        }
    }
}
