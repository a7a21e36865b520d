/*
 * Mutable data holder for one item: its id, name, image and target URLs, sort, status and
 * timestamps.
 */
package com.qualenor.browser.base.bean

import androidx.annotation.Keep

@Keep
data class KingKongData(
    var created_date: Long? = null,
    var id: Int? = null,
    var image_url: String? = null,
    var name: String? = null,
    var sort: Int? = null,
    var status: Int? = null,
    var updated_date: Long? = null,
    var url: String? = null
)
