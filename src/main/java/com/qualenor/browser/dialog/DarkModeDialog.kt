/*
 * Bottom popup that marks the stored theme choice with one of three check icons and binds the
 * close view and three mode rows to DarkModeClickListener with codes 0 to 3. The marks are set
 * once, when content is added, and do not follow later changes while the popup stays open.
 */
package com.qualenor.browser.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.binding.DarkModeDialogBinding
import app.language2.LanguageManager
import app.popup.DarkModeClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.qualenor.browser.utils.ViewUtils.setClickListener as clickHandler

class DarkModeDialog(
    mContext: Activity,
    val callBack: () -> Any?
) : BottomPopupView(mContext) {
    private val activity: Activity =mContext
    var binding: DarkModeDialogBinding? = null
    override fun addInnerContent() {
        binding = DarkModeDialogBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding!!.rootView)

        binding?.let { views ->
            clickHandler(DarkModeClickListener(this,0), views.closeIcon)

            // The default of -1, used when the key is missing, is also the value of
            // AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, so an unset preference marks the system
            // row.
            val currentTheme=LanguageManager.settings.getInt("THEME",-1)
            // All three icons start hidden so that at most one shows; any stored value other than
            // the three cases below leaves none visible.
            binding?.nightSelectIcon?.visibility=View.GONE
            binding?.daySelectIcon?.visibility=View.GONE
            binding?.systemIcon?.visibility=View.GONE

            when(currentTheme){
                -1->{//跟随系统
                    binding?.systemIcon?.visibility=View.VISIBLE
                }
                AppCompatDelegate.MODE_NIGHT_NO->{ //日间
                    binding?.daySelectIcon?.visibility=View.VISIBLE
                }
                AppCompatDelegate.MODE_NIGHT_YES->{ //夜间
                    binding?.nightSelectIcon?.visibility=View.VISIBLE
                }
            }
            clickHandler(DarkModeClickListener(this,1), views.nightModeLayout)
            clickHandler(DarkModeClickListener(this,2), views.dayModeLayout)
            clickHandler(DarkModeClickListener(this,3), views.systemModeLayout)
        }
    }

}
