package app.model

/**
 * 浏览器工具Adapter数据封装
 */
data class WebToolsBean(val type:Int,val name:Int,val ic:Int,var isSelected:Boolean?=false)
