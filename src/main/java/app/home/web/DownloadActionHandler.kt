package app.home.web

import android.view.View
import app.model.DownloadInfo
import com.qualenor.browser.utils.DownloadHelper

/**
 * Retry (action 0) and continue (action 1) buttons of a download row: both hand the row's
 * download back to DownloadHelper, which starts it again or queues it.
 */
class DownloadActionHandler(val info: DownloadInfo?, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both actions do the same thing. A row without info or a URL ignores the tap.
        val info = info ?: return
        val url = info.url ?: return
        DownloadHelper.instance?.enqueueDownload(url, info.fileName, info.count, info)
    }
}
