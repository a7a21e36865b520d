package app.home.web

import app.model.DownloadInfo
import recycler.holder.CachedViewHolder

/**
 * State listener of one download row: DownloadHelper calls it after the info's state changed, and
 * the row's state controls are redrawn on the main thread.
 */
class DownloadRowListener(
    val adapter: DownloadAdapter,
    val holder: CachedViewHolder,
    val info: DownloadInfo?
) : () -> Unit {
    override fun invoke() {
        // The redraw is posted to the row view's main thread, whatever thread invokes the
        // listener.
        holder.itemView.post { adapter.updateLoadState(holder, info) }
    }
}
