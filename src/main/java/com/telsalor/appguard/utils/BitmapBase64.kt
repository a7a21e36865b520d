package com.telsalor.appguard.utils

import android.graphics.Bitmap

/** A page icon as Base64 text (empty for none), as TabChromeClient stores it. */
fun Bitmap?.encodeToBase64(): String = TabImageUtils.encodeToBase64(this)
