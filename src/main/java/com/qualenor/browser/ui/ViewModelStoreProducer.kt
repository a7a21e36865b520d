/*
 * A function object that returns the activity's ViewModelStore, read from the activity on every
 * call.
 */
package com.qualenor.browser.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// 提供 Activity 的 ViewModelStore
class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
