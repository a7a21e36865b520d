package app.popup

import android.content.Context
import android.view.View
import app.model.WebBean

/**
 * The favourites popup of the home page: its sites, the view it drops from, the backdrop shown
 * while it is open, and the handler of a picked cell (position, adapter).
 */
class CollectPopup(
    val context: Context,
    val items: List<WebBean>,
    val anchor: View,
    val popupBg: View,
    val onCollectClick: (Any?, Any?) -> Any?
)
