/*
 * A function object yielding CreationExtras for ViewModel creation, preferring the given producer
 * over the activity's defaults.
 */
package com.qualenor.browser.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 优先使用传入的 extrasProducer，否则使用 Activity 默认的 CreationExtras
 */
class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The fallback only covers a missing producer, since a set producer returns a non-null
        // value.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
