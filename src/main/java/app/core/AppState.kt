package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import app.model.DownloadInfo
import app.model.SearchWebBean
import app.model.WebToolsBean
import app.model.ToolCards
import app.model.ToolPages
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
    // Items the lists above leave without an id: full screen, add to home screen.
    const val pageId6 = 6
    const val pageId20 = 20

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
    init { tabCacheD.addAll(ToolCards.cards); tabCacheE.addAll(ToolPages.pages) }

    var currentUrl: String = ""

    // 延迟获取的 ANDROID_ID
    @JvmField
    val androidId = com.bumptech.glide.c.lazySynchronized(ValueSupplier(0))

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

    // The page menu's item types (PageMenuActionHandler): the same pageIds as the tools menu's
    // (MenuActionHandler), in the same order, under the names the page menu uses.
    const val m_Internal_TRANS = pageId13
    const val m_Window_HISTORY = pageId1
    const val m_Window_DOWNLOAD_LIST = pageId2
    // Full screen: its own id, so the Private card (pageId4) keeps its meaning in the page menu.
    const val m_CLOSE_REQUIRE_Click = pageId6
    const val m_CLOSE_REQUIRE_BadRequest = pageId17
    const val m_Window_DOWNLOAD = pageId3
    const val m_Pop_No_Reg_Scan = pageId30
    const val m_Pop_PROTECT = pageId8
    const val m_Pop_SETTING = pageId9
    const val m_Pop_Default_Browser = pageId7
    const val m_Pop_BROWSER = pageId12
    const val m_Web_PageSource = pageId14
    const val m_Pop_IMAGE_LOAD = pageId16
    const val m_Pop_SEARCH_PAGE_String = pageId10
    const val m_Pop_SETTING_PROCY_String = pageId18
    const val m_Pop_SETTING_USER = pageId19
    const val m_Page_HOMYSTIE_String = pageId23
    const val m_Pop_IMAGE_LOAD_String = pageId25
    const val m_Pop_SHARE_PAGE_String = pageId5
    const val m_Page_SAVE_String = pageId11
    const val m_Page_REFRESH_String = pageId21
    const val m_Page_SAVETEXT_String = pageId22
    const val m_Page_SUBTITLE = pageId24
    const val m_Window_PAGE_CHANGE_String = pageId15
    const val m_Page_ZOOM_String = pageId27
    const val m_CLOST_String = pageId28
    const val m_Page_ADD_DESK = pageId20

    // The page's switches: fullscreen, no-image mode, default browser, full page, tab grid open.
    var m_IsFull = false
    var m_IsImageLoad = false
    var m_IsDefault_Browser = false
    var m_IsDouble_HOME = false
    var m_IsTabs = false

    /** The ad-block switch (item m_Pop_IMAGE_LOAD_String) is [enabled], which TabWebViewClient reads. */
    var m_IsImageLoad_String: Boolean
        get() = enabled
        set(value) { enabled = value }
}
