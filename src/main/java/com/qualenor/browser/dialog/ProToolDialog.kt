/*
 * Bottom popup holding a ViewPager backed by MenuPagerAdapter, with the delect view on
 * ClickDispatcher code 11. Page changes go to ProToolPageChangeListener, which receives the
 * binding and this dialog, and adapter events go to ProToolCallbackFunction code 0.
 */
package com.qualenor.browser.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.viewpager.widget.ViewPager
import app.binding.DialogProToolBinding
import app.home.web.MenuPagerAdapter
import app.listener.ClickDispatcher
import app.popup.ProToolCallbackFunction
import app.popup.ProToolPageChangeListener
import com.lxj.xpopup.core.BottomPopupView
import com.qualenor.browser.utils.ViewUtils.setClickListener as clickHandler

class ProToolDialog(
    context: Context,
    val callBack: (Any?, Any?) -> Unit,
) : BottomPopupView(context) {
    /**
     * Created lazily on its first read in addInnerContent; that same instance is then given its
     * listener.
     */
    private val menuItemAdapter by lazy {
        MenuPagerAdapter()
    }

    override fun addInnerContent() {
        val binding = DialogProToolBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)

        clickHandler(ClickDispatcher(this, 11), binding.delect)


        val adapter = menuItemAdapter
        val vp: ViewPager = binding.proToolViewPager
        vp.adapter = adapter

        vp.addOnPageChangeListener(ProToolPageChangeListener(binding, this))
        adapter.listener = ProToolCallbackFunction(this, 0)
    }

}
