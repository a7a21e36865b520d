/*
 * Bundles three unrelated two-argument callbacks, chosen by kind. arg1 and arg2 are fixed when the
 * object is built, and p1 and p2 arrive with each call. Kind 0 starts the package installer after
 * an upgrade download. Kind 1 loads cached ad data and hands it to a callback. Other kinds store a
 * coroutine context element in an array. Each branch casts its arguments to exact types, so a kind
 * paired with the wrong arguments fails with a cast exception.
 */
package app.popup

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import app.binding.AppUpgradeDialogBinding
import com.google.gson.GsonBuilder
import com.qualenor.browser.ad.AdResultCallback
import com.qualenor.browser.base.bean.ShaHeAdInfoData
import com.qualenor.browser.dialog.AppUpgradeDialog
import com.qualenor.browser.utils.AppSettingsStore
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// 按 kind 分发的双参数回调
class PackedInvokeFunction(val kind: Int, val arg1: Any?, val arg2: Any?) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
        val it = p1 as Boolean
        val completePath = p2 as File?
        val dialog = arg1 as AppUpgradeDialog
        val binding = arg2 as AppUpgradeDialogBinding
        val progressBar = binding.progressBar
        val bAdd = binding.appUpgradeBtn
        // The installer starts only when the download succeeded and produced a file. Otherwise the
        // upgrade button reappears and the progress bar hides.
        if (it && completePath != null) {
            try {
                val intent = android.content.Intent(Intent.ACTION_VIEW).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The authority is the package name plus ".fileprovider". If it has no matching
                // provider, getUriForFile throws, and the catch restores the button.
                val apkUri = FileProvider.getUriForFile(
                    dialog.context,
                    dialog.context.packageName + ".fileprovider",
                    completePath
                )
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
                dialog.context?.startActivity(intent)

                // 如果不是强制更新, 安装跳转安装界面之后 dismiss 弹窗
                val shouldUpgrade = dialog.versionInfo.isForce
                // When isForce is 1, the dialog stays open after the installer starts. Any other
                // value runs the dismiss action and closes it.
                if (shouldUpgrade != 1) {
                    dialog.onDismissAction()
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                bAdd.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
        } else {
            bAdd.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
                return Unit
            }
            1 -> {

        // 获取广告数据
        val adId = arg1 as String
        val adDataCallBack = arg2 as AdResultCallback
        // Each ad id has its own key, e.g. id "7" reads "AD_DATA_7". A missing key yields an empty
        // string.
        val dataJson = AppSettingsStore.getPrefs().getString("AD_DATA_".plus(adId), "")
        val list: List<ShaHeAdInfoData> = if (dataJson.isNullOrEmpty()) {
            arrayListOf()
        } else {
            var parsed: List<ShaHeAdInfoData> = arrayListOf()
            try {
                val gson = GsonBuilder().create()
                val listType = TypeToken.getParameterized(List::class.java, ShaHeAdInfoData::class.java).type
                // Malformed JSON is logged and leaves parsed as the empty list.
                parsed = gson.fromJson(dataJson, listType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            parsed
        }
        // A missing, unparsable or empty list reaches the callback as null, not as an empty list.
        if (list.isEmpty()) {
            adDataCallBack.invoke(null)
        } else {
            adDataCallBack.invoke(list)
        }
                return Unit
            }
            else -> {
        // 依次把上下文元素写入数组
        val index = arg2 as Ref.IntRef
        (arg1 as Array<CoroutineContext>)[index.element++] = p2 as CoroutineContext.Element
                return Unit
            }
        }
    }
}
