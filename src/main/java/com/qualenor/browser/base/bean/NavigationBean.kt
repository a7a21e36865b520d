package com.qualenor.browser.base.bean

import androidx.annotation.Keep

/**
 * 跳转类型
 * 1: 网址
 * 2:跳转路由
 */
@Keep
data class NavigationBean(
    var id: String? = null,
    var name: Any? = null, //名称
    var icon: Any? = null,//选中图标
    var un_icon: Any? = null,//未选中图标
    var jump_url: String? = null,//跳转链接
    var jump_type: Int? = URL,//跳转类型

) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; two beans differing
     * only in selection compare equal.
     */
    var is_select: Boolean? = false//是否选中
    fun set_select(selected: Boolean) { is_select = selected }
    companion object {
        /**
         * Private, so outside code can only compare jump_type against ROUTE; it is also the
         * default when jump_type is absent.
         */
        private  const val URL = 1 //1: 网址
        const val ROUTE = 2 //跳转路由

    }
}
