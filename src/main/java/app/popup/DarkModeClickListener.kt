/*
 * Handles one button of the dark-mode dialog. Kind 0 only dismisses; every other kind sets the
 * app-wide night mode through LanguageManager and then dismisses the dialog and runs its callBack.
 */
package app.popup

import androidx.appcompat.app.AppCompatDelegate
import app.language2.LanguageManager

/**
 * 0 closes; 1, 2 and 3 pick night, day and follow-system (-1), then callBack runs.
 */
class DarkModeClickListener(val dialog: com.qualenor.browser.dialog.DarkModeDialog, val kind: Int) :
    android.view.View.OnClickListener {
    override fun onClick(p0: android.view.View) {
        when (kind) {
            0 -> {
        // 关闭 弹窗
        dialog.dismiss()
                // Returning here skips callBack, so closing leaves the theme as it was.
                return
            }
            1 -> LanguageManager.setTheme(AppCompatDelegate.MODE_NIGHT_YES)
            2 -> LanguageManager.setTheme(AppCompatDelegate.MODE_NIGHT_NO)
            else -> LanguageManager.setTheme(-1)
        }
        dialog.dismiss()
        dialog.callBack()
    }
}
