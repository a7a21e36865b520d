/*
 * Checks on the IO dispatcher whether the fragment's page is bookmarked. It then updates the
 * bookmark icon on the UI thread, passing code 0 when bookmarked and 1 otherwise.
 */
package com.qualenor.browser.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun WebViewFragment.checkResult() {
    this.lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) {
            checkBookmarked()
        }
        // A null result counts as not bookmarked.
        if (result == true) {
            requireActivity().runOnUiThread(BookmarkIconUpdater(this@checkResult, 0))
        } else {
            requireActivity().runOnUiThread(BookmarkIconUpdater(this@checkResult, 1))
        }
    }
}
