/*
 * Registers a download and tells the user its status. When invoked, it builds a download record
 * from the URL, the content length and a file name guessed from the URL and Content-Disposition
 * header. If a record comes back, the shared download list is sorted and the record is put at its
 * front. It then looks up a stored entry with the same guessed name and shows either an "already
 * downloaded" or a "downloading" message on the top activity.
 */
package com.qualenor.browser.ui

import android.util.Log
import android.webkit.URLUtil
import app.core.AppState
import com.blankj.utilcode.util.ActivityUtils
import com.qualenor.browser.R
import com.qualenor.browser.utils.DownloadComparator
import com.qualenor.browser.utils.DownloadHelper
import com.qualenor.browser.utils.ViewUtils

class AddDownloadTask(
    private val contentLength: Long,
    private val url: String,
    private val contentDisposition: String?,
) : () -> Unit {
    override fun invoke() {
        // createDownloadInfo may return null. In that case the list is left untouched, but the
        // status message below is still shown.
        DownloadHelper.instance.createDownloadInfo(
            url,
            URLUtil.guessFileName(
                url,
                contentDisposition,
                null
            ),
            contentLength,
            null
        )?.run {
            // Sorting runs before the insert, so the new record sits at index 0 and not in its
            // sorted position.
            if (DownloadHelper.downloadList.size > 1) {
                DownloadHelper.downloadList.sortWith(DownloadComparator())
            }
            if (!DownloadHelper.downloadList.contains(this)) {
                DownloadHelper.downloadList.add(0, this)
            }
        }
        Log.d(
            "DownloadManager: ",
            "addDownloadTask: ++++++++ ${DownloadHelper.downloadList.size} , ${AppState.downloadList.size}"
        )
        val name = URLUtil.guessFileName(url, contentDisposition, null)
        val task = com.qualenor.browser.db.WebRoomDatabase.instance.loadInfoDao().queryByFileName(name)
        // A missing entry, or any state other than "LoadCompleted", falls through to the
        // "downloading" message.
        val message = if (task?.state == "LoadCompleted") AppState.getApp()
            .getString(R.string.file_has_download) else AppState.getApp()
            .getString(R.string.downloading)
        ViewUtils.showMessage(ActivityUtils.getTopActivity(), message)
    }
}
