package holder

import com.qualenor.browser.ui.WebViewFragment
import com.qualenor.browser.utils.OnGestureListener

/**
 * Holds the page fragment a GestureFrameLayout reports to; ModeGestureListener reaches the
 * fragment through it.
 */
class BrowserFragmentHolder(val fragment: WebViewFragment) : OnGestureListener
