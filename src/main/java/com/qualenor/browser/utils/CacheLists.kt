package com.qualenor.browser.utils

/**
 * Actions queued while the tab animation runs; the animation's end runs them in order.
 */
object CacheLists {
    @JvmField
    val items = ArrayList<Runnable>()
}
