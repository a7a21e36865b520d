package popup

import com.lxj.xpopup.core.PopupInfo

/** The page popups' settings (BrowserClickListener, PageMenuActionHandler): XPopup's PopupInfo. */
typealias PopupConfig = PopupInfo
