/*
 * Handles taps on rows of the download activity's list. In edit mode a tap flips the row's
 * selection and reports the position to the activity. Otherwise only rows in the "LoadCompleted"
 * state react: apk files go to the install helper, and any other file with both a path and a type
 * opens in an external viewer through a FileProvider content URI.
 */
package app.browser.handlers

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import app.adapter.BaseAdapter
import app.adapter.ItemClickCallback
import app.adapter.OnItemLongClickListener
import app.core.AppState
import app.model.DownloadInfo
import com.qualenor.browser.ui.download.DownLoadActivity
import com.qualenor.browser.utils.ViewUtils
import java.io.File

class DownloadItemClickListener(
    val activity: DownLoadActivity
) : OnItemLongClickListener, ItemClickCallback {
    override fun onItemClick(adapter: BaseAdapter, v: View, position: Int) {
        // getOrNull yields null for an out-of-range position, so a stale position is ignored
        // instead of throwing.
        val data = activity.getAdapter().items.getOrNull(position) as DownloadInfo?
        data?.let {
            if (it.isEdit == true) {
                // The flag is forced non-null, so a row in edit mode with a null isSelect throws
                // here.
                it.isSelect = !it.isSelect!!
                activity.updateSelectionCount(position)
            } else {
                if (it.state == "LoadCompleted") {
                    if (it.fileType == "apk") {
                        ViewUtils.installApk(activity, it.apkPath)
                        // Returning here keeps an apk from also reaching the viewer intent below.
                        return
                    }
                    val path = it.apkPath
                    val fileType = it.fileType
                    if (path != null && fileType != null) {
                        val str = ViewUtils.getMIMEType(fileType)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The read grant lets the receiving app open the content URI.
                        // getUriForFile throws unless the authority matches a provider declared
                        // for the app and the path lies under one of its roots.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        var fileUri = FileProvider.getUriForFile(
                            AppState.app,
                            "com.qualenor.browser.plus.fileprovider",
                            File(path)
                        )
                        intent.setDataAndType(fileUri, str)
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onItemLongClick(
        adapter: BaseAdapter,
        v: View,
        position: Int
    ) {
        val item = activity.getAdapter().items.getOrNull(position) as DownloadInfo?
    }
}
