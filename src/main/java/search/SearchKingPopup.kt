package search

import android.content.Context
import android.view.View
import android.webkit.WebView

/**
 * The page's safety menu as the address bar's icon opens it (SearchBarClickListener 1): what its
 * rows (app.popup.PopupClickListener) work on — the page's address ([title]), its web view and the
 * action that hides the menu's backdrop ([presenter]).
 */
class SearchKingPopup(
    val context: Context,
    val anchorView: View,
    title: String?,
    val webView: WebView?,
    val presenter: () -> Any?,
) {
    val title: String = title ?: ""
}
