/*
 * Wraps a single nullable channel_id; the no-argument constructor leaves it null.
 */
package com.qualenor.browser.base.bean

import androidx.annotation.Keep

@Keep
data class VerifyBean(
    var channel_id: String? = null
)
