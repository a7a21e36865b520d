package com.qualenor.browser.ui

import android.view.View
import android.view.ViewTreeObserver
import app.model.HomeModeState
import app.model.PrivacyModeState

/** Once the page is laid out, hides the tab cover and scrolls the tab list of the current mode to the current tab. */
class GlobalLayoutTabScroller(val fragment: WebViewFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val binding = fragment.binding
        // A zero root width means the page has not been measured yet, so the listener stays
        // registered and waits for a later layout pass.
        if (binding?.root?.width == 0) return
        val mainActivity = fragment.requireActivity() as MainActivity
        val mainBinding = mainActivity.mainBinding
        // Hides the cover shown while the tab was switching.
        mainBinding.coverLayout.visibility = View.GONE
        mainBinding.coverImage.setImageDrawable(null)
        when (mainActivity.viewModel?.mode) {
            HomeModeState -> {
                mainActivity.tabsAdapter.notifyDataSetChanged()
                // If the view model is null, the list scrolls to position 0.
                mainBinding.tabsRecyclerView.scrollToPosition(mainActivity.viewModel?.currentIndex() ?: 0)
            }
            PrivacyModeState -> {
                mainActivity.privacyTabsAdapter.notifyDataSetChanged()
                mainBinding.privacyTabsRecyclerView.scrollToPosition(mainActivity.viewModel?.currentIndex() ?: 0)
            }
            null -> Unit
        }
        // The listener is removed after the first measured layout, so the cover and the scroll are
        // applied only once.
        fragment.binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
}
