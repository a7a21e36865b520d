package com.qualenor.browser.utils

import android.app.Activity

// The local SOCKS address the Kiwi SDK forwards to: KiwiProxyInit sets it, applySocksProxy reads it.
var proxyIp = ""
var proxyPort = ""

// The live activities, kept by FloatViewLifecycleCallbacks.
val activities = ArrayList<Activity>()
