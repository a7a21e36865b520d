/*
 * Handles the download fragment's buttons: [type] 0 enters edit mode, 1 resets the selection, and
 * any other value opens a delete confirmation for the selected items. Entering edit mode mirrors
 * the activity version, but leaves the back control alone and goes through the fragment's nullable
 * binding.
 */
package app.browser.handlers

import android.view.View
import app.action.SwitchInvoker
import app.dispatch.AppContextHolder
import app.model.DownloadInfo
import com.qualenor.browser.R

// Click handler for the download fragment buttons; [type] picks the button.
class FragmentClickListener(
    val fragment: DownloadFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val b = fragment.binding
                // A null binding ends the handler before any view or item is touched.
                if (b == null) {
                    return
                }
                b.editBtn.visibility = View.GONE
                b.selectAll.visibility = View.VISIBLE
                b.cancelBtn.visibility = View.VISIBLE
                b.bottomLy.visibility = View.VISIBLE
                b.delectBtn.setTextColor(fragment.requireContext().getColor(R.color.color_66F34A4B))
                fragment.getAdapter().items.forEach { (it as DownloadInfo).isEdit = true }
                fragment.updateSelectionCount(null)
            }

            1 -> {
                fragment.resetSelection()
            }

            else -> {
                // Only items with isSelect exactly true count; an empty selection shows no dialog.
                val selected = fragment.getAdapter().items.filter { (it as DownloadInfo).isSelect == true }
                if (selected.isNotEmpty()) {
                    val activity = fragment.requireActivity()
                    // requireActivity throws if the fragment is detached. The dialog is anchored
                    // on the host activity, while the SwitchInvoker with code 6 is bound to the
                    // fragment.
                    AppContextHolder.showDeleteTipDialog(activity, SwitchInvoker(fragment, 6))
                }
            }
        }

    }
}
