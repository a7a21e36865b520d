package app.model

import app.core.AppState
import com.qualenor.browser.R

/**
 * The tool cards of the bottom bar's card picker and the page menu (AppState.tabCacheD): one card
 * for each type that MenuActionHandler's card branch (componentId 0) handles, named and drawn.
 */
object ToolCards {
    /**
     * The list order is the display order. Night mode carries 0 instead of an AppState page id, so
     * each card's id must stay distinct for the handler to tell it apart.
     */
    val cards = listOf(
        WebToolsBean(AppState.pageId13, R.string.translate, R.drawable.ic_translate),
        WebToolsBean(AppState.pageId1, R.string.book_mark, R.drawable.ic_bookmark_add),
        WebToolsBean(AppState.pageId2, R.string.history, R.drawable.ic_history_48),
        WebToolsBean(AppState.pageId4, R.string.privacy, R.drawable.ic_broearn_privacy_mode),
        WebToolsBean(0, R.string.night_mode, R.drawable.ic_broearn_day_night),
        WebToolsBean(AppState.pageId17, R.string.web_log, R.drawable.ic_web_log),
        WebToolsBean(AppState.pageId3, R.string.download, R.drawable.ic_broearn_down),
        WebToolsBean(AppState.pageId30, R.string.scan, R.drawable.ic_broearn_scan),
        WebToolsBean(AppState.pageId8, R.string.tools, R.drawable.ic_safety),
        WebToolsBean(AppState.pageId9, R.string.settings, R.drawable.ic_broearn_settings),
    )
}
