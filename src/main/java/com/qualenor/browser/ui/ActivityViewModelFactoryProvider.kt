/*
 * Returns the activity's default ViewModelProvider.Factory, read anew on every invoke call rather
 * than kept at construction.
 */
package com.qualenor.browser.ui

internal class ActivityViewModelFactoryProvider(
    private val activity: androidx.activity.ComponentActivity
) : Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
