package com.qualenor.browser.ui

import android.text.Editable
import com.google.android.material.internal.TextWatcherAdapter

/** Runs find-in-page on the trimmed text whenever the search text changes. */
class SearchTextWatcher(val fragment: WebViewFragment) : TextWatcherAdapter() {
    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        // Text that is only whitespace counts as empty and only clears the highlights.
        if (s.toString().trim().length > 0) {
            fragment.clearFindHighlights()
            fragment.webView.findAllAsync(s.toString().trim())
        } else {
            fragment.clearFindHighlights()
        }
    }
}
