/*
 * Holds one recommendation category; its links list of RecommendInfoBean starts empty rather than
 * null, and show_style defaults to the category-card style 0.
 */
package com.qualenor.browser.base.bean

import androidx.annotation.Keep

@Keep
data class RecommendBean(
    /**
     * 分类ID
     */
    var id: String? = null,
    /**
     * 分类名称
     */
    var name: String? = null,
    /**
     * 网址信息
     */
    var links: MutableList<RecommendInfoBean>? = mutableListOf(),

    /**
     * 展示样式
     * 默认为类目卡片样式0
     * 1为icon样式
     */
    var show_style: Int? = 0
)
