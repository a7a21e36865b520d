/*
 * Handles two home-screen clicks chosen by `kind`. Kind 0 is the collect button: with saved
 * entries it builds a CollectPopup and a focusable PopupWindow holding a 5-column grid; with none
 * it opens AlvoTroActivity. The window is created through a Ref, so the dismiss and item-click
 * handlers registered afterwards share the same reference. The other kind hides the search list
 * and keyboard, then schedules DispatchTimerTask kind 2 after 200 ms.
 */
package app.home.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.DialogAlvoTroBinding
import app.binding.FragmentHomeBinding
import app.listener2.ListenerDispatcher
import app.model.WebBean
import app.home.web.AlvoTroDelegate
import app.popup.CollectPopup
import app.popup.DismissListener
import app.tasks.DispatchTimerTask
import com.qualenor.browser.ui.alvotro.AlvoTroActivity
import com.qualenor.browser.utils.BrowserHelper
import kotlin.jvm.internal.Ref
import java.util.Timer

class PopupClickListener(
    private val binding: FragmentHomeBinding,
    private val fragment: WebHomeFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> { // 收藏按钮点击 — 有收藏时弹出收藏列表，否则打开收藏页
                binding.searchList.visibility = View.GONE


                // A null or empty collection goes to the else branch and opens the full screen
                // instead of the popup.
                if (!(fragment.collectViewModel.liveData.value as List<*>?).isNullOrEmpty()) {
                    binding.bottomLy.translationY = 0f
                    BrowserHelper.hideKeyboard(binding.searchEdit)
                    val context = fragment.requireContext()
                    val collectList = (fragment.collectViewModel.liveData.value as MutableList<WebBean>?) ?: mutableListOf()
                    val collectPopup = CollectPopup(context, collectList, binding.bottomLy, binding.popupBg, AdapterItemCallback(fragment, 0))

                    // The ref is filled in only after the window is built below, yet
                    // ListenerDispatcher receives the same ref and can reach the window.
                    val windowRef = Ref.ObjectRef<PopupWindow>()
                    val bindingList = DialogAlvoTroBinding.inflate(LayoutInflater.from(context), null, false)
                    // The width falls back to −1 if the display metrics cannot be read.
                    val widthNew = run {
                        try {
                            context.resources.displayMetrics.widthPixels
                        } catch (e: Exception) {
                            e.printStackTrace()
                            -1
                        }
                    }
                    // Example: a 1080 px screen minus dpToPx(20), at a density where 20 dp is 60
                    // px, gives a 1020 px wide window.
                    val width = widthNew - BrowserHelper.dpToPx(20)
                    val height =  BrowserHelper.dpToPx(158)

                    windowRef.element = PopupWindow(bindingList.root, width, height, true)

                    collectPopup.popupBg.visibility = View.VISIBLE
                    val adapter = AlvoTroDelegate()
                    val lm = GridLayoutManager(context,5)
                    val mRecyclerView = bindingList.collectList
                    mRecyclerView.layoutManager =  lm
                    mRecyclerView.adapter = adapter
                    mRecyclerView.itemAnimator = null
                    // 设置弹窗关闭监听器
                    windowRef.element?.setOnDismissListener(DismissListener(collectPopup, 3))
                    // 设置点击监听器
                    adapter.itemClickCallback = ListenerDispatcher(2, windowRef, collectPopup)

                    val items = mutableListOf<WebBean>()
                    items.addAll( collectPopup.items)
                    // An empty WebBean is appended after the collected entries as a trailing grid
                    // cell.
                    items.add(WebBean())
                    // Example: 8 entries plus the blank make 9, and all of them are shown. With 12
                    // entries plus the blank (13), only the first 10 collected entries are shown,
                    // so the blank cell is left out.
                    if(items.size > 9){
                        adapter.submitList(items.subList(0, 10))
                    }else{
                        adapter.submitList(items)
                    }

                    // 显示 PopupWindow
                    windowRef.element?.showAsDropDown( collectPopup.anchor,BrowserHelper.dpToPx(10), -BrowserHelper.dpToPx( 10) ,1)
                }else{
                    val context = fragment.requireContext()
                    // As in AdapterItemCallback, the view model is handed over through a static
                    // field before the activity starts.
                    AlvoTroActivity.sharedHelper = fragment.mainViewModel
                    context.startActivity(Intent().apply {
                        setClass(context, AlvoTroActivity::class.java)
                    })
                }
            }
            else -> { // 收起搜索列表与键盘，200ms 后执行后续任务
                binding.searchList.visibility = View.GONE
                binding.bottomLy.translationY = 0f
                BrowserHelper.hideKeyboard(binding.searchEdit)
                // Each click creates a new Timer, so the task runs on that Timer's own thread 200
                // ms later, not on the main thread.
                Timer().schedule(DispatchTimerTask(fragment, binding, 2), 200)
            }
        }
    }
}
