/*
 * Serves as one View.OnClickListener for several screens, with `kind` choosing the action. The
 * three untyped fields `host`, `payload` and `holder` are cast differently in each branch. A
 * listener built with the wrong types therefore fails with ClassCastException only when the view
 * is clicked, not when it is created. The secondary constructor fixes kind 1 and places dialog,
 * url and binding in the slots that branch expects. The debounce branch keeps its last-click time
 * in a caller-owned Ref.LongRef, so every listener that shares one ref also shares one throttle
 * window.
 */
package app.home.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.github.tvbox.osc.ui.dialog.VideoDetailDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.qualenor.browser.R
import com.qualenor.browser.ui.AddToDeskPopupView as AddToDesk
import com.qualenor.browser.ui.MainActivity
import com.qualenor.browser.ui.WebViewFragment
import com.qualenor.browser.ui.home.AllScanCard
import com.qualenor.browser.utils.BrowserHelper
import app.helper.DialogHelper
import movie.binding.VideoDetailBinding
import java.util.Timer
import kotlin.jvm.internal.Ref
import com.qualenor.browser.utils.SuccessCallback

/**
 * 通用点击监听（按 kind 分发）：
 *
 * | kind | 职责                                    | 说明 |
 * |------|-----------------------------------------|------|
 * | 0    | AllScanCard 卡片点击                    | 交给 DialogHelper 打开扫描页 |
 * | 1    | VideoDetailDialog 缩略图预览            | 使用 XPopup 全屏展示图片 |
 * | 2    | MainActivity 取消隐藏任务               | 停止定时器、隐藏提示层 |
 * | 3    | 添加到桌面弹窗确认                      | 创建桌面快捷方式 |
 * | 其他 | 防抖委托                                | 1 秒内重复点击不响应 |
 */
class DispatchClickListener(
    private val host: Any?,
    private val kind: Int,
    private val payload: Any?,
    private val holder: Any?,
) : View.OnClickListener {

    // 缩略图预览 — 使用 XPopup 全屏展示
    constructor(
        dialog: VideoDetailDialog,
        binding: VideoDetailBinding,
        url: String,
    ) : this(dialog, 1, url, binding)

    override fun onClick(view: View) {
        when (kind) {
            0 -> { // AllScanCard 卡片点击
                val viewModel = (holder as AllScanCard).mainViewModel
                // Kind 0 expects host to be a Context, payload the String passed on as the scan
                // target, and holder an AllScanCard that supplies the view model.
                DialogHelper.openWebScan(host as Context, payload as String, viewModel)
            }
            1 -> { // 缩略图预览 — 全屏展示ImageView
                val dialog = host as VideoDetailDialog
                val context = dialog.context
                val binding = holder as VideoDetailBinding
                // The thumbnail view is the source view for the viewer, and the payload string is
                // handed to SmartGlideImageLoader as the image to load.
                XPopup.Builder(context)
                    .asImageViewer(
                        binding.thumbnail,
                        payload as String,
                        SmartGlideImageLoader()
                    )
                    .show()
            }
            2 -> { // MainActivity 取消隐藏任务 — 停止定时器、隐藏提示层
                val activity: MainActivity = host as MainActivity
                // Before the toast layer is hidden, the pending task is cleared, the payload Timer
                // is cancelled and the holder callback is told `false`.
                activity.pendingHideTask = null
                (payload as Timer).cancel()
                (holder as SuccessCallback).invoke(false)

                if (activity.dimAnimator.value.isRunning) {
                    activity.binding.toastLayout.visibility = View.GONE
                } else {
                    activity.binding.toastLayout.visibility = View.GONE
                }
            }
            3 -> { // 添加到桌面弹窗确认
                val popup = host as AddToDesk
                // The popup is dismissed before validation, so it closes even when the empty-field
                // toast is then shown and the method returns.
                popup.dismiss()
                val fragment = payload as WebViewFragment

                // Title and URL are trimmed first, so a field holding only whitespace counts as
                // empty.
                if (TextUtils.isEmpty(popup.title.text.toString().trim()) || TextUtils.isEmpty(
                        popup.url.text.toString().trim()
                    )
                ) {
                    BrowserHelper.showCustomToast(
                        fragment.requireActivity(), fragment.getString(R.string.data_empty_tip)
                    )
                    return
                }
                // The shortcut relaunches MainActivity with ACTION_VIEW and the trimmed URL in the
                // "url" extra.
                val intent = Intent(fragment.requireContext(), MainActivity::class.java)
                intent.action = Intent.ACTION_VIEW
                intent.putExtra("url", popup.url.text.toString().trim())

                val icon: Icon =
                    Icon.createWithResource(fragment.requireContext(), R.drawable.ic_app_logo)
                // The trimmed URL is the shortcut id, so two pins of the same URL carry the same
                // id. The title is used for both the short and long label.
                val shortcut: ShortcutInfo =
                    ShortcutInfo.Builder(fragment.requireContext(), popup.url.text.toString().trim())
                        .setShortLabel(popup.title.text.toString().trim())
                        .setLongLabel(popup.title.text.toString().trim())
                        .setIcon(icon)
                        .setIntent(intent)
                        .build()
                // Holder must be a Ref.ObjectRef whose element is a ShortcutManager. The boolean
                // from requestPinShortcut picks the success or failure toast.
                val success: Boolean =
                    ((holder as Ref.ObjectRef<*>).element as ShortcutManager).requestPinShortcut(shortcut, null)
                BrowserHelper.showCustomToast(
                    fragment.requireActivity(),
                    if (success) fragment.getString(R.string.add_succes) else fragment.getString(
                        R.string.add_fail
                    )
                )
            }
            else -> { // 防抖节流 — 1秒内重复点击不响应
                // elapsedRealtime is monotonic, so changing the wall clock cannot open or close
                // the throttle window.
                val now = SystemClock.elapsedRealtime()
                val lastClickTime = host as Ref.LongRef
                // Example: last click at 5000 ms and a new click at 5800 ms gives a difference of
                // 800, so the click is dropped. A click at 6100 ms would pass.
                if (now - lastClickTime.element > 1000L) {
                    (payload as View.OnClickListener).onClick(holder as View)
                }
                // The time is stored even for dropped clicks, so tapping every 800 ms keeps every
                // tap after the first suppressed.
                lastClickTime.element = now
            }
        }
    }
}
