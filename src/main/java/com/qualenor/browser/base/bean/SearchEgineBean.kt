/*
 * Holds one search engine entry's id, name, image URL and domain, each nullable and defaulting to
 * null.
 */
package com.qualenor.browser.base.bean

import androidx.annotation.Keep

@Keep
data class SearchEgineBean(
    var id: String? = null,
    var name: String? = null,
    var image_url: String? = null,
    var domain: String? = null
)
