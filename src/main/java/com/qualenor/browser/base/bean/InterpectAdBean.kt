/*
 * Nullable name and json_url pair; @Keep protects it from shrinking.
 */
package com.qualenor.browser.base.bean

import androidx.annotation.Keep

@Keep
data class InterpectAdBean(var name: String? = null, var json_url: String? = null)
