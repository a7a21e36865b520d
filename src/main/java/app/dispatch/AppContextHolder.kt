/*
 * A companion object that gathers helpers used across the app. It exposes the application context
 * and the network service, configures and shows two popup dialogs, and routes stream links through
 * a local P2P proxy. It also switches the locale, decodes barcodes with a second binarizer as
 * fallback, and asks Glide image header parsers in turn for an image's orientation or type. Shared
 * state is limited to the settable application field, the enabled flag and AppContext's current
 * URL, which buildProxyUrl replaces on each call. The image helpers rewind the stream or buffer
 * after every parser, so each parser reads from the same start.
 */
package app.dispatch

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.zxing.common.GlobalHistogramBinarizer as FallbackBinarizer
import com.google.zxing.common.HybridBinarizer as PrimaryBinarizer
import com.google.common.base.Preconditions
import com.google.common.base.Strings
import com.google.common.primitives.Ints
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.github.tvbox.osc.base.AppContext
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.Result
import com.lxj.xpopup.core.BasePopupView
import com.p2p.P2PClass
import com.qualenor.browser.R
import com.qualenor.browser.dialog.AddAlvoTroDialog
import com.qualenor.browser.dialog.DeletTipDialog
import com.qualenor.browser.net.NetworkHolder
import com.qualenor.browser.ui.WebViewActivity
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.vm.RecommendViewModel
import com.bumptech.glide.load.ImageHeaderParser
import app.language2.LanguageLayoutInflater
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.lxj.xpopup.core.PopupInfo
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.io.IOException
import java.io.InputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.util.Locale
import kotlin.math.sqrt
import network.ByteSource
import kotlin.reflect.KClass

/**
 * The class has no instance members, so callers reach everything through the companion as
 * static-style calls.
 */
abstract class AppContextHolder {
    companion object {
        /**
         * Stays null until something assigns it; while null, context falls back to
         * AppState.getApp().
         */
        var application : Application? = null

        // The app's context (the native key store reads it) and its API service (the proxy list).
        val context: Context get() = application ?: app.core.AppState.getApp()

        /**
         * The Supplier defers the lookup, so getNetManager() and its service are resolved on every
         * get() call, not when the Supplier is built.
         */
        fun serviceProvider(): java.util.function.Supplier<Any> = java.util.function.Supplier { getNetManager().service }
        @JvmField
        var enabled: Boolean = false


        /**
         * Clears slots from fromIndex inclusive to toIndex exclusive. If fromIndex >= toIndex it
         * does nothing, and an index outside the array throws.
         */
        fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for(index in fromIndex until toIndex) {
                array[index] = null
            }

        }

        /**
         * 四舍五入（远离零方向）
         */
        fun roundHalfAway(value: Float): Int {
            // toInt() truncates toward zero, so adding ±0.5 first rounds halves away from zero:
            // 2.5f becomes 3.0 and gives 3, -2.5f becomes -3.0 and gives -3, and -2.4f becomes
            // -2.9 and gives -2.
            return (value + (if (value < 0.0f) -0.5f else 0.5f)).toInt()
        }

        /**
         * 超出 int 范围时截断到边界值
         */
        fun saturatedCast(value: Long): Int {
            // For example, 3_000_000_000L returns Int.MAX_VALUE and -3_000_000_000L returns
            // Int.MIN_VALUE. Values inside the Int range pass through unchanged.
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        /**
         * Defaults are set first and some are then overridden below; the later assignment wins, so
         * this popup ends up destroyed on dismiss and not moved up for the keyboard.
         */
        fun showAddAlvoTroDialog(context: Context, alvoTroViewModel: RecommendViewModel, listener: () -> Any?) {
            val config = PopupInfo()
            config.isDismissOnBackPressed = true
            config.isDismissOnTouchOutside = true
            config.autoDismiss = true
            config.atView = null
            config.popupCallback = null
            config.hasShadowBg = true
            config.navigationBarColor = 0
            config.shadowBgColor = 0
            config.enableDrag = true
            config.isClickThrough = false
            config.isRequestFocus = true
            config.isMoveUpToKeyboard = true
            config.autoOpenSoftInput = false
            config.isCenterHorizontal = false
            config.isDestroyOnDismiss = false
            config.isThreeDrag = false
            config.offsetX = 0
            var heightPixels: Int
            try {
                // If the resources can't be read, the height falls back to -1 and the stack trace
                // is printed.
                heightPixels = context.resources.displayMetrics.heightPixels
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                heightPixels = -1
            }

            // Leaves 160 dp of the screen uncovered. At 2000 px height and density 3, that is 2000
            // - 480 = 1520 px.
            config.maxHeight = heightPixels - BrowserHelper.dpToPx(160)
            config.isDestroyOnDismiss = true
            config.isMoveUpToKeyboard = false
            config.isDismissOnTouchOutside = true
            config.isDismissOnBackPressed = true
            // Replaces the 0 set above so the navigation bar matches the popup background colour.
            config.navigationBarColor = ContextCompat.getColor(context, R.color.color_bg_popup)
            val dialog: BasePopupView = AddAlvoTroDialog(context, alvoTroViewModel, listener)
            dialog.popupInfo = config
            dialog.show()
        }

        /**
         * Configured like showAddAlvoTroDialog, except that isMoveUpToKeyboard keeps its earlier
         * true value.
         */
        fun showDeleteTipDialog(context:Context,listener: () -> Any?) {
            val config = PopupInfo()
            config.isDismissOnBackPressed = true
            config.isDismissOnTouchOutside = true
            config.autoDismiss = true
            config.atView = null
            config.popupCallback = null
            config.hasShadowBg = true
            config.navigationBarColor = 0
            config.shadowBgColor = 0
            config.enableDrag = true
            config.isClickThrough = false
            config.isRequestFocus = true
            config.isMoveUpToKeyboard = true
            config.autoOpenSoftInput = false
            config.isCenterHorizontal = false
            config.isDestroyOnDismiss = false
            config.isThreeDrag = false
            config.offsetX = 0
            var heightPixels: Int
            try {
                heightPixels = context.resources.displayMetrics.heightPixels
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                heightPixels = -1
            }

            config.maxHeight = heightPixels - BrowserHelper.dpToPx(160)
            config.isDestroyOnDismiss = true
            config.isDismissOnTouchOutside = true
            config.isDismissOnBackPressed = true
            config.navigationBarColor = ContextCompat.getColor(context, R.color.color_bg_popup)
            // The dialog calls back through this lambda, which in turn calls the caller's
            // listener.
            val dialog: BasePopupView = DeletTipDialog(context) { listener() }
            dialog.popupInfo = config
            dialog.show()
        }

        /**
         * WebViewActivity receives the page through the "URL" and "TITLE" extras. The title may be
         * null.
         */
        fun openWebView(context: Context, url: String, title: String?) {
            val intent = Intent()
            intent.setClass(context, WebViewActivity::class.java)
            intent.putExtra("URL", url)
            intent.putExtra("TITLE", title)
            context.startActivity(intent)
        }

        /**
         * Int addition wraps silently, so [Int.MAX_VALUE, 1] sums to Int.MIN_VALUE. An empty array
         * gives 0.
         */
        fun sumInts(array: IntArray):Int {
            var sum=0
            for (element in array) {
                sum += element
            }
            return sum
        }

        /**
         * Guava converts each element with intValue(), so Long or Double values are truncated. A
         * null element throws NullPointerException.
         */
        fun toIntArray(collection: Collection<*>): IntArray {
            @Suppress("UNCHECKED_CAST")
            return Ints.toArray(collection as Collection<Number>)
        }

        fun buildProxyUrl(url: String): String? {
            if (AppContext.proxyServer() != null) {
                try {
                    // Splits on a literal pipe (escaped because split takes a regex) and keeps
                    // only the first part. An empty input leaves no parts, so realUrl[0] throws
                    // and the catch returns "".
                    val realUrl = URLDecoder.decode(url, "UTF-8").split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val proxyUrl =realUrl[0].replace("xg://","ftp://")
                    val urls = if (proxyUrl.contains("xgplay://")) realUrl[0].replace("xgplay://","ftp://" ) else  proxyUrl
                    if (!TextUtils.isEmpty(AppContext.currentUrl)) {
                        // The proxy identifies tasks by the GBK bytes of the URL. The previous
                        // task is paused and removed first, so this path keeps only one task
                        // running.
                        AppContext.proxyServer().pauseTask(AppContext.currentUrl.toByteArray(charset("GBK")))
                        AppContext.proxyServer().removeTask(AppContext.currentUrl.toByteArray(charset("GBK")))
                    }
                    // currentUrl is updated before the new task starts, so the next call knows
                    // which task to stop.
                    AppContext.currentUrl = urls
                    AppContext.proxyServer().startTask(urls.toByteArray(charset("GBK")))
                    AppContext.proxyServer().addTask((urls.toByteArray(charset("GBK"))!!))
                    // If the link has no last path segment, encoding null throws, and the catch
                    // turns that into "".
                    val pyUrl = "http://" + ByteSource.resolveHost(AppContext.localHost) + ":" + P2PClass.port + "/" +
                        URLEncoder.encode(Uri.parse(urls)?.lastPathSegment, "GBK")
                    return pyUrl
                } catch (e: java.lang.Exception) {
                    // On failure the result is an empty string, as when no proxy server is active.
                    e.printStackTrace()
                    return ""
                }
            }
            // Reached only when proxyServer() returns null.
            return ""
        }

        /**
         * Throwable.addSuppressed throws IllegalArgumentException when a throwable suppresses
         * itself, and the identity check avoids that.
         */
        fun addSuppressedException(e: Throwable, exception: Throwable) {
            if(e!==exception) {
                e.addSuppressed(exception)
            }
        }

        /**
         * Returns true only when list.size equals endIndex and array[startIndex + i] equals
         * list[i] for every i below endIndex. Elements are compared with equals(), and nulls
         * compare without throwing.
         */
        fun contentEqualsList(array: Array<Any?>,startIndex:Int,endIndex:Int, list: List<*>): Boolean {
            val size = list.size
            if (endIndex == size) {
                var index = 0

                while (index < endIndex) {
                    if (array[startIndex + index] != list[index]) {
                        return false
                    }
                    index++
                }
                return true
            } else {
                return false
            }
        }

        fun changeLanguage(context: Context, lang: String) {
            var settingLocale: Locale
            Log.d("LanguageLayoutInflaterFactory", "changeLanguage:" + lang)
            // The first matching branch wins. The three configured language codes map to fixed
            // locales, "" keeps the current default, and any other code builds Locale(lang).
            settingLocale = when (lang) {
                LanguageLayoutInflater.lazyDefaultLanguage.value as String -> Locale.CHINA
                LanguageLayoutInflater.lazyDefaultExtra.value as String ->   Locale.ENGLISH
                LanguageLayoutInflater.lazyDefaultTheme.value as String ->  Locale.TRADITIONAL_CHINESE
                "" -> Locale.getDefault()
                else -> Locale(lang)
            }

            // Sets the process-wide default first, then pushes the locale into this context's
            // resources so strings resolve in the new language.
            Locale.setDefault(settingLocale)
            val resources: Resources? = context.resources
            if (resources != null) {
                val config: Configuration? = resources.configuration
                config?.setLocale(settingLocale)
                // The configuration object is changed in place and then handed back together with
                // the current display metrics.
                resources.updateConfiguration(config, resources.displayMetrics)
            }
        }

        /**
         * Uses half-open notation: the start is included and the end is not.
         */
        fun emptyRangeMessage(from: Number, until: Number): String {
            return "Random range is empty: [$from, $until)."
        }

        /**
         * 检查基数
         * @param radix: Int  需要检查的基数
         */
        fun checkRadix(radix: Int) {
            // Accepts radixes 2 through 36 inclusive, so both 1 and 37 throw.
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException(
                    "radix " + radix + " was not in valid range " + IntRange(2, 36)
                )
            }
        }

        /**
         * 将长值安全转换为整型，确保数据未丢失。
         * @param expr: Long
         */
        fun toIntChecked(expr: Long) : Int{
            val result = expr.toInt()
            // Converting back to Long exposes any loss. For example, 2147483648L narrows to
            // Int.MIN_VALUE, which doesn't match, so IllegalArgumentException reports "Out of
            // range: 2147483648".
            Preconditions.checkArgument(result.toLong() == expr, "Out of range: %s", expr)
            return result
        }


        /**
         * 组合数（binomial）计算
         * @param:n 总数
         * @param:k 从 n 个元素中选出 k 个的组合数
         */
        fun binomial(n: Int, k: Int): Int {
            // 利用对称性 C(n, k) = C(n, n-k)，较小的一项作为分母上限
            var maxDenominator = k
            // After the swap, maxDenominator holds the larger of k and n-k. The multiply loop
            // therefore runs only min(k, n-k) times.
            var minDenominator = n - k
            if (minDenominator > maxDenominator) {
                val temp = minDenominator
                minDenominator = maxDenominator
                maxDenominator = temp
            }

            // 初始化结果为 1
            var result = 1
            var i = 1  // 分母计数器
            var cOfset = n    // 初始化当前数为 n

            // 从 n 向下递减到 maxDenominator+1，依次计算乘积
            while (cOfset > maxDenominator) {
                // After i multiplications the running value is n(n-1)…(n-i+1)/i!, which is always
                // a whole number, so each division is exact. For C(5,2): 5/1 = 5, then 20/2 = 10,
                // and the loop stops at 3.
                result *= cOfset    // 将当前数乘入结果
                // 边乘边除，实现组合公式的分母
                if (i <= minDenominator)
                {
                    result /= i
                    ++i          // 递增计数器
                }
                --cOfset        // 递减当前数
            }

            // 除完剩余的分母
            while (i <= minDenominator)
            {
                result /= i
                ++i
            }

            return result  // 返回组合数结果
        }

        /**
         * 将 capacity 限制在 [min, 1073741823] 范围内；min 大于上限时抛出异常。
         */
        fun clampCapacity(capacity: Int, min: Int): Int {
            // For example, clampCapacity(5, 16) returns 16 and clampCapacity(2_000_000_000, 16)
            // returns 1073741823.
            val max = 1073741823
            if(min > max) {
                throw IllegalArgumentException(
                    Strings.lenientFormat("min (%s) must be less than or equal to max (%s)",min,max)
                )
            }
            return Math.min(Math.max(capacity, min), max)
        }

        /**
         * 尝试使用 ZXing 读取条形码或二维码。
         *
         * @return 如果解析成功，则返回一个[Result]；否则返回 null。
         */
        fun decodeBarcode(reader:MultiFormatReader,source:LuminanceSource):Result? {
            var result: Result? = null
            try {
                // decodeWithState reuses the hints already set on the reader. Any exception, such
                // as nothing being found, is swallowed, and result stays null.
                val bufferedImage = BinaryBitmap(PrimaryBinarizer(source))
                result = reader.decodeWithState(bufferedImage)
            } catch (e: Exception) {}

            // 失败时换用另一种二值化方式重试
            if (result == null) {
                try {
                    // Retries the same source with the global-histogram binarizer. If this also
                    // fails, the method returns null.
                    val bitmap = BinaryBitmap(FallbackBinarizer(source))
                    result = reader.decodeWithState(bitmap)
                } catch (e: Exception) {}
            }
            return result
        }

        /**
         * Euclidean distance computed in double precision, for example (0,0) to (3,4) gives 5.0.
         */
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val dx = (x1 - x2).toDouble()
            val dy = (y1 - y2).toDouble()
            return sqrt(dy * dy + dx * dx).toFloat()
        }

        /**
         * The subtraction happens in Int before the values are widened to double.
         */
        fun distanceInt(x1: Int, y1: Int, x2: Int, y2: Int): Float {
            val dx = (x1 - x2).toDouble()
            val dy = (y1 - y2).toDouble()
            return sqrt(dy * dy + dx * dx).toFloat()
        }

        /**
         * 比较两个字符是否相等，可选地忽略大小写。
         *
         * @param other 要比较的另一个字符。
         * @param ignoreCase 如果为 `true`，则在比较时忽略大小写。
         * @return 如果两个字符相等，则返回 `true`；否则返回 `false`。
         */
        fun equalsIgnoreCaseChar(com:Char,other: Char, ignoreCase: Boolean): Boolean {
            // 如果字符完全相同，则直接返回 true
            if (com == other) return true

            // 如果不忽略大小写，则不走字符大小写转换逻辑
            if (!ignoreCase) return false

            // 将两个字符转换为大写，然后再比较；如果不等，再分别转换为小写比较一次
            val upper1 = com.uppercaseChar()
            val upper2 = other.uppercaseChar()
            // The lowercase comparison also catches characters whose uppercase forms differ but
            // whose lowercase forms match.
            return upper1 == upper2 || upper1.lowercaseChar() == upper2.lowercaseChar()
        }

    /**
     * Returns first not null value. Throws NullPointerException if both parameters are null
     */
    fun firstNonNull(first: Any?, second: Any?): Any {
        // When both arguments are non-null, first is returned.
        if (first != null) {
            return first
        }
        if (second != null) {
            return second
        }
        throw NullPointerException("Both parameters are null")
    }

        fun getNetManager(): NetworkHolder {
            // The first access initialises the shared lazy instance, and later calls return the
            // same object.
            return NetworkHolder.sharedLazy.value as NetworkHolder
        }

        fun <T : Any> getJavaClass(c: KClass<T>): Class<T> {
            return c.java
        }

        /**
         * Primitive class objects are mapped to their boxed types: Int::class.java is the
         * primitive int and yields java.lang.Integer. Non-primitive types come back unchanged.
         */
        fun <T : Any> getWrapperClass(c: KClass<T>): Class<T> {
            val type = c.java
            if (!type.isPrimitive) {
                return type
            }
            return when (type.name) {
                "double" -> Double::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "boolean" -> Boolean::class.javaObjectType
                "void" -> Void::class.java
                else -> type
            } as Class<T>
        }

        @Throws(IOException::class)
        fun getOrientation(
            parsers: ArrayList<*>,
            stream: InputStream?,
            byteArrayPool: ArrayPool
        ): Int {
            // A null stream reports -1, the same value used when no parser knows the orientation.
            if (stream == null) {
                return -1
            } else {
                // Streams without mark support are wrapped so they can be rewound. Each parser
                // should read at most the 5 MiB mark limit before the reset.
                val bufferedStream =
                    if (stream.markSupported()) stream else RecyclableBufferedInputStream(stream, byteArrayPool)
                bufferedStream.mark(5 * 1024 * 1024)
                var result = -1
                val iterator: Iterator<*> = parsers.iterator()

                while (iterator.hasNext()) {
                    // The list order sets priority: the first parser that returns something other
                    // than -1 decides the result.
                    val parser = iterator.next() as ImageHeaderParser
                    try {
                        val orientation: Int = parser.getOrientation(bufferedStream, byteArrayPool)
                        if (orientation != -1) {
                            result = orientation
                            break
                        }
                    } finally {
                        // The stream is rewound even when a parser throws. The IOException still
                        // propagates to the caller.
                        bufferedStream.reset()
                    }
                }

                return result
            }
        }

        /**
         * 计算多维数组的总组合数
         * @param counts IntArray  各维度的元素数量数组
         * @param minCount Int  最小元素数量限制
         * @param commutative Boolean  是否考虑元素的可交换性
         * @return Int 返回计算得到的总组合数
         */
        fun countCombinations(counts: IntArray, minCount: Int, commutative: Boolean): Int {
            // 1. 计算所有元素的总数
            var k = counts.sum()
            // k starts as the total of all counts and drops by each group's final countInGroup,
            // which is at least 1 even when a count is 0.
            val size = counts.size
            var index = 0
            var usedGroups = 0
            var total = 0

            // 2. 遍历除最后一组外的所有组
            while (index < size - 1) {
                val bit = 1 shl index
                // Each inner pass clears this bit again. usedGroups is therefore zero only from
                // the second countInGroup onward within a group, and a group whose count is 1 or
                // less leaves its bit set for all later groups.
                usedGroups = usedGroups or bit
                var countInGroup = 1

                while (countInGroup < counts[index]) {
                    val rest = k - countInGroup
                    val groupsLeft = size - index
                    val choose = groupsLeft - 2
                    // 3. 计算基础组合数
                    var denom = binomial(rest - 1, choose)
                    if (commutative && usedGroups == 0) {
                        val other = groupsLeft - 1
                        if (rest - other >= other) {
                            denom -= binomial(rest - groupsLeft, choose)
                        }
                    }

                    if (groupsLeft - 1 > 1) {
                        // 4. 处理多余组的情况
                        var c = 0
                        // Sums C(rest-width-1, groupsLeft-3) for each width above minCount. The
                        // total is then scaled by the number of groups after this one.
                        var width = rest - choose
                        while (width > minCount) {
                            c += binomial(rest - width - 1, groupsLeft - 3)
                            width--
                        }
                        denom -= (size - 1 - index) * c
                    } else if (rest > minCount) {
                        // 5. 处理普通情况
                        denom--
                    }

                    total += denom
                    ++countInGroup
                    usedGroups = usedGroups and bit.inv()
                }
                k -= countInGroup
                ++index
            }

            return total
        }


    @Throws(IOException::class)
    fun getImageType(
        parsers: ArrayList<*>,
        `is`: InputStream?,
        byteArrayPool: ArrayPool
    ): ImageType {
        // A null stream gives UNKNOWN without asking any parser.
        if (`is` == null) {
            return ImageType.UNKNOWN
        } else {
            val bufferedIs = if (`is`.markSupported()) {
                `is`
            } else {
                RecyclableBufferedInputStream(`is`, byteArrayPool)
            }

            bufferedIs.mark(5 * 1024 * 1024)
            var type = ImageType.UNKNOWN
            val iterator = parsers.iterator()

            while(iterator.hasNext()) {
                val parser = iterator.next() as ImageHeaderParser
                try {
                    val parsedType: ImageType = parser.getType(bufferedIs)
                    if (parsedType !== ImageType.UNKNOWN ) {
                        type = parsedType
                        break
                    }
                } finally {
                    // Rewinds after each parser, including one that throws, so every parser starts
                    // from the mark.
                    bufferedIs.reset()
                }
            }

            return type
        }
    }

    @Throws(IOException::class)
    fun getImageTypeFromBuffer(
        parsers: ArrayList<*>,
        buffer: ByteBuffer?
    ): ImageType {
        if (buffer == null) {
            return ImageType.UNKNOWN
        } else {
            var type = ImageType.UNKNOWN
            val iterator = parsers.iterator()

            while(iterator.hasNext()) {
                val parser = iterator.next() as ImageHeaderParser
                try {
                    // Parsers read from the buffer's current position.
                    val parsedType: ImageType = parser.getType(buffer)
                    if (parsedType !== ImageType.UNKNOWN) {
                        type = parsedType
                        break
                    }
                } finally {
                    // The position is set to 0, not restored to where it was. Later parsers read
                    // from the start, and the buffer is left at 0.
                    buffer.position(0)
                }
            }

            return type
        }
    }

    /**
     * 在 [startIndex, endIndex) 范围内查找元素的下标，未找到返回 -1
     *
     */
    fun indexOfInt(array: IntArray, element: Int, startIndex: Int, endIndex: Int): Int {
        // Returns the first match. If startIndex >= endIndex it returns -1, and an endIndex beyond
        // the array's size throws.
        var index = startIndex
        while (index < endIndex) {
            // 顺序遍历
            if (element == array[index]) return index
            // 找到元素
            index++
        }
        return -1
    }

    fun parseHtml(htmlStr: String): Document? {
        // No base URI is given, so relative links in the parsed document stay relative.
        return Jsoup.parse(htmlStr)
    }

    }
}
