/*
 * A function object that returns the activity's default ViewModelProvider.Factory, looking it up
 * again on every call.
 */
package com.qualenor.browser.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// 提供 Activity 默认的 ViewModel 工厂
class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
