/*
 * Returns the extras from the given producer when it exists and gives non-null, otherwise the
 * activity's default view-model creation extras.
 */
package com.qualenor.browser.ui

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<androidx.lifecycle.viewmodel.CreationExtras>?,
    private val activity: androidx.activity.ComponentActivity
) : Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
