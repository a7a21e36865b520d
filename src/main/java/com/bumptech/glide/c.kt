/*
 * Holds a callback base for a network request together with a companion of static helpers that
 * Java callers reach through @JvmStatic. The view helpers apply a background, image or text
 * resource and then record its id in a per-activity view state, which exists only for views hosted
 * by a BaseMVVMActivity. Analytics flow through three steps: reportParams builds the shared event
 * and device fields, the ad reporters add their own fields, and sendReport stamps the time,
 * serializes a one-element JSON array and hands it to uploadReport for a background send. The
 * remaining helpers are independent: popup setup, ARGB blending in sRGB or linear light, iterative
 * DOM traversal, range and comparison utilities, and argument checks that throw
 * IllegalArgumentException.
 */
package com.bumptech.glide

import advert.AdItem
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.math.MathUtils
import com.angcyo.tablayout.DslTabLayout
import com.lxj.xpopup.core.BasePopupView
import com.qualenor.browser.R
import com.qualenor.browser.ad.AdResultCallback as AdReportCallback
import com.qualenor.browser.base.activity.BaseMVVMActivity
import com.qualenor.browser.base.language.BaseLanguageActivity
import com.qualenor.browser.dialog.BrowerMarkDialog
import com.qualenor.browser.dialog.DownloadTipDialog
import com.qualenor.browser.report.ReportExceptionHandler
import com.qualenor.browser.report.ReportHeader as ReportKey
import com.qualenor.browser.report.ReportSender
import com.qualenor.browser.report.ReportPlatform as ReportValue
import com.qualenor.browser.utils.AppSettingsStore as AppConfig
import com.qualenor.browser.utils.ViewUtils as CommonUtils
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.ListenableFuture
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor
import com.blankj.utilcode.util.SizeUtils
import app.core.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.SearchWebBean
import com.lxj.xpopup.core.PopupInfo
import app.language2.ViewResourceData as ViewState
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ExecutionException

/**
 * Abstract only so that a request can subclass it; the companion helpers need no instance and keep
 * no state apart from the public field a.
 */
abstract class c
    {

    // A request's callback (the movie search's TMDB lookup): convertResponse converts the response,
    // then onSuccess hears the result, or onError the failure.
    @Throws(IOException::class)
    open fun convertResponse(response: okhttp3.Response): Any? = response.body?.string()

    // Both result hooks do nothing by default, so a subclass overrides only the outcome it
    // handles.
    open fun onSuccess(result: com.lzy.okgo.model.Response) {}

    open fun onError(result: com.lzy.okgo.model.Response) {}

    companion object {

        @JvmField
        var a: String = ""

        /**
         * Reads a future that must already be complete; if it is not, checkState throws
         * IllegalStateException before get is tried. A done future returns without blocking, so
         * the loop only repeats if get is interrupted. The interrupt is swallowed while retrying
         * and re-raised on the current thread in the finally block, so callers still see it. A
         * failed future surfaces as the ExecutionException thrown by get.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun <V> getDone(future: ListenableFuture<V>): V {
            Preconditions.checkState(future.isDone, "Future was expected to be done: %s", future)
            var interrupted = false
            try {
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        /**
         * Reads the system-wide display metrics, not those of an activity or application context,
         * so any per-context configuration is ignored.
         */
        @JvmStatic
        fun systemDensity(): Float = Resources.getSystem().displayMetrics.density

        /**
         * Converts outRect into anchorView's coordinates by adding each ancestor's left and top
         * while walking up the parent chain. Example: a view at (10,20) inside a parent at (5,5)
         * whose parent is the anchor adds 15 and 25. The anchor's own offset is never added. Only
         * left and top change. If the anchor is not an ancestor, the walk continues until a parent
         * is not a View.
         */
        @JvmStatic
        fun offsetDescendantRect(view: View, anchorView: View, outRect: Rect) {
            val parent = view.parent
            if (parent is View) {
                val childView = parent
                outRect.left += view.left
                outRect.top += view.top
                if (childView != anchorView) {
                    offsetDescendantRect(childView, anchorView, outRect)
                }
            }
        }

        /**
         * Measured height minus vertical padding, so it is meaningful only after a measure pass
         * and can go negative when padding exceeds the measured size.
         */
        @JvmStatic
        fun contentHeight(view: View): Int = view.measuredHeight - view.paddingTop - view.paddingBottom

        @JvmStatic
        fun contentWidth(view: View): Int = view.measuredWidth - view.paddingLeft - view.paddingRight

        /**
         * Looks up the view's entry in the activity's viewAttributeSetData, keyed by the view's
         * hashCode as a string, and creates and stores an empty entry on first use. Any other kind
         * of context yields null, so the set*Res helpers skip recording for such views.
         */
        @JvmStatic
        fun viewState(view: View): ViewState? {
            val context = view.context
            return if (context is BaseMVVMActivity<*, *>) {
                val activity: BaseLanguageActivity = context
                var viewState = activity.viewAttributeSetData[view.hashCode().toString()] as ViewState?
                if (viewState == null) {
                    viewState = ViewState(view.hashCode().toString())
                    activity.viewAttributeSetData[view.hashCode().toString()] = viewState
                }
                viewState
            } else {
                null
            }
        }

        /**
         * Folds the high 32 bits into the low 32 with xor and keeps the low word. Example:
         * 0x1_0000_0001 gives 1 xor 1 = 0, and -1L also gives 0.
         */
        @JvmStatic
        fun foldLong(value: Long): Int {
            return (value xor (value ushr 32)).toInt()
        }

        /**
         * 判断标识是否是包含关系.
         *
         * - return [true]标识A包含标识B,否则没有包含关系
         */
        @JvmStatic
        fun containsFlag(
            flagA: Int,
            flagB: Int
        ): Boolean = when {
            // Any zero operand is treated as no containment.
            flagA == 0 || flagB == 0 -> false //有一个为0,就不是包含关系
            flagA == 0 && flagB == 0 -> true // 全部为0, 也算是包含关系
            // With both flags of the same sign, A contains B when every bit of B is set in A.
            // Example: 6 and 2 gives 2, so true; 6 and 1 gives 0, so false. Mixed signs fall
            // through to false.
            flagA > 0 && flagB > 0 || flagA < 0 && flagB < 0 -> (flagA and flagB) == flagB
            else -> false
        }

        @JvmStatic
        fun I(channelId: String): Boolean {
            // True for an empty id or for either of two fixed channel ids, compared exactly and
            // case-sensitively.
            return channelId == "emE1ancAAAAAAAAAAAAAAI4JAO2X" || channelId == "ODg4ODgAAAAAAAAAAAAAACxK3uRo" || channelId.isEmpty()
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            // require throws IllegalArgumentException with this message when the condition is
            // false.
            require(condition) { "Must be true" }
        }

        @JvmStatic
        fun <V> lazyWith(
            mode: LazyThreadSafetyMode, initializer: () -> V
        ): Lazy<V> {
            // The when covers every LazyThreadSafetyMode, so it needs no else branch; each mode
            // maps to the same-named standard lazy.
            return when (mode) {
                LazyThreadSafetyMode.SYNCHRONIZED -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
                LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
                LazyThreadSafetyMode.NONE -> lazy(LazyThreadSafetyMode.NONE, initializer)
            }
        }

        @JvmStatic
        fun <V> lazySynchronized(initializer: () -> V): Lazy<V> {
            return lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
        }

        /**
         * 检查[string]字符串是否为空或者是null,如果为空或者是null直接抛出IllegalArgumentException异常
         *
         * @param string 需要判断的字符
         */
        @JvmStatic
        fun checkNotEmpty(string: String?) {
            require(!string.isNullOrEmpty()) { "String must not be empty" }
        }

        /**
         * 检查[string]字符串是否为空或者是null,如果为空或者是null直接抛出IllegalArgumentException异常, 并传递[message]消息
         *
         * @param string 需要判断的字符
         * @param message 错误时候的消息提醒
         */
        @JvmStatic
        fun checkNotEmpty(string: String?, message: String) {
            require(!string.isNullOrEmpty()) { message }
        }

        /**
         * 检查[Object]如果是null直接抛出IllegalArgumentException异常
         *
         * @param `object` 需要判断的Object
         */
        @JvmStatic
        fun checkNotNullArgument(`object`: Any?) {
            requireNotNull(`object`) { "Object must not be null" }
        }

        // 实例化成功后也总是抛出异常
        @JvmStatic
        fun instantiateGlideModule(name: String) {
            // An unknown class name becomes an IllegalArgumentException. Any reflective failure in
            // the no-arg constructor call is wrapped by throwInstantiationFailure.
            val clazz: Class<*> = try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            val module: Any = try {
                clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                // throwInstantiationFailure returns Nothing, so each catch branch type-checks as
                // the Any value expected by module.
                throwInstantiationFailure(clazz, e)
            } catch (e: IllegalAccessException) {
                throwInstantiationFailure(clazz, e)
            } catch (e: NoSuchMethodException) {
                throwInstantiationFailure(clazz, e)
            } catch (e: InvocationTargetException) {
                throwInstantiationFailure(clazz, e)
            }
            throw RuntimeException(
                "Expected instanceof GlideModule, but found: $module"
            )
        }

        /**
         * Always throws a RuntimeException that names the class and keeps the reflective exception
         * as its cause.
         */
        @JvmStatic
        fun throwInstantiationFailure(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException(
                "Unable to instantiate GlideModule implementation for $clazz",
                e
            )
        }

        @JvmStatic
        fun putViewMode(params: HashMap<String, Any?>) {
            val viewMode = AppConfig.getViewMode()
            // Mode 2 maps to "browser", 3 to "video", and every other value to "driver", stored
            // under the key "view_model".
            params["view_model"] = if (viewMode != 2) {
                if (viewMode != 3) "driver" else "video"
            } else {
                "browser"
            }
        }

        /**
         * Each call creates a fresh scope whose context is a ReportExceptionHandler wrapping the
         * callback, so an uncaught failure inside send reaches that handler. The send runs on
         * Dispatchers.IO. The method returns at once and keeps no Job, so callers cannot wait for
         * or cancel the upload.
         */
        @JvmStatic
        fun uploadReport(content: String, reportCallback: (Any?) -> Unit) {
            val eventScope = CoroutineScope(ReportExceptionHandler(reportCallback))
            eventScope.launch(Dispatchers.IO) {
                with(ReportSender(content, reportCallback)) { send() }
            }
        }

        @JvmStatic
        fun sendReport(params: HashMap<String, Any?>) {
            // Writes the current epoch milliseconds into the caller's own map, which mutates it.
            params[ReportKey.TIME.keyName] = System.currentTimeMillis()
            // Wrapping the map in a list makes the JSON body an array of one event, and the
            // callback receives that same list.
            val array = arrayListOf<Any?>(params)
            val content = CommonUtils.getGson().toJson(array)
            uploadReport(content, AdReportCallback(null, array))
        }

        @JvmStatic
        fun setBackgroundRes(view: View, resId: Int) {
            // A resource id of 0 clears the background instead of trying to resolve id 0.
            view.background = if (resId != 0) ContextCompat.getDrawable(view.context, resId) else null
            // The id is recorded, including 0, whenever viewState finds an entry for the view.
            viewState(view)?.viewBackgroundResourceId = resId
        }

        @JvmStatic
        fun setImageRes(view: ImageView, resId: Int) {
            // Mirrors setBackgroundRes: 0 clears the image, and any other id is resolved through
            // ContextCompat.
            if (resId != 0) {
                view.setImageDrawable(ContextCompat.getDrawable(view.context, resId))
            } else {
                view.setImageDrawable(null)
            }
            viewState(view)?.viewSrcResourceId = resId
        }

        @JvmStatic
        fun setTextRes(view: TextView, resId: Int, vararg args: String) {
            // The resource string is passed to String.format with args, so its placeholders must
            // match the number of args given; too few args throws MissingFormatArgumentException.
            view.text = view.context.getString(resId)
                .format(*args)
            viewState(view)?.apply {
                viewTextResourceId = resId
                // The args are copied into a list next to the text id, so the stored state holds
                // both the id and its arguments.
                viewTextArgsData = args.toMutableList()
            }
        }

        @JvmStatic
        fun loadWebIcon(imageConfig: SearchWebBean, imageView: ImageView?) {
            if (imageView == null) return
            // A non-empty icon URL wins and is loaded via CommonUtils.loadImage. Otherwise
            // webIcon, when not null, is converted with toInt and set as an image resource. With
            // neither, the view is left unchanged.
            val url = imageConfig.webIconUrl
            if (!url.isNullOrEmpty()) {
                CommonUtils.loadImage(imageView, url)
            } else {
                val iconRes = imageConfig.webIcon
                if (iconRes != null) {
                    imageView.setImageResource(iconRes.toInt())
                }
            }
        }

        @JvmStatic
        fun showBrowserMarkDialog(context: Activity, confirmMethod: () -> Unit) {
            // Every PopupInfo field is set explicitly. Some are set twice, and the later
            // assignments below are the ones that take effect.
            val popupInfo = PopupInfo()
            popupInfo.isDismissOnBackPressed = true
            popupInfo.isDismissOnTouchOutside = true
            popupInfo.autoDismiss = true
            popupInfo.atView = null
            popupInfo.popupCallback = null
            popupInfo.hasShadowBg = true
            popupInfo.navigationBarColor = 0
            popupInfo.statusBarBgColor = 0
            popupInfo.isRequestFocus = true
            popupInfo.isDarkTheme = false
            popupInfo.hasStatusBar = true
            popupInfo.hasNavigationBar = true
            popupInfo.enableDrag = false
            popupInfo.keepScreenOn = false
            popupInfo.isDestroyOnDismiss = false
            popupInfo.enableShowWhenAppBackground = false
            popupInfo.offsetY = 0
            // If reading the display metrics throws, the stack trace is printed and -1 is used as
            // the height.
            val heightPixels = try {
                context.resources.displayMetrics.heightPixels
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
            // Caps the dialog at the screen height less 160dp. Example: a 2000px screen at density
            // 3 gives 2000 - 480 = 1520px.
            popupInfo.maxHeight = heightPixels - SizeUtils.dp2px(160f)
            // These overwrite the earlier values: the popup is destroyed on dismiss, and its
            // navigation bar uses the color_F6F6F6 resource instead of 0.
            popupInfo.isDestroyOnDismiss = true
            popupInfo.isDismissOnTouchOutside = true
            popupInfo.isDismissOnBackPressed = true
            popupInfo.navigationBarColor = ContextCompat.getColor(context, R.color.color_F6F6F6)
            val popupView: BasePopupView = BrowerMarkDialog(context, confirmMethod)
            popupView.popupInfo = popupInfo
            popupView.show()
        }

        @JvmStatic
        fun showDownloadTipDialog(
            context: Context,
            title: String,
            downloadUrl: String,
            contentLength: Long?,
            confirmMethod: () -> Unit
        ) {
            // Same configuration as showBrowserMarkDialog, but with no max height, each dismiss
            // flag set only once, and the color_bg_popup navigation bar color. contentLength is
            // passed to the dialog unchanged and may be null.
            val popupInfo = PopupInfo()
            popupInfo.autoDismiss = true
            popupInfo.atView = null
            popupInfo.popupCallback = null
            popupInfo.hasShadowBg = true
            popupInfo.navigationBarColor = 0
            popupInfo.statusBarBgColor = 0
            popupInfo.isRequestFocus = true
            popupInfo.isDarkTheme = false
            popupInfo.hasStatusBar = true
            popupInfo.hasNavigationBar = true
            popupInfo.enableDrag = false
            popupInfo.keepScreenOn = false
            popupInfo.enableShowWhenAppBackground = false
            popupInfo.offsetY = 0
            popupInfo.isDestroyOnDismiss = true
            popupInfo.isDismissOnTouchOutside = true
            popupInfo.isDismissOnBackPressed = true
            popupInfo.navigationBarColor = ContextCompat.getColor(context, R.color.color_bg_popup)
            val popupView: BasePopupView = DownloadTipDialog(context, title, downloadUrl, contentLength, confirmMethod)
            popupView.popupInfo = popupInfo
            popupView.show()
        }

        @JvmStatic
        fun withStep(progression: IntProgression, step: Int): IntProgression {
            if (step <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            return IntProgression.fromClosedRange(
                progression.first,
                progression.last,
                if (progression.step <= 0) -step else step
            )
        }

        @JvmStatic
        fun tint(
            drawable: Drawable?,
            colorInt: Int
        ): Drawable? {
            // A null drawable is returned as null without tinting.
            if (drawable == null) return drawable
            // mutate gives the wrapped drawable its own state, so the tint does not spread to
            // other drawables loaded from the same resource.
            val tinted = DrawableCompat.wrap(drawable).mutate()
            DrawableCompat.setTint(tinted, colorInt)
            return tinted
        }

        @JvmStatic
        fun traverse(visitor: NodeVisitor, root: Node) {
            checkNotNullArgument(visitor)
            checkNotNullArgument(root)
            var node: Node = root
            var depth = 0
            while (true) {
                val parent = node.parentNode()
                visitor.head(node, depth)
                if (parent != null && node.parentNode() == null) {
                    // 节点在访问时被移除, 重新定位到原位置的节点
                    node = parent.childNodes()[node.siblingIndex()] as Node
                }

                // A node that has children is descended into first; its tail is deferred until the
                // climb back up.
                if (node.childNodeSize() > 0) {
                    node = node.childNodes()[0] as Node
                    depth++
                    continue
                }
                // 当前节点无兄弟节点且深度>0时向上回溯
                while (node.nextSibling() == null && depth > 0) {
                    visitor.tail(node, depth)

                    node = node.parentNode() as Node
                    depth--
                }
                // Closes the node that the climb stopped at. That node either has a next sibling
                // or is root.
                visitor.tail(node, depth)

                // 根节点访问完毕直接返回
                if (node === root) {
                    break
                }
                // 切换到兄弟节点
                node = node.nextSibling() ?: break
            }
        }

        @JvmStatic
        fun rangeUntil(from: Int, until: Int): IntRange {
            return if (until <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(from, until - 1)
        }

        @JvmStatic
        fun srgbToLinear(component: Float): Float {
            return if (component <= 0.04045f) component / 12.92f else
                Math.pow(((component + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
        }

        /**
         * Inverse of srgbToLinear: linear back to sRGB, with a straight segment up to 0.0031308.
         */
        @JvmStatic
        fun linearToSrgb(component: Float): Float {
            // Encodes linear light back to sRGB. Example: 0.214 returns to about 0.5.
            return if (component <= 0.0031308f) component * 12.92f else
                (Math.pow(component.toDouble(), (1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
        }

        @JvmStatic
        fun reportAdClick(adItem: AdItem?) {
            if (adItem == null) return
            // Starts from the shared event and device fields under the ad event key; a null ad
            // sends nothing.
            val params = reportParams(ReportValue.AD_EVENT)
            // A missing or non-numeric id is reported as null.
            // The same applies to action_type.
            params["advert_id"] = (adItem.info.id ?: "").toIntOrNull()
            params["advert_name"] = adItem.info.name ?: ""
            // adType and platform are reported as ints.
            params["advert_type"] = adItem.adType.toInt()
            params["advert_platform"] = adItem.platform.toInt()
            params["action_type"] = (adItem.info.actionType ?: "").toIntOrNull()
            params[ReportKey.EVENT_TAG.keyName] = "click"
            sendReport(params)
        }

        @JvmStatic
        fun reportAdShown(adItem: AdItem?) {
            if (adItem == null) return
            // A null ad is ignored, as in reportAdClick.
            val params = reportParams(ReportValue.AD_EVENT)
            params["advert_id"] = (adItem.info.id ?: "").toIntOrNull()
            params["advert_name"] = adItem.info.name ?: ""
            params["advert_type"] = adItem.adType.toInt()
            params["advert_platform"] = adItem.platform.toInt()
            params["action_type"] = (adItem.info.actionType ?: "").toIntOrNull()
            // Same fields as reportAdClick, only the event tag differs.
            params[ReportKey.EVENT_TAG.keyName] = "visiable"
            sendReport(params)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(buffer: StringBuilder, `object`: Any?, transform: ((Any?) -> CharSequence)?) {
            when {
                transform != null -> buffer.append(transform(`object`))
                `object` is CharSequence? -> buffer.append(`object`)
                `object` is Char -> buffer.append(`object`)
                else -> buffer.append(`object`.toString())
            }
        }

        @JvmStatic
        fun parseSize(
            tab: DslTabLayout,
            tapWidth: String?,
            tapHeight: String?,
            parentRight: Int,
            parentBottom: Int
        ): IntArray {
            // -1 marks a dimension that was not given, had an unknown prefix, or had a ratio that
            // did not parse.
            val tabSize = intArrayOf(-1, -1)
            if (TextUtils.isEmpty(tapWidth) && TextUtils.isEmpty(tapHeight)) return tabSize

            if (!TextUtils.isEmpty(tapWidth)) {
                if (tapWidth!!.startsWith("sw", true)) {
                    // replace removes every case-insensitive occurrence of the prefix, and
                    // toFloatOrNull turns a bad remainder into null, which leaves the slot at -1.
                    val ratio = tapWidth.replace("sw", "", true).toFloatOrNull()
                    if (ratio != null) {
                        tabSize[0] = (ratio * tab.context.resources.displayMetrics.widthPixels).toInt()
                    }
                } else if (tapWidth.startsWith("pw", true)) {
                    val ratio = tapWidth.replace("pw", "", true).toFloatOrNull()
                    if (ratio != null) {
                        tabSize[0] = (ratio * parentRight).toInt()
                    }
                }
            }
            if (!TextUtils.isEmpty(tapHeight)) {
                if (tapHeight!!.startsWith("sh", true)) {
                    val ratio = tapHeight.replace("sh", "", true).toFloatOrNull()
                    if (ratio != null) {
                        tabSize[1] = (ratio * tab.context.resources.displayMetrics.heightPixels).toInt()
                    }
                } else if (tapHeight.startsWith("ph", true)) {
                    val ratio = tapHeight.replace("ph", "", true).toFloatOrNull()
                    if (ratio != null) {
                        tabSize[1] = (ratio * parentBottom).toInt()
                    }
                }
            }

            return tabSize
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <V : Comparable<*>> compareValues(a: V?, b: V?): Int {
            return when {
                a === b -> 0
                a === null -> -1
                b === null -> 1
                else -> (a as Comparable<Any>).compareTo(b)
            }
        }

        @JvmStatic
        fun areEqual(a: Any?, b: Any?): Boolean {
            // Null-safe equality: two nulls are equal, and a null never equals a non-null value.
            return a === b || (a != null && a == b)
        }

        /**
         * Blends two ARGB colors in linear light. Each channel is decoded with srgbToLinear, mixed,
         * then re-encoded with linearToSrgb. Alpha is mixed linearly. Example: at 0.5, black and white give about
         * 188 per channel, not 128.
         */
        @JvmStatic
        fun blendLinearArgb(
            fraction: Float,
            startColor: Int,
            endColor: Int
        ): Int {
            // Identical colors skip the conversion entirely. fraction is used as given; blendArgb
            // is the helper that clamps it.
            if (startColor == endColor) return startColor

            val startA = (startColor shr 24 and 0xff) / 255f
            val startR = srgbToLinear((startColor shr 16 and 0xff) / 255f)
            val startG = srgbToLinear((startColor shr 8 and 0xff) / 255f)
            val startB = srgbToLinear((startColor and 0xff) / 255f)

            val endA = (endColor shr 24 and 0xff) / 255f
            val endR = srgbToLinear((endColor shr 16 and 0xff) / 255f)
            val endG = srgbToLinear((endColor shr 8 and 0xff) / 255f)
            val endB = srgbToLinear((endColor and 0xff) / 255f)

            val a = (endA - startA) * fraction + startA
            val r = linearToSrgb((endR - startR) * fraction + startR) * 255f
            val g = linearToSrgb((endG - startG) * fraction + startG) * 255f
            val b = linearToSrgb((endB - startB) * fraction + startB) * 255f

            // Each channel is rounded to the nearest integer and packed back with alpha in the top
            // byte.
            return Math.round(a * 255f) shl 24 or (Math.round(r) shl 16) or
                    (Math.round(g) shl 8) or Math.round(b)
        }

        @JvmStatic
        fun blendArgb(fraction: Float, startColor: Int, endColor: Int): Int {
            // Blends in sRGB space with fraction clamped to 0..1. Each channel moves start + (end
            // - start) * fraction, truncated toward zero by toInt. Example: opaque black to opaque
            // white at 0.5 gives 127 per channel, 0xFF7F7F7F.
            val clamped = MathUtils.clamp(fraction, 0f, 1f)
            val startA = startColor shr 24 and 0xff
            val startR = startColor shr 16 and 0xff
            val startG = startColor shr 8 and 0xff
            val startB = startColor and 0xff
            return ((startA + (((endColor shr 24 and 0xff) - startA) * clamped).toInt()) shl 24) or
                    ((startR + (((endColor shr 16 and 0xff) - startR) * clamped).toInt()) shl 16) or
                    ((startG + (((endColor shr 8 and 0xff) - startG) * clamped).toInt()) shl 8) or
                    (startB + (clamped * ((endColor and 0xff) - startB)).toInt())
        }

        @JvmStatic
        fun reportParams(eventKey: ReportValue): HashMap<String, Any?> {
            val eventParams = HashMap<String, Any?>(5).apply {
                put(ReportKey.EVENT.keyName, eventKey.keyName)
                put(ReportKey.CID.keyName, AppConfig.getChannelId())
                put(ReportKey.SN.keyName, AppState.androidId.value as String?)
                put(ReportKey.VERSION.keyName, "1.0.2")
                put(ReportKey.PACKAGE_NAME.keyName, "com.qualenor.browser.plus")
                put(ReportKey.PLAT.keyName, ReportValue.PLAT_ANDROID.keyName)
            }
            val deviceParams = HashMap<String, Any?>(5).apply {
                put(ReportKey.BUILD_MODEL.keyName, Build.MODEL)
                put(ReportKey.BUILD_BRAND.keyName, Build.BRAND)
                put(ReportKey.BUILD_DEVICE.keyName, Build.DEVICE)
                put(ReportKey.BUILD_SERIAL.keyName, Build.SERIAL)
                put(ReportKey.BUILD_VERSION_RELEASE.keyName, Build.VERSION.RELEASE)
            }
            // putAll copies the device fields into the event map; no keys clash unless two
            // ReportKey entries share a keyName.
            eventParams.putAll(deviceParams)
            return eventParams
        }

        /**
         * 便捷的获取指定位置的子View, 非ViewGroup时返回自身
         */
        @JvmStatic
        fun childAt(view: View, index: Int): View? =
            if (view !is ViewGroup) view else if (index in 0 until view.childCount) view.getChildAt(index) else null

        @JvmStatic
        fun resolveColor(view: View, integer: Int?): Int? =
            integer?.let { if (it == 0) null else ContextCompat.getColor(view.context, it) }
    }

}
