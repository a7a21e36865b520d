package app.model

import android.widget.ImageView
import com.telsalor.appguard.utils.TabImageUtils
import com.qualenor.browser.R
import com.qualenor.browser.utils.ViewUtils

/**
 * 浏览历史记录数据封装
 *
 * @param id 数据主键(便于删除单个实体)
 * @param webName 网站名称
 * @param webUrl  网站链接
 * @param webIcon 网站图标
 * @param time 网站访问时间
 * @param webIconUrl 网页图标链接(用于提前缓冲)
 */
data class WebBean(
        @JvmField var id: Long = 0,
        @JvmField var webName: String = "",
        @JvmField var webUrl: String = "",
        @JvmField var webIcon: String = "",
        @JvmField var time: Long = 0,
        val webIconUrl: String = ""
 )
 {
    /**
     * Picks one icon source in priority order: the local icon file when webIcon is set, then the
     * network icon, then the bundled default.
     */
    fun loadIcon(iv: ImageView) {
        val defaultPic = R.drawable.ic_web_default
        if (webIcon.isNotEmpty()) {
            // 加载本地图标文件
            val lastBitmap = TabImageUtils.lastBitmap
            // The default drawable is passed as both placeholder and error image, so a failed load
            // still shows it.
            ViewUtils.loadImage(iv,TabImageUtils.loadTabIcon(iv.context,webIcon),defaultPic, defaultPic, -1)

        } else if (webIconUrl.isNotEmpty()) {
            // 加载网络图标
            ViewUtils.loadImage(iv,webIconUrl,defaultPic, defaultPic, -1)
        } else {
            // 文件与网络资源皆无,加载默认资源
            ViewUtils.setImage(iv,R.drawable.ic_web_default)
        }
    }
}
