/*
 * Holds an optional channel string; @Keep protects it from shrinking.
 */
package com.qualenor.browser.base.bean

import androidx.annotation.Keep

@Keep
data class DeviceInfo(var channel: String? = null)
