package com.qualenor.browser.ui

// Members of WebViewFragment that the bookmark and download jobs call.

import android.os.Handler
import android.os.Looper
import com.qualenor.browser.db.WebRoomDatabase
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

/**
 * The add-bookmark dialog's finish callback: the page is bookmarked now, so its icon shows it
 * (BookmarkIconUpdater 0; kind is the code BookmarkClickAction passes).
 */
class WebViewBookmarkCallback(val fragment: WebViewFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = fragment.requireActivity().runOnUiThread(BookmarkIconUpdater(fragment, 0))
}

/** Whether the page this fragment shows is in the bookmark table (BookmarkClickAction, checkResult). */
fun WebViewFragment.checkBookmarked(): Boolean {
    val task = FutureTask<String?>(Callable { currentWebView()?.url })
    if (Looper.myLooper() == Looper.getMainLooper()) task.run() else Handler(Looper.getMainLooper()).post(task)
    val url = task.get() ?: return false
    return WebRoomDatabase.instance.bookmarkDao().getByUrl(url) != null
}

/** The block TabLoadCoroutine hands to the IO dispatcher: the same bookmark check checkResult runs. */
fun WebViewFragment.loadTabs(): Boolean = checkBookmarked()
