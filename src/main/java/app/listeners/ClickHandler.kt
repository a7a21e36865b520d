/*
 * Handles clicks for several screens through one listener whose action code picks the branch. The
 * select-all branches open a delete-confirmation dialog for the bookmark, history or offline
 * fragment. The cancel-search branches clear and unfocus that fragment's search field and hide the
 * keyboard. Every code without its own branch, ITEM_CLICK included, forwards to
 * WebViewFragment.onLayoutClick. The backup branch copies the app database and two preference
 * files into a timestamped folder on external storage, then refreshes the listing shown by the
 * view.
 */
package app.listeners

import android.content.Context
import android.os.Environment
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.browse.BookmarkFragment
import app.browse.OfflineFragment
import app.browse.SelectionDeleteAction
import app.core.BaseBindingFragment
import com.github.tvbox.osc.base.AppContext
import com.github.tvbox.osc.ui.dialog.BackupDialog
import com.qualenor.browser.ui.WebViewFragment
import com.qualenor.browser.utils.BrowserHelper
import app.dispatch.AppContextHolder
import database.DatabaseHolder
import fileio.FileUtils
import widgets.RefreshableView
import org.json.JSONObject
import java.io.File
import java.nio.charset.StandardCharsets
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

// Shared click listener: [action] selects the behaviour. Most actions ignore a click
// that follows the previous accepted click on [view] within 600 ms, unless [view] is Checkable.
class ClickHandler(val action:Int,val target: Any?, val view: Any?) : View.OnClickListener{

    /**
     * Takes view first and action last, then reorders them into the primary constructor's (action,
     * target, view).
     */
    constructor(view: View, fragment: BaseBindingFragment<*, *>, action: Int) : this(action, fragment, view)

    /**
     * The clicked argument is not read; each branch casts the stored target and view to the type
     * it expects. A mismatched pairing of action and objects throws ClassCastException at click
     * time.
     */
    override fun onClick(clicked: View?) {
        when (action) {
            ClickAction.BOOKMARK_SELECT_ALL -> {
                val distance = System.currentTimeMillis()
                val textView = view as TextView
                // A rejected click does not update the stored time, so the window runs from the
                // last accepted click. With a click accepted at 1000 ms, one at 1500 is dropped
                // (500 is not over 600) and one at 1700 passes (700).
                if ((distance - BrowserHelper.getLastClickTime(textView)) > 600L
                    || (textView is Checkable)
                ) {
                    BrowserHelper.setLastClickTime(distance, textView)
                    val fragment = target as BookmarkFragment
                    // Action 0 of SelectionDeleteAction goes with BookmarkFragment; the history
                    // and offline branches pass 1 and 2.
                    AppContextHolder.showDeleteTipDialog(
                        fragment.requireContext(),
                        SelectionDeleteAction(fragment, 0)
                    )
                }
            }
            ClickAction.BOOKMARK_CANCEL_SEARCH -> {
                val distance = System.currentTimeMillis()
                val imageView = view as ImageView
                if (distance - BrowserHelper.getLastClickTime(imageView) > 600L || imageView is Checkable
                ) {
                    BrowserHelper.setLastClickTime(distance, imageView)
                    (target as BookmarkFragment).binding?.topSearch?.setText("")
                    (target as BookmarkFragment).binding?.topSearch?.clearFocus()
                    BrowserHelper.hideKeyboard((target as BookmarkFragment).binding?.topSearch) // 隐藏键盘
                }
            }
            ClickAction.HISTORY_SELECT_ALL -> {
                val distance = System.currentTimeMillis()
                val textView = view as TextView
                if ((distance - BrowserHelper.getLastClickTime(textView)) > 600L
                    || (textView is Checkable)
                ) {
                    BrowserHelper.setLastClickTime(distance, textView)
                    val fragment = target as app.browse.HistoryFragment
                    AppContextHolder.showDeleteTipDialog(
                        fragment.requireContext(),
                        SelectionDeleteAction(fragment, 1)
                    )
                }
            }
            ClickAction.HISTORY_CANCEL_SEARCH -> {
                val distance = System.currentTimeMillis()
                val imageView = view as ImageView
                if (distance - BrowserHelper.getLastClickTime(imageView) > 600L || imageView is Checkable
                ) {
                    BrowserHelper.setLastClickTime(distance, imageView)
                    (target as app.browse.HistoryFragment).binding?.topSearch?.setText("")
                    (target as app.browse.HistoryFragment).binding?.topSearch?.clearFocus()
                    BrowserHelper.hideKeyboard((target as app.browse.HistoryFragment).binding?.topSearch) // 隐藏键盘
                }
            }
            ClickAction.OFFLINE_SELECT_ALL -> {

                val distance = System.currentTimeMillis()
                val textView = view as TextView
                if ((distance - BrowserHelper.getLastClickTime(textView)) > 600L
                    || (textView is Checkable)
                ) {
                    BrowserHelper.setLastClickTime(distance, textView)
                    val fragment = target as OfflineFragment
                    AppContextHolder.showDeleteTipDialog(
                        fragment.requireContext(),
                        SelectionDeleteAction(fragment, 2)
                    )
                }
            }
            ClickAction.OFFLINE_CANCEL_SEARCH -> {
                val distance = System.currentTimeMillis()
                val imageView = view as ImageView
                if (distance - BrowserHelper.getLastClickTime(imageView) > 600L || imageView is Checkable
                ) {
                    BrowserHelper.setLastClickTime(distance, imageView)
                    (target as OfflineFragment).binding?.topSearch?.setText("")
                    (target as OfflineFragment).binding?.topSearch?.clearFocus()
                    BrowserHelper.hideKeyboard((target as OfflineFragment).binding?.topSearch) // 隐藏键盘
                }
            }
            // Not throttled: every click runs a full backup synchronously on the thread that
            // delivers the click, then relists backups.
            ClickAction.LOCAL_BACKUP -> {
                val dialog = target as BackupDialog
                // A return inside backup ends only this local function, so listBackups and refresh
                // below run after success and failure alike.
                fun backup(context: Context) {


                        try {
                            val rootPath = Environment.getExternalStorageDirectory().absolutePath
                            // Folder layout is external storage, then tvbox_backup, then a
                            // yyyy-MM-dd-HHmmss folder holding the files sqlite and hawk. Two
                            // backups in the same second land in the same folder.
                            var backupPath = "$rootPath/tvbox_backup/"
                            val backupDir = File(backupPath)
                            if (!backupDir.exists()) {
                                backupDir.mkdirs()
                            }
                            val date = Date()

                            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd-HHmmss")
                            backupPath += sdf.format(date)
                            val dest = File(backupPath)
                            dest.mkdirs()
                            val sqUrl = "sqlite"
                            val destDb = File(dest, sqUrl)
                            // The open database is closed before its file is copied and is not
                            // reopened here.
                            if (DatabaseHolder.database != null && DatabaseHolder.database!!.isOpen()) {
                                DatabaseHolder.database!!.close()
                            }
                            val roomDbFile = AppContext.context.getDatabasePath(
                                "tvbox.v3.db"
                            )
                            if (roomDbFile.exists()) {
                                FileUtils.copyFile(roomDbFile, destDb)
                            } else {
                                Toast.makeText(context, "DB文件不存在!", Toast.LENGTH_SHORT).show()
                                // dest is still empty at this point, so delete removes the new
                                // folder.
                                dest.delete()
                                return
                            }
                            val tvboxHawk =
                                AppContext.context.getSharedPreferences("Hawk2", Context.MODE_PRIVATE)
                            val jsonObject = JSONObject()
                            // Each stored value is read with getString, so a non-string entry
                            // throws; the catch below then shows the failure toast.
                            for (i in 0 until tvboxHawk.all.keys.size) {
                                val key = tvboxHawk.all.keys.toTypedArray()[i]
                                val value = tvboxHawk.getString(key, "")
                                jsonObject.put(key, value)
                            }

                            val DefaultCryptor =
                                AppContext.context.getSharedPreferences(
                                    "crypto.KEY_256",
                                    Context.MODE_PRIVATE
                                )
                            // Entries of the second preferences file go into the same JSON object.
                            // A key present in both files keeps the value from this one, since put
                            // replaces.
                            for (i in 0 until DefaultCryptor.all.keys.size) {
                                val key = DefaultCryptor.all.keys.toTypedArray()[i]
                                val value = DefaultCryptor.getString(key, "")
                                jsonObject.put(key, value)
                            }
                            val text: String = jsonObject.toString()
                            // The JSON text is written as UTF-8 bytes to the file hawk inside
                            // dest.
                            val mi = text.toByteArray(StandardCharsets.UTF_8)
                            val writeSuccess = FileUtils.writeFile(File(dest, "hawk"), mi)
                            if (!writeSuccess) {
                                dest.delete()
                                Toast.makeText(context, "备份Hawk失败!", Toast.LENGTH_SHORT).show()
                                return
                            }
                            Toast.makeText(context, "备份成功!", Toast.LENGTH_SHORT).show()
                        } catch (th: Throwable) {
                            // Any exception or error in the steps above ends the backup with the
                            // failure toast; files already written are left in place.
                            th.printStackTrace()
                            Toast.makeText(context, "备份失败!", Toast.LENGTH_SHORT).show()
                            return
                        }
                }

                backup(dialog.context)
                // For this action view must be a RefreshableView; it receives the listing read
                // after the backup attempt.
                val data = BackupDialog.listBackups()
                (view as RefreshableView).refresh(data)
            }
            else -> {
                // Reached by ITEM_CLICK and by any code outside ClickAction; view must be a
                // ConstraintLayout and target a WebViewFragment.
                val now = System.currentTimeMillis()
                val layout = view as ConstraintLayout
                if ((now - BrowserHelper.getLastClickTime(layout)) > 600L
                    || (layout is Checkable)
                ) {
                    BrowserHelper.setLastClickTime(now, layout)
                    (target as WebViewFragment).onLayoutClick()

                }
            }
        }
    }


    /**
     * Action codes for the when branches above, numbered 0 to 7; 0 has no branch of its own and is
     * handled by else.
     */
    object ClickAction {
        const val ITEM_CLICK = 0
        const val BOOKMARK_SELECT_ALL = 1
        const val BOOKMARK_CANCEL_SEARCH = 2
        const val HISTORY_SELECT_ALL = 3
        const val HISTORY_CANCEL_SEARCH = 4
        const val OFFLINE_SELECT_ALL = 5
        const val OFFLINE_CANCEL_SEARCH = 6
        const val LOCAL_BACKUP = 7
    }
}
