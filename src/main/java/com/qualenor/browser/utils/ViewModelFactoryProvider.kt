/*
 * Wraps an activity as a no-argument function that returns its default ViewModel factory, read
 * each time it is invoked, for use where a () -> ViewModelProvider.Factory is expected.
 */
package com.qualenor.browser.utils

import androidx.lifecycle.ViewModelProvider
import com.qualenor.browser.base.activity.BaseMVVMActivity

class ViewModelFactoryProvider(val activity: BaseMVVMActivity<*, *>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
