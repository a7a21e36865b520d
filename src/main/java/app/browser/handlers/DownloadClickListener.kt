/*
 * Handles the download activity's buttons: [action] 0 closes it, 1 enters edit mode, 2 leaves edit
 * mode through resetSelection, and any other value asks to delete the selected items. Entering
 * edit mode swaps the header controls, shows the bottom bar and flags every item as editable, so
 * row taps then toggle selection instead of opening files.
 */
package app.browser.handlers

import android.view.View
import app.action.SwitchInvoker
import app.dispatch.AppContextHolder
import app.model.DownloadInfo
import com.qualenor.browser.R
import com.qualenor.browser.ui.download.DownLoadActivity

// Click handler for the download page buttons; [action] picks the button.
class DownloadClickListener(
    val activity: DownLoadActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                val b = activity.binding
                b.editBtn.visibility = View.GONE
                b.back.visibility = View.INVISIBLE
                b.selectAll.visibility = View.VISIBLE
                b.cancelBtn.visibility = View.VISIBLE
                b.bottomLy.visibility = View.VISIBLE
                activity.binding.delectBtn.setTextColor(activity.getColor(R.color.color_66F34A4B))
                activity.adapter.items.forEach { (it as DownloadInfo).isEdit = true }
                // Null is passed here, whereas row taps pass the tapped position.
                activity.updateSelectionCount(null)
            }

            2 -> {
                activity.resetSelection()
            }

            else -> {
                // Items whose isSelect is null or false are excluded; with none selected, the tap
                // does nothing and no dialog appears.
                val selected = activity.adapter.items.filter { (it as DownloadInfo).isSelect == true }
                if (selected.isNotEmpty()) {
                    // The confirmed deletion is handed to a SwitchInvoker with code 5 bound to the
                    // activity.
                    AppContextHolder.showDeleteTipDialog(activity, SwitchInvoker(activity, 5))
                }
            }
        }

    }
}
