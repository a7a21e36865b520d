/*
 * Makes a back press while browsing need a second press within 2000 ms before it leaves the page.
 * The two shared Ref holders keep whether a first press is pending and when it happened. Outside
 * browsing, every press goes to the activity's own back handling.
 */
package com.qualenor.browser.ui

import android.util.Log
import androidx.activity.OnBackPressedCallback
import app.core.AppState
import kotlin.jvm.internal.Ref

class DoubleBackPressCallback(
    private val pressedFlag: Ref.BooleanRef,
    private val lastPressTime: Ref.LongRef,
    private val activity: MainActivity,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (AppState.isBrowsing) {
            // Example: a first press at 10000 and a second at 11500 gives 11500 ≤ 12000, so
            // browsing ends and the tab returns home.
            if (pressedFlag.element && lastPressTime.element + 2000 >= System.currentTimeMillis()) {
                pressedFlag.element = false
                AppState.isBrowsing = false
                val tabFragment = activity.currentFragment
                tabFragment?.newWebFragment?.returnToHome()
            } else if (pressedFlag.element && lastPressTime.element + 2000 < System.currentTimeMillis()) {
                pressedFlag.element = false
            } else {
                lastPressTime.element = System.currentTimeMillis()
                pressedFlag.element = true
            }
        } else {
            Log.d("WeChatQRCodeActivity", "handleOnBackPressed: ++++++++++++++++++++++++++++++")
            activity.handleBack()
        }
    }
}
