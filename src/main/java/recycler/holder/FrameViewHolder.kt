package recycler.holder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import app.listener2.NavigationHelper
import com.chad.library.adapter4.fullspan.FullSpanAdapterType as WrapperHolder

/**
 * 用一个 FrameLayout 包裹单个 View 的 RecyclerView ViewHolder。
 */
class FrameViewHolder private constructor(
    // 包裹目标 View 的容器 FrameLayout，也是该 ViewHolder 的 itemView
    val layout: FrameLayout
) : RecyclerView.ViewHolder(layout), WrapperHolder {

    /**
     * 构造函数：接收 RecyclerView 的 Adapter 中的 ViewGroup (parent) 和要展示的 View (contentView)。
     *
     * 核心逻辑：
     * 1. 创建一个新的 FrameLayout 作为这个 ViewHolder 的 itemView。
     * 2. 设置布局参数为 MATCH_PARENT (充满父容器的宽高)。
     * 3. 调用 `addToDirectParent`，把 `contentView` 放入新创建的 FrameLayout 中。
     */
    constructor(parent: ViewGroup, contentView: View?) : this(FrameLayout(parent.context)) {
        // 设置 FrameLayout 的布局参数
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Runs after the layout params are set, so the content goes into a container that already
        // fills the parent. contentView may be null.
        NavigationHelper.addToDirectParent(this.layout, contentView)
    }

    /**
     * VIEW_TYPE_DEFAULT is 0, the same value RecyclerView.Adapter returns from getItemViewType by
     * default.
     */
    companion object {
        const val VIEW_TYPE_DEFAULT: Int = 0
    }

}
