package com.qualenor.browser.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

/**
 * The display mode (AppSettingsStore "MODEL_DATA"): views bound here hear every applied mode while
 * their lifecycle lives, starting with the stored one.
 */
object DisplayModeStore {
    val observers = ArrayList<Observer<Any?>>()

    fun applyMode(mode: Int) {
        for (observer in ArrayList(observers)) observer.onChanged(mode)
    }

    fun bind(lifecycle: Lifecycle, onMode: (Int) -> Unit) {
        val observer = Observer<Any?> { onMode(it as Int) }
        observers.add(observer)
        lifecycle.addObserver(LifecycleRemover(observer))
        onMode(AppSettingsStore.getMode())
    }
}
