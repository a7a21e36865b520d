/*
 * Handles clicks on the common-settings screen, picking an action by the type given at
 * construction. Type 0 closes the activity. Type 1 asks to make the app the default browser. Types
 * 2 and 3 open a dark-mode or language popup built from the same PopupConfig setup. Any other type
 * opens the delete-data dialog. The popups and dialog get their callbacks as SwitchInvoker or
 * ValueSupplier objects built on each click.
 */
package app.settings

import android.app.role.RoleManager
import android.content.Context.ROLE_SERVICE
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.action.SwitchInvoker
import app.core.ValueSupplier
import app.helper.DialogHelper
import com.lxj.xpopup.core.PopupInfo as PopupConfig
import com.lxj.xpopup.core.BasePopupView
import com.qualenor.browser.R
import com.qualenor.browser.dialog.DarkModeDialog
import com.qualenor.browser.dialog.LanguageDialog
import com.qualenor.browser.ui.settings.CommonSettingsActivity
import com.qualenor.browser.utils.BrowserHelper

class CommonSettingsClickListener(
    private val activity: CommonSettingsActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.finish()
            }

            1 -> {
                Log.e("TAG", "onActivityResult: ++++++++++++++++++++++++++++ ${activity.isDefaultBrowser()}")

                // If the app is already the default browser, only a short message is shown and no
                // request is made.
                if (activity.isDefaultBrowser()) {
                    BrowserHelper.short(
                        activity, activity.getString(R.string.set_default_brower_tip)
                    )
                    return
                }

                // RoleManager is a system service that exists from Android 10 on.
                val roleManager=activity.getSystemService(ROLE_SERVICE) as RoleManager

                if (roleManager.isRoleAvailable(RoleManager.ROLE_BROWSER)) {
                    val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_BROWSER)

                    // The outcome is delivered to the activity's onActivityResult under request
                    // code 2218, so that method must check for the same number.
                    activity.startActivityForResult(intent, 2218)

                } else {
                    // When the browser role is not available, the system default-apps settings
                    // screen opens instead, and no result comes back.
                    activity.startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
                }

            }

            2 -> {
                val config = PopupConfig()
                // The height stays -1 if reading the display metrics throws.
                var screenHeight = -1
                try {
                    screenHeight = activity.resources.displayMetrics.heightPixels
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The popup may take the screen height minus 160dp at most
                config.maxHeight = screenHeight - BrowserHelper.dpToPx(160)
                // The popup is dismissed by back or by an outside touch and is then destroyed, and
                // each click builds a new config and dialog.
                config.destroyOnDismiss = true
                config.closeOnBack = true
                config.closeOnOutsideTouch = true
                config.navigationBarColor = ContextCompat.getColor(activity, R.color.color_F6F6F6)
                val dialog: BasePopupView = DarkModeDialog(activity, SwitchInvoker(activity, 19))
                // The config is attached before show() is called.
                dialog.popupInfo = config
                dialog.show()

            }

            3 -> {
                val config = PopupConfig()
                var screenHeight = -1
                try {
                    screenHeight = activity.resources.displayMetrics.heightPixels
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The popup may take the screen height minus 160dp at most
                config.maxHeight = screenHeight - BrowserHelper.dpToPx(160)
                config.destroyOnDismiss = true
                config.closeOnBack = true
                config.closeOnOutsideTouch = true
                config.navigationBarColor = ContextCompat.getColor(activity, R.color.color_F6F6F6)
                // The language popup is built with the same settings as the dark-mode popup, but
                // it gets a ValueSupplier(22) instead of a SwitchInvoker.
                val dialog: BasePopupView = LanguageDialog(activity, ValueSupplier(22))
                dialog.popupInfo = config
                dialog.show()

            }

            else -> {
                // Any type other than 0 to 3 opens the delete-data dialog, which gets the same
                // ValueSupplier(22) argument as the language popup.
                DialogHelper.showDeleteDataDialog(activity, ValueSupplier(22))

            }
        }
    }

}
