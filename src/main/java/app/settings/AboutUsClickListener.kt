/*
 * Handles clicks on the about-us screen, with the click's meaning fixed by the type given at
 * construction. Type 0 closes the activity. Every other type starts WebViewActivity through an
 * explicit intent carrying a "URL" and a "TITLE" string extra. Types 1 and 2 take their URL from
 * NativeConfig when the click happens, while type 3 and the fallback use the same fixed address.
 * The title is a string resource, so it follows the app's current locale.
 */
package app.settings

import android.content.Intent
import android.view.View
import com.qualenor.browser.R
import com.qualenor.browser.ui.WebViewActivity
import com.qualenor.browser.ui.settings.AboutUsActivity
import com.qualenor.browser.utils.a_2 as NativeConfig

class AboutUsClickListener(
    private val activity: AboutUsActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                activity.finish()
            }

            1 -> {

                // Read on each click, not cached in the listener, so the intent gets whatever
                // NativeConfig holds at that moment.
                val url = NativeConfig.valueFive
                val topTitle = activity.getString(R.string.privacy_policy)

                val intent = Intent()

                intent.setClass(
                    activity, WebViewActivity::class.java
                )

                // The key spellings "URL" and "TITLE" are repeated in every branch, so a change to
                // either must be made in all four.
                intent.putExtra(
                    "URL", url,
                )

                intent.putExtra(
                    "TITLE", topTitle,
                )

                activity.startActivity(intent)
            }

            2 -> {
                val url = NativeConfig.valueFour
                val topTitle = activity.getString(R.string.user_policy)

                val intent = Intent()

                intent.setClass(
                    activity, WebViewActivity::class.java
                )

                intent.putExtra(
                    "URL", url,
                )

                intent.putExtra(
                    "TITLE", topTitle,
                )

                activity.startActivity(intent)

            }

            3 -> {
                // The same address is used by the fallback branch, so type 3 and the fallback
                // differ only in their title.
                val url = "https://protocol.app.example/zh-user-agreement.html"
                val topTitle = activity.getString(R.string.permission_policy)

                val intent = Intent()

                intent.setClass(
                    activity, WebViewActivity::class.java
                )

                intent.putExtra(
                    "URL", url,
                )

                intent.putExtra(
                    "TITLE", topTitle,
                )

                activity.startActivity(intent)

            }

            else -> {
                // Any type other than 0 to 3, including negative values, ends up here.
                val url = "https://protocol.app.example/zh-user-agreement.html"
                val topTitle = activity.getString(R.string.open_policy)

                val intent = Intent()

                intent.setClass(
                    activity, WebViewActivity::class.java
                )

                intent.putExtra(
                    "URL", url,
                )

                intent.putExtra(
                    "TITLE", topTitle,
                )

                activity.startActivity(intent)

            }
        }
    }
}
