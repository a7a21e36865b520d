/*
 * Holds one proxy rule string, its type and a nullable bypass flag.
 */
package com.qualenor.browser.base.bean

import androidx.annotation.Keep

@Keep
data class NetProxyData(
    var rule: String? = null,
    var type: String? = null,
    var bypass: Boolean? = null
)
