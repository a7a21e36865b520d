package com.qualenor.browser

import app.core.AppState
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsAndIsReachableThroughAppState() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, AppState.getApp())
        // MMKV was initialised in onCreate, so its store is usable at once.
        MMKV.defaultMMKV().putString("CHANNEL_ID", "c1")
        assertEquals("c1", MMKV.defaultMMKV().getString("CHANNEL_ID", ""))
    }
}
