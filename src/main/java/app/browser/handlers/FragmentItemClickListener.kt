/*
 * Handles taps and long presses on the download fragment's list. A tap follows the same rules as
 * the activity's row handler: in edit mode it toggles selection, otherwise a completed download is
 * installed when it is an apk or opened in an external viewer. Contexts come from requireContext,
 * so the fragment must be attached. A long press opens a confirmation dialog whose callback runs
 * ActionRunner type 0, which deletes the pressed item through the fragment.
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
import com.qualenor.browser.R
import com.qualenor.browser.utils.ViewUtils
import java.io.File

class FragmentItemClickListener(
    val fragment: DownloadFragment
) : OnItemLongClickListener, ItemClickCallback {
    override fun onItemClick(adapter: BaseAdapter, v: View, position: Int) {
        val data = fragment.getAdapter().items.getOrNull(position) as DownloadInfo?
        data?.let {
            if (it.isEdit == true) {
                // Throws if the row's selection flag is null, so rows shown in edit mode must
                // carry a non-null flag.
                it.isSelect = !it.isSelect!!
                fragment.updateSelectionCount(position)
            } else {
                if (it.state == "LoadCompleted") {
                    if (it.fileType == "apk") {
                        val x = fragment.requireContext()
                        ViewUtils.installApk(x, it.apkPath)
                    } else {
                        val x = fragment.requireContext()
                        val path = it.apkPath
                        val fileType = it.fileType
                        if (path != null && fileType != null) {
                            val str = ViewUtils.getMIMEType(fileType)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            // getUriForFile throws unless the authority matches a provider
                            // declared for the app and the path lies under one of its configured
                            // roots.
                            var fileUri = FileProvider.getUriForFile(
                                AppState.app,
                                "com.qualenor.browser.plus.fileprovider",
                                File(path)
                            )
                            intent.setDataAndType(fileUri, str)
                            // NEW_TASK lets the viewer start even when the context used is not an
                            // activity.
                            x.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    override fun onItemLongClick(adapter: BaseAdapter, v: View, position: Int) {
        // An out-of-range position returns without showing any dialog.
        val item = fragment.getAdapter().items.getOrNull(position) as DownloadInfo? ?: return
        // Asks for confirmation before deleting the item
        com.bumptech.glide.c.showDownloadTipDialog(
            fragment.requireContext(),
            fragment.getString(R.string.is_delect_load),
            item.fileName ?: "",
            null,
            { ActionRunner(0, fragment, item)() }
        )
    }
}
