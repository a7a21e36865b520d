/*
 * Returns the activity's ViewModelStore on every invoke, for use as a lazy store source.
 */
package com.qualenor.browser.ui

internal class ActivityViewModelStoreProvider(
    private val activity: androidx.activity.ComponentActivity
) : Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return activity.viewModelStore
    }
}
