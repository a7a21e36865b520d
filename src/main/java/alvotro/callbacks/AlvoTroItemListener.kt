/*
 * Handles taps on the grid of saved sites and the result of an image-picking activity. A tap on
 * the last item opens the add-site dialog. In edit mode a tap deletes that WebBean from the Room
 * database and refreshes the view model. Otherwise the tap posts the site's URL to the shared tabs
 * LiveData and closes the screen. A returned image URI is loaded by Glide as a bitmap into a
 * ScanImageTarget.
 */
package alvotro.callbacks

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import app.adapter.BaseAdapter
import app.adapter.ItemClickCallback
import app.core.AppState
import app.dispatch.AppContextHolder
import app.image.ScanImageTarget
import app.model.WebBean
import com.bumptech.glide.Glide
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.ui.ScanActivity
import com.qualenor.browser.ui.alvotro.AlvoTroActivity

/**
 * Serves two screens. Item clicks require a AlvoTroActivity and image results require a
 * ScanActivity, or the cast throws.
 */
class AlvoTroItemListener(val activity: AppCompatActivity) : ItemClickCallback, ActivityResultCallback<ActivityResult> {
    override fun onItemClick(adapter: BaseAdapter, view: View, position: Int) {
        val alvoTroActivity = activity as AlvoTroActivity
        when(position) {
            // The last item opens the dialog for adding a new site
            adapter.itemCount - 1 -> AppContextHolder.showAddAlvoTroDialog(alvoTroActivity,alvoTroActivity.collectViewModel, CollectWebAction(alvoTroActivity,1))
            else -> if(alvoTroActivity.isEditMode){
                // getOrNull yields null for a position outside the list, so nothing is deleted.
                val collectWebBean = adapter.items.getOrNull(position) as WebBean?
                if (collectWebBean != null) {
                    val viewModel = alvoTroActivity.collectViewModel
                    AppState.getApp()
                    WebRoomDatabase.instance.webBeanDao().delete(collectWebBean)
                    // Reloads the list so the deleted site disappears from the grid.
                    viewModel.refresh()
                }
            }else{
                // If sharedHelper or its LiveData is null, no URL is posted, but the screen still
                // finishes.
                AlvoTroActivity.sharedHelper?.tabsLiveData?.value = (adapter.items.getOrNull(position) as WebBean?)?.webUrl
                alvoTroActivity.finish()
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled or empty result carries no Intent or URI, so the screen is left unchanged.
        val uri = (result as ActivityResult).data?.data
        if (uri != null) {
            val scanActivity = activity as ScanActivity
            Glide.with(scanActivity).asBitmap().load(uri).into(ScanImageTarget(scanActivity, 4))
        }
    }
}
