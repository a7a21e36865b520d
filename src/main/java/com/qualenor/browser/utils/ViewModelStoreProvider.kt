package com.qualenor.browser.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.core.AppState
import app.core.ValueSupplier

/**
 * The app-wide view model store: view models taken from it outlive the screen that asked first.
 */
object ViewModelStoreProvider : () -> ViewModelStore {
    private val store = lazy(ValueSupplier(17))

    @JvmField
    val instance: () -> ViewModelStore = this

    override fun invoke(): ViewModelStore = store.value as ViewModelStore

    inline fun <reified VM : ViewModel> viewModel(): Lazy<VM> =
        ViewModelLazy(VM::class, this, { ViewModelProvider.AndroidViewModelFactory(AppState.getApp()) })
}
