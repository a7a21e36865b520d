/*
 * Holds one suggested search term with its description and link URL; all fields default to null.
 */
package com.qualenor.browser.base.bean

import androidx.annotation.Keep

@Keep
data class RecommendWordBean(
    /**
     * 搜索词
     */
    var name: String? = null,
    /**
     * 描述
     */
    var remark: String? = null,
    /**
     * 链接
     */
    var url: String? = null,
)
