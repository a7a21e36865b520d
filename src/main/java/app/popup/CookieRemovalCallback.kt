package app.popup

import android.util.Log
import android.webkit.ValueCallback

/**
 * Result of an asynchronous WebView call: kind 0 the cookie removal (true when any were removed),
 * 3 the page text asked for by "save text". Both are only logged.
 */
class CookieRemovalCallback(val kind: Int) : ValueCallback<Any?> {
    override fun onReceiveValue(value: Any?) {
        // Kind is logged with the value, since both calls share one tag.
        Log.d("TAG", "onReceiveValue: $kind $value")
    }
}
