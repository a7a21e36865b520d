package popup

import app.home.web.MenuAdapter

/**
 * The menu list popup's click handler: the picked position and the menu's adapter.
 */
class MenuPopup(val onMenuClick: (Int, MenuAdapter) -> Any?)
