package com.qualenor.browser.utils

import com.tencent.mmkv.MMKV

// 应用设置：渠道号、显示模式等，存于默认 MMKV
object AppSettingsStore {

    val settings: MMKV get() = MMKV.defaultMMKV()

    val toastHelper get() = BrowserHelper

    fun settings(): MMKV = settings

    fun getStore(): MMKV = settings

    fun getPrefs(): MMKV = settings

    fun prefs(): MMKV = settings

    fun editor(): MMKV = settings

    fun getChannelId(): String = settings.getString("CHANNEL_ID", "") ?: ""

    fun channelId(): String = getChannelId()

    fun load(): String = getChannelId()

    fun getClientId(): String = getChannelId()

    // 显示模式：2 浏览器，3 影视
    fun getMode(): Int = settings.getInt("MODEL_DATA", 0)

    fun getViewMode(): Int = getMode()
}
