package i2

/** PopupClickListener's name for XPopup's popup settings. */
typealias n_2 = com.lxj.xpopup.core.PopupInfo
