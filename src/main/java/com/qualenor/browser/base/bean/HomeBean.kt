/*
 * Nullable name and home_url pair; @Keep protects it from shrinking.
 */
package com.qualenor.browser.base.bean

import androidx.annotation.Keep

@Keep
data class HomeBean(var name: String? = null, var home_url: String? = null)
