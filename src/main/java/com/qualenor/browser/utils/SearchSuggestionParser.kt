/*
 * Pulls suggestions out of a response body by cutting text rather than parsing JSON: it takes what
 * lies between the first [ and the first ] and splits it on quote-comma-quote. Every failure gives
 * the callback an empty list.
 */
package com.qualenor.browser.utils

import app.model.SearchBean
import okhttp3.Response

suspend inline fun parseSearchSuggestions(
    response: Response,
    crossinline callback: SuccessCallback
) {
    try {
        val res = response.body?.string().orEmpty()
        // This throws if a bracket is missing or ] comes first, and the catch then returns an
        // empty list. An empty [] leaves json as "[" (length 1).
        val json = res.substring(res.indexOf("["), res.indexOf("]"))
        if (json.length > 2) {
            val data = ArrayList<SearchBean>()
            val req =
                res.substring(res.indexOf("[") + 2, res.indexOf("]") - 1)
            val split: List<String> = req.split("\",\"")
            for (s in split) {
                // A suggestion opens its word (ClickHandler 1 hands on the url), which the page searches.
                data.add(SearchBean(s, s, 1))
            }
            callback(data)
        } else {
            callback(ArrayList<SearchBean>())
        }
    } catch (e: Exception) {
        e.printStackTrace()
        callback(ArrayList<SearchBean>())
    }
}
