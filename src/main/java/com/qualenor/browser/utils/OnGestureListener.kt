package com.qualenor.browser.utils

/** What a GestureFrameLayout reports its page's swipes and taps to (the page's holder). */
interface OnGestureListener
