package collect

import alvotro.callbacks.CollectWebAction
import android.view.View
import app.dispatch.AppContextHolder
import com.qualenor.browser.ui.alvotro.AlvoTroActivity

/**
 * AlvoTroActivity's "add site" button (kind 1, the only one): opens the add-site dialog, and a
 * saved site shows the success toast (CollectWebAction), as the list's trailing "add" cell does.
 */
class CollectClickHandler(val activity: AlvoTroActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // kind is not checked, so every instance opens the dialog. CollectWebAction kind 0 runs
        // for a saved site.
        AppContextHolder.showAddAlvoTroDialog(activity, activity.collectViewModel, CollectWebAction(activity, 0))
    }
}
