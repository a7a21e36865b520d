/*
 * Passes a new, empty SearchBean list to a suggestion callback, meaning no suggestions.
 */
package com.qualenor.browser.utils

import app.model.SearchBean

suspend inline fun emptySuggestions(
    crossinline callback: SuccessCallback
) {
    callback(ArrayList<SearchBean>())
}
