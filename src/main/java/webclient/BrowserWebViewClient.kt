package webclient

import android.webkit.WebViewClient
import com.qualenor.browser.ui.WebViewActivity

/**
 * The web client of [WebViewActivity]'s page (kind 1: the policy and help pages): links open
 * inside the view; the activity's chrome client hides the loading view.
 */
class BrowserWebViewClient(val activity: WebViewActivity, val kind: Int) : WebViewClient()
