/*
 * Bottom popup for choosing kinds of browsing data to delete: five flags hold the choices,
 * updateItemVisibility shows them as check icons, and the close view, five rows and delete button
 * pass this dialog to DelectDataDialogClickListener with codes 0 to 6. It also shows the current
 * size of the app cache directory.
 */
package com.qualenor.browser.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.binding.DeleteDataDialogBinding
import app.popup.DelectDataDialogClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.qualenor.browser.utils.ViewUtils.setClickListener as clickHandler
import com.qualenor.browser.utils.BrowserHelper.formatFileSize

class DelectDataDialog(
     mContext: Activity, val callBack: () -> Unit
) : BottomPopupView(mContext) {
    var binding: DeleteDataDialogBinding? = null
    var delectPasswordData=false
    var delectMarkPage=false
    var delectCookie=false
    /**
     * Cache and scan history start selected, while the other three flags start cleared.
     */
    var delectBrowerCache=true
    var delectScanHistory=true
    override fun addInnerContent() {
        binding = DeleteDataDialogBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding!!.rootView)

        binding?.let { views ->
            clickHandler(DelectDataDialogClickListener(this,0), views.closeBtn)
            updateItemVisibility()
            // Sums the lengths of regular files only, at any depth; for example, files of 1024 and
            // 2048 bytes give 3072, and an empty directory gives 0.
            val cacheSize = context.cacheDir.walkTopDown()
                .filter { it.isFile }
                .map { it.length() }
                .sum()
            views.cacheSizeText.text = formatFileSize(cacheSize)?:"0B"
            views.cacheLayout.setOnClickListener(DelectDataDialogClickListener(this,1))
            views.scanHistoryLayout.setOnClickListener(DelectDataDialogClickListener(this,2))
            views.markPageLayout.setOnClickListener(DelectDataDialogClickListener(this,3))
            views.cookieLayout.setOnClickListener(DelectDataDialogClickListener(this,4))
            views.passwordDataLayout.setOnClickListener(DelectDataDialogClickListener(this,5))
            clickHandler(DelectDataDialogClickListener(this,6), views.deleteBtn)
        }
    }

     /**
      * Every binding access is null-safe, so this does nothing before addInnerContent has set
      * binding; change a flag first and call this afterwards for the icons to match.
      */
     fun updateItemVisibility(){
        binding?.cacheIcon?.visibility=if(delectBrowerCache)View.VISIBLE else View.GONE
        binding?.scanHistoryIcon?.visibility=if(delectScanHistory)View.VISIBLE else View.GONE
        binding?.markPageIcon?.visibility=if(delectMarkPage)View.VISIBLE else View.GONE
        binding?.cookieIcon?.visibility=if(delectCookie)View.VISIBLE else View.GONE
        binding?.passwordDataIcon?.visibility=if(delectPasswordData)View.VISIBLE else View.GONE
    }
}
