package app.model

/**
 * 历史记录Adapter数据封装
 */
data class WebInfoBean(val typeName: String?,val url: String?,val date: String?)
