package search

import android.content.Context
import android.view.View
import android.webkit.WebView
import app.action.SwitchInvoker

/**
 * The page's safety menu under the address bar (SearchBarClickListener 1): its three entries
 * (PopupClickListener) open the QR code, certificate and cookie dialogs for [title], the page's
 * address, and run [presenter] (SwitchInvoker 13 hides the page's popup backdrop) first.
 */
class SearchKingPopup(
    val context: Context,
    val anchorView: View,
    title: String?,
    val webView: WebView?,
    val presenter: SwitchInvoker,
) {
    /**
     * A null title becomes an empty string, so the dialogs always get a non-null address.
     */
    val title: String = title ?: ""
}
