package com.qualenor.browser.ui

import kotlinx.coroutines.CoroutineScope

// Suspend block that loads the fragment's tabs
internal fun WebViewFragment.loadTabCoroutine(): suspend CoroutineScope.() -> Boolean = {
    loadTabs()
}
