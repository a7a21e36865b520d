package com.github.tvbox.osc

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until done holds (the movie screens load on their own threads). */
fun waitFor(done: () -> Boolean) {
    repeat(500) {
        if (done()) return
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Taps the shown view whose text is text (a popup's button). */
fun clickText(activity: android.app.Activity, text: String) {
    fun find(view: android.view.View): android.view.View? {
        if (view is android.widget.TextView && view.text.toString() == text && view.isShown) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
    find(activity.window.decorView)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
