package app.listener2

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.qualenor.browser.ui.MainActivity

object NavigationHelper {

    /**
     * Restarts the main activity in a fresh task, so a changed display mode takes effect on all its screens.
     */
    @JvmStatic
    fun startMainActivity(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TASK drops the activities already in the task. It only takes effect together with
        // NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /**
     * Opens the main activity with the extras it reads: "url" opens in a new tab, "key" is
     * resolved as search input and "SOURCE" names where the request came from.
     */
    @JvmStatic
    fun navigate(context: Context, url: String? = null, key: String? = null, source: String? = null) {
        val intent = Intent(context, MainActivity::class.java)
        // Null values are still put, so the receiver finds all three keys, possibly holding null.
        intent.putExtra("url", url)
        intent.putExtra("key", key)
        intent.putExtra("SOURCE", source)
        context.startActivity(intent)
    }

    /**
     * Puts the view into the container; a null view leaves the container empty.
     */
    @JvmStatic
    fun addToDirectParent(container: ViewGroup, view: View?) {
        if (view != null) container.addView(view)
    }
}
