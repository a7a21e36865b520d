/*
 * Holds one recommended site in a RecommendBean's links: name, icon, domain, remark and tag name,
 * plus is_hot, 1 for hot, 0 by default.
 */
package com.qualenor.browser.base.bean

import androidx.annotation.Keep

@Keep
data class RecommendInfoBean(
    /**
     * 名称
     */
    var name:String?=null,
    /***
     * 图标
     */
    var image_url:String?=null,
    /***
     * 域名
     */
    var domain:String?=null,
    /***
     * 描述
     */
    var remark:String?=null,
    /**
     * 是否热门
     * 1:热门
     * 0:非热门
     */
    var is_hot:Int?=0,
    /***
     * 标签名称
     */
    var category_name:String?=null,
)
