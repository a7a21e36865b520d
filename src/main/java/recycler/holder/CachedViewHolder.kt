package recycler.holder

import android.graphics.Bitmap
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义的 ViewHolder 实现，使用 SparseArray 缓存 View
 * 提高 findViewById 的效率
 *
 * @param layout 布局资源 ID
 * @param parent 父 ViewGroup，用于获取 LayoutInflater 和 context
 */
class CachedViewHolder(
    layout: Int,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(layout, parent, false)
) {
    // 视图缓存，SparseArray 适合 key 为 Int 的场景，且更节省内存（避免了自动装箱）
    val viewCache = SparseArray<View>()

    /**
     * 根据视图 ID 获取 View，如果缓存中没有，则通过 findViewById 查找并缓存
     *
     * @param id View 的资源 ID
     * @return 找到的 View
     * @throws IllegalStateException 如果指定 ID 的 View 不存在
     */
    fun findView(id: Int): View {
        // 尝试从缓存获取
        val view = viewCache[id]

        // A cache hit skips the tree search. Only a found view is cached, so a missing id is
        // searched again on every call and always throws.
        return view ?: itemView.findViewById<View>(id)?.also {
            // 如果缓存未命中，且查找成功，则缓存起来
            viewCache.put(id, it)
        } ?: throw IllegalStateException("No view found with id $id") // 查找失败则抛出异常
    }

    /** The same lookup under the name the list adapters call. */
    fun getView(id: Int): View = findView(id)

    /** The same lookup typed by the caller: findView<ImageView>(id). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("findTypedView")
    fun <T : View> findView(id: Int): T = findView(id) as T

    /**
     * 辅助方法：根据 ID 查找 TextView 并设置文本
     * 这是一个使用 findView 的便捷方法
     */
    fun setTextById(id: Int, text: CharSequence?) {
        // 调用 findView 确保从缓存中获取或缓存起来
        val textView = findView(id) as TextView
        // The cast throws ClassCastException if the view with this id is not a TextView. A null
        // text is passed straight to the TextView.
        textView.text = text
    }

    fun setImageBitmapById(id: Int, bitmap: Bitmap?) {
        (findView(id) as ImageView).setImageBitmap(bitmap)
    }

    fun setImageResourceById(id: Int, resId: Int) {
        (findView(id) as ImageView).setImageResource(resId)
    }
}
