/*
 * Handles navigation on the settings screen. Type 0 closes it, type 1 opens
 * CommonSettingsActivity, and any other type opens AboutUsActivity. Each screen opens through an
 * explicit intent without extras.
 */
package app.settings

import android.content.Intent
import android.view.View
import com.qualenor.browser.ui.settings.AboutUsActivity
import com.qualenor.browser.ui.settings.CommonSettingsActivity
import com.qualenor.browser.ui.settings.SettingActivity

class SettingClickListener(
    private val activity: SettingActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.finish()
            }

            1 -> {
                val intent = Intent()

                intent.setClass(
                    activity, CommonSettingsActivity::class.java
                )

                activity.startActivity(intent)
            }

            else -> {

                // Every type other than 0 and 1 lands here, so unknown values open the about-us
                // screen.
                val intent = Intent()

                intent.setClass(
                    activity, AboutUsActivity::class.java
                )

                activity.startActivity(intent)

            }

        }

    }

}
