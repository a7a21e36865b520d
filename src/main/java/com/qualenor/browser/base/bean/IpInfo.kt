/*
 * Nullable string fields of an IP lookup result, such as city, country, ip, loc, org and timezone,
 * which @Keep leaves unrenamed.
 */
package com.qualenor.browser.base.bean

import androidx.annotation.Keep

@Keep
data class IpInfo(
    val city: String? = null,
    val country: String? = null,
    val hostname: String? = null,
    val ip: String? = null,
    val loc: String? = null,
    val org: String? = null,
    val postal: String? = null,
    val readme: String? = null,
    val region: String? = null,
    val timezone: String? = null
)
