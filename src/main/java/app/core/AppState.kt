package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import app.model.DownloadInfo
import app.model.SearchWebBean
import app.model.WebToolsBean
import app.model.ToolCards
import app.language2.LanguageManager
import com.qualenor.browser.App
import com.qualenor.browser.utils.BrowserHelper

// 全局状态管理
object AppState {

    const val pageId1 = 1
    const val pageId2 = 2
    const val pageId3 = 3
    const val pageId4 = 4
    const val pageId5 = 5
    const val pageId7 = 7
    const val pageId8 = 8
    const val pageId9 = 9
    const val pageId10 = 10
    const val pageId11 = 11
    const val pageId12 = 12
    const val pageId13 = 13
    const val pageId14 = 14
    const val pageId15 = 15
    const val pageId16 = 16
    const val pageId17 = 17
    const val pageId18 = 18
    const val pageId19 = 19
    const val pageId21 = 21
    const val pageId22 = 22
    const val pageId23 = 23
    const val pageId24 = 24
    const val pageId25 = 25
    const val pageId26 = 26
    const val pageId27 = 27
    const val pageId28 = 28
    const val pageId30 = 30

    /**
     * Shared mutable lists with no locking; callers must touch them from one thread.
     */
    val downloadList: ArrayList<DownloadInfo> = ArrayList()

    var tabCache: MutableList<SearchWebBean> = ArrayList()
    val tabCacheD = ArrayList<WebToolsBean>()
    /** The bottom bar's card picker lists the same tool cards (ClickHandler 15). */
    val cardList get() = tabCacheD
    var tabCacheE = ArrayList<List<WebToolsBean>>()
    // The tool cards are the app's own list (MenuActionHandler's card types)
    init { tabCacheD.addAll(ToolCards.cards) }

    var currentUrl: String = ""

    // 延迟获取的 ANDROID_ID
    @JvmField
    val androidId = com.bumptech.glide.c.L(ValueSupplier(0))

    const val TAB_LIST = "TAB_LIST"
    const val TAB_ID = "TAB_ID"

    @SuppressLint("StaticFieldLeak")
    @get:JvmName("appProperty") // getApp() below is the accessor
    lateinit var app: App

    var enabled = true

    var privacyMode = false

    private var downloadsRestored = false

    /** Restores the stored download records into [downloadList] once, before the first use of the database. */
    fun init() {
        if (downloadsRestored) return
        downloadsRestored = true
        ValueSupplier(19).invoke()
    }

    fun getApp(): App {
        return app
    }

    /**
     * Key joins night mode and privacy mode, e.g. night plus privacy gives
     * "HOME_NIGHT_MODEHOME_PRIVACY_PIC", so each of the four combinations caches separately.
     */
    fun getHomeCacheKey(context: Context): String {
        val isNightMode = LanguageManager.isNightMode(context)
        return (if (isNightMode) {
            "HOME_NIGHT_MODE"
        } else {
            "HOME_NO_NIGHT_MODE"
        }) + if (privacyMode) {
            "HOME_PRIVACY_PIC"
        } else {
            "HOME_NORMAL_PIC"
        }
    }

    var isBrowsing = false
    var isFullScreen = false
    var stateFlag = false

    /**
     * Returns false when either URL is null or empty or either parsed host is missing; both URLs
     * are completed first so bare domains still yield a host.
     */
    fun isSameHost(rawUrl: String?, curUrl: String): Boolean {
        // 两个网址的host相同则是true，否则是false
        var isSameHost = false
        if (rawUrl.isNullOrEmpty()) return isSameHost
        if (curUrl.isEmpty()) return isSameHost
        val rawUrlComplete = BrowserHelper.completeUrl(rawUrl)
        val curUrlComplete = BrowserHelper.completeUrl(curUrl)
        val rawUri = Uri.parse(rawUrlComplete)
        val rawHost = rawUri.host
        val curUri = Uri.parse(curUrlComplete)
        val curHost = curUri.host
        if (rawHost != null && curHost != null) {
            // The false argument is passed as a flag to the comparison of the two hosts.
            isSameHost = rawHost.equals(curHost, false)
        }
        return isSameHost
    }
}
