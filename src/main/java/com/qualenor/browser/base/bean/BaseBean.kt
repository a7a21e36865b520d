/*
 * Generic response envelope pairing an integer code with typed data.
 */
package com.qualenor.browser.base.bean

import androidx.annotation.Keep

@Keep
data class BaseBean<T>(val code: Int, val data: T)
