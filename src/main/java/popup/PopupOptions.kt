package popup

import com.lxj.xpopup.core.PopupInfo

/** XPopup's PopupInfo under the name BookmarkClickAction builds it by (its field names: ui/PopupConfigNames.kt). */
typealias PopupOptions = PopupInfo
