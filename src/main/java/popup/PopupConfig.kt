package popup

import com.lxj.xpopup.core.PopupInfo

/** The page popups' settings (BrowserClickListener, MenuActionHandler2): XPopup's PopupInfo. */
typealias PopupConfig = PopupInfo
