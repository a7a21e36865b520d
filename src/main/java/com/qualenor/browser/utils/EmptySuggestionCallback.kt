package com.qualenor.browser.utils

suspend inline fun emptySuggestions(
    crossinline callback: SuccessCallback
) {
    // Gives the callback a new empty list, never null.
    callback(ArrayList())
}
