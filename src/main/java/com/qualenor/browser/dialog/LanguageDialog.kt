/*
 * Bottom popup that marks the current language and binds the close view and three language rows to
 * LanguageClickListener with codes 0 to 3. The mark is set once, when content is added, by
 * comparing LanguageManager.getLanguage() with three lazy values from LanguageLayoutInflater.
 */
package com.qualenor.browser.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.DialogLanguageBinding
import app.language2.LanguageLayoutInflater
import app.language2.LanguageManager
import app.popup.LanguageClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.qualenor.browser.utils.ViewUtils.setClickListener as clickHandler

class LanguageDialog(
    private val mContext: Context,val callBack: () -> Any?
) : BottomPopupView(mContext) {
    var binding: DialogLanguageBinding? = null

    override fun addInnerContent() {
        binding = DialogLanguageBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding!!.root)
        binding?.let { views ->
            clickHandler(LanguageClickListener(this,0), views.close)
            val currentTheme=LanguageManager.getLanguage()
            // All icons are hidden first, so a language matching none of the three leaves no icon
            // shown.
            binding?.normalIcon?.visibility=View.GONE
            binding?.complexIcon?.visibility=View.GONE
            binding?.englishIcon?.visibility=View.GONE
            // when takes the first branch that matches, so if two of the lazy values were equal
            // only the earlier icon would show; reading .value also creates a lazy value on its
            // first use.
            when(currentTheme){
                LanguageLayoutInflater.lazyDefaultLanguage.value ->{
                    binding?.normalIcon?.visibility=View.VISIBLE
                }
                LanguageLayoutInflater.lazyDefaultTheme.value ->{
                    binding?.complexIcon?.visibility=View.VISIBLE
                }
                LanguageLayoutInflater.lazyDefaultExtra.value ->{
                    binding?.englishIcon?.visibility=View.VISIBLE
                }
            }
            clickHandler(LanguageClickListener(this,1), views.normalChinese)

            clickHandler(LanguageClickListener(this,2), views.complexChinese)
            clickHandler(LanguageClickListener(this,3), views.english)
        }

    }
}
