package app.popup

import app.language2.LanguageLayoutInflater
import app.language2.LanguageManager

/**
 * 0 closes; 1, 2 and 3 pick the languages the dialog marks in the same order, then callBack runs.
 */
class LanguageClickListener(val dialog: com.qualenor.browser.dialog.LanguageDialog, val kind: Int) :
    android.view.View.OnClickListener {
    override fun onClick(p0: android.view.View) {
        val language = when (kind) {
            0 -> {
        // 关闭 弹窗
        dialog.dismiss()
                // Returns early, so closing sets no language and skips callBack.
                return
            }
            1 -> LanguageLayoutInflater.lazyDefaultLanguage.value
            2 -> LanguageLayoutInflater.lazyDefaultTheme.value
            else -> LanguageLayoutInflater.lazyDefaultExtra.value
        }
        // The cast throws if the picked lazy value is not a String. The language is stored before
        // the dialog closes.
        LanguageManager.setLanguage(dialog.context, language as String)
        dialog.dismiss()
        dialog.callBack()
    }
}
