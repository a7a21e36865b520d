/*
 * Binds one row of a download list from a DownloadInfo. bindItem fills the optional date header,
 * icon, name, size and selection mark. It then hands the right-hand state area to updateLoadState,
 * which is public so the area can be redrawn on its own for a holder. Each bind also points the
 * item's onProgress and listener at this holder. It wires the retry, continue and pause buttons to
 * handlers built around the same item.
 */
package app.home.web

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.core.AppState
import app.model.DownloadInfo
import com.qualenor.browser.R
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewUtils
import kotlin.jvm.internal.Ref
import progress.ActionWrapper
import recycler.holder.CachedViewHolder

class DownloadAdapter: BaseAdapter() {
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, obj: Any?) {
            holder as CachedViewHolder
            val loader = obj as DownloadInfo?
            // shared between the state callback and the pause click handler
            val act = Ref.IntRef()
            // A new IntRef is made on every bind and starts at -1, so a reused row does not carry
            // the previous item's value.
            act.element = -1
            // Rows with isShowData get a visible date label and a fileView 34 dp high. Other rows
            // hide the label and set fileView to 18 dp. The view's current width is passed into
            // the new params.
            if (loader?.isShowData==true){
                holder.itemView.findViewById<TextView>(R.id.date).visibility = View.VISIBLE
                //显示日期时间
                ViewUtils.setText(holder.itemView.findViewById<TextView>(R.id.date),if (AppState.currentUrl == BrowserHelper.formatDate(loader.date.toString(), "MM-dd")) context.getString(R.string.today) else BrowserHelper.formatDate(loader.date.toString(), "MM-dd"))
                holder.itemView.findViewById<View>(R.id.fileView).setLayoutParams(ConstraintLayout.LayoutParams(holder.itemView.findViewById<View>(R.id.fileView).width, BrowserHelper.dpToPx(34)))
            }else{
                holder.itemView.findViewById<TextView>(R.id.date).visibility = View.GONE
                holder.itemView.findViewById<View>(R.id.fileView).setLayoutParams(ConstraintLayout.LayoutParams(holder.itemView.findViewById<View>(R.id.fileView).width, BrowserHelper.dpToPx(18)))
            }
            ViewUtils.loadRoundedImage(holder.itemView.findViewById<ImageView>(R.id.fileIcon), loader?.apkPath, R.drawable.ic_asset_image, R.drawable.ic_asset_image,BrowserHelper.dpToPx(2))
            ViewUtils.setText(holder.itemView.findViewById<TextView>(R.id.fileName), loader?.fileName)

            ViewUtils.setText(holder.itemView.findViewById<TextView>(R.id.fileCount), BrowserHelper.formatFileSize(loader?.count))
            // The mark's image follows isSelect while its visibility follows isEdit. Outside edit
            // mode a selected row keeps the selected image, but the mark is hidden.
            if (loader?.isSelect == true) {
                holder.itemView.findViewById<ImageView>(R.id.selectBtn).setImageDrawable(context.getDrawable(R.drawable.ic_selected))
            } else {
                holder.itemView.findViewById<ImageView>(R.id.selectBtn).setImageDrawable(context.getDrawable(R.drawable.ic_no_select))
            }
            if (loader?.isEdit == true) {
               holder.itemView.findViewById<ImageView>(R.id.selectBtn).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.selectBtn).visibility = View.GONE
            }
            Log.d("DownloadManager: ", "onBindViewHolder: +++++++++++ "+ ViewUtils.describeType(loader?.fileType))
            //右侧状态----开始---等待---下载量-失败
            updateLoadState(holder, loader)
            // Both are reassigned on every bind, so the item's progress and state callbacks point
            // at the holder that is showing it now.
            loader?.onProgress = ActionWrapper(1, act, holder)
            //获取设置监听
            loader?.listener = DownloadRowListener(this,holder,loader)

            // Retry and continue both use DownloadActionHandler and differ only in the second
            // argument. Pause uses ClickHandler with the IntRef made above.
            holder.itemView.findViewById<View>(R.id.reteyBtn).apply {
                ViewUtils.setClick(DownloadActionHandler(loader,0), this)
            }
            holder.itemView.findViewById<View>(R.id.continueBtn).apply {
                ViewUtils.setClick(DownloadActionHandler(loader,1), this)
            }
            holder.itemView.findViewById<View>(R.id.pause).apply {
                ViewUtils.setClick(ClickHandler(0,loader,act), this)
            }
    }

    /** The rows, read as downloads. */
    @Suppress("UNCHECKED_CAST")
    fun getItems(): MutableList<DownloadInfo> = items as MutableList<DownloadInfo>

    override fun createHolder(context: Context, parent: ViewGroup): CachedViewHolder =
        CachedViewHolder(R.layout.item_download, parent)

    /**
     * Everything in the state area is hidden first: the progress bar, all three buttons and the
     * speed label. Each state then turns on only what it needs, and nothing stays visible from an
     * earlier state or item.
     */
    fun updateLoadState(holder: CachedViewHolder, loader: DownloadInfo?) {
        holder.itemView.findViewById<ProgressBar>(R.id.loadProgress).visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.reteyBtn).visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.continueBtn).visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.pause).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.loadVelocity).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.loadVelocity).visibility = View.GONE
        // In edit mode the state area stays empty, whatever the download state is.
        if (loader?.isEdit == true) {
            return
        }
        // A null item, LoadCompleted, or any state not listed here leaves everything hidden.
        when (loader?.state) {
            "Loading" -> {
                holder.itemView.findViewById<TextView>(R.id.loadVelocity).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.pause).visibility = View.VISIBLE
                holder.itemView.findViewById<ProgressBar>(R.id.loadProgress).visibility =
                    View.VISIBLE
                // Loading puts back the normal drawable, because LoadFail swaps in the error one
                // and a recycled row could still carry it.
                if (holder.itemView.findViewById<ProgressBar>(R.id.loadProgress).progressDrawable != context.getDrawable(
                        R.drawable.progress_load
                    )
                ) {
                    holder.itemView.findViewById<ProgressBar>(R.id.loadProgress).progressDrawable =
                        context.getDrawable(R.drawable.progress_load)
                }

            }
            "Pause" -> {
                holder.itemView.findViewById<ImageView>(R.id.continueBtn).visibility = View.VISIBLE
                holder.itemView.findViewById<ProgressBar>(R.id.loadProgress).visibility =
                    View.VISIBLE
                // A pause saves the progress reached in failProgress, so a recycled row shows this
                // download's own.
                holder.itemView.findViewById<ProgressBar>(R.id.loadProgress).progress =
                    loader.failProgress ?: 0
            }
            "LoadCompleted" -> {
            }
            "LoadFail" -> {
                // As with Pause, the bar shows the saved failProgress, or 0 when it is absent, but
                // it is drawn with the error drawable.
                holder.itemView.findViewById<ImageView>(R.id.reteyBtn).visibility = View.VISIBLE
                holder.itemView.findViewById<ProgressBar>(R.id.loadProgress).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<ProgressBar>(R.id.loadProgress).progress =
                    loader.failProgress?.toInt() ?: 0
                holder.itemView.findViewById<ProgressBar>(R.id.loadProgress).progressDrawable =
                    context.getDrawable(R.drawable.progress_load_error)

            }
            "NoStarted" -> {
                // A download that has not started shows the await string in the speed label, with
                // no bar and no button.
                holder.itemView.findViewById<TextView>(R.id.loadVelocity).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.loadVelocity).text =
                    context.getString(R.string.await)
            }
        }
    }
}
