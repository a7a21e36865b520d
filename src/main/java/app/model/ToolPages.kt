package app.model

import app.core.AppState
import com.qualenor.browser.R

/**
 * The pages of the page menu's tools popup (AppState.tabCacheE, ProToolDialog): one item for each
 * type that PageMenuActionHandler's tools branch (type 1) handles with a named job, named and drawn.
 * The first page has five columns, the next four (MenuPagerAdapter).
 */
object ToolPages {
    /**
     * The type decides the job and the label only names it: m_Pop_IMAGE_LOAD is the no-image entry
     * and m_Pop_IMAGE_LOAD_String the ad-block one. Keep each type with its label and icon when
     * reordering. With five columns, the first page's ten items fill two rows.
     */
    val pages = listOf(
        listOf(
            WebToolsBean(AppState.m_Page_ZOOM_String, R.string.text_size, R.drawable.ic_text_size_set),
            WebToolsBean(AppState.m_Web_PageSource, R.string.view_source, R.drawable.ic_use_description_24),
            WebToolsBean(AppState.m_Pop_SEARCH_PAGE_String, R.string.find, R.drawable.ic_search),
            WebToolsBean(AppState.m_Pop_SHARE_PAGE_String, R.string.share_to, R.drawable.ic_broearn_share),
            WebToolsBean(AppState.m_Page_REFRESH_String, R.string.refresh, R.drawable.ic_reload),
            WebToolsBean(AppState.m_Pop_IMAGE_LOAD, R.string.no_image_mode, R.drawable.ic_no_image),
            WebToolsBean(AppState.m_Pop_IMAGE_LOAD_String, R.string.ad_block, R.drawable.ic_ad_interpect),
            WebToolsBean(AppState.m_Pop_Default_Browser, R.string.change_computer_mode, R.drawable.ic_broearn_computer),
            WebToolsBean(AppState.m_Window_PAGE_CHANGE_String, R.string.full_page, R.drawable.ic_page_btn),
            WebToolsBean(AppState.m_Pop_SETTING_PROCY_String, R.string.user_agent, R.drawable.ic_brower_mark),
        ),
        listOf(
            WebToolsBean(AppState.m_Page_SAVE_String, R.string.save_page, R.drawable.ic_broearn_save),
            WebToolsBean(AppState.m_Pop_BROWSER, R.string.offline_page, R.drawable.ic_offline_empty),
            WebToolsBean(AppState.m_CLOST_String, R.string.delect_data, R.drawable.ic_delect),
            WebToolsBean(AppState.m_Page_ADD_DESK, R.string.add_shortcut, R.drawable.ic_broearn_add_desk),
        ),
    )
}
