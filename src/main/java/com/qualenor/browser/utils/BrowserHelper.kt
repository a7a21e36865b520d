package com.qualenor.browser.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.icu.text.SimpleDateFormat
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.zxing.MultiFormatWriter
import com.github.tvbox.osc.ui.activity.MovieMainActivity
import com.google.zxing.BarcodeFormat
import com.tencent.mmkv.MMKV
import com.qualenor.browser.R
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date

object BrowserHelper {

    @JvmField
    val lazyValue = lazy { 17 }

    fun String.completeUrl(): String {
        val regex = Regex("^[a-zA-Z]+://")
        if (regex.containsMatchIn(this) || length < 4 || isEmpty() || this[0] == '.' || this[length - 1] == '.' || !contains(
                '.'
            ) || contains(" ")
        ) {
            return this
        }

        val parts = this.substringBefore('/').substringBefore(':').split('.')
        if (parts.size < 2) return this
        // Empty labels, as in "a..com", leave the text unchanged.
        if (parts.any { it.isEmpty() }) return this
        val tld = parts.last()
        if (tld.length !in 2..63 || !tld.all { it.isLetter() }) return this
        if (!tld.first().isLetter()) return this

        return "https://$this"
    }

    /**
     * The extension and this function would both compile to completeUrl(String) on the JVM, so the
     * JVM name keeps their signatures apart; getLongTagOf and hideKeyboardOf exist for the same
     * reason.
     */
    @JvmName("completeUrlOf")
    fun completeUrl(url: String) = url.completeUrl()

    /**
     * Puts the value on the clipboard as plain text with no label, then confirms with a standard
     * toast rather than the custom one.
     */
    fun copyToClipboard(context: Context, value: CharSequence) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, value))
        Toast.makeText(
            context,
            context.getString(R.string.copy_link_success),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * These five aliases all forward to showCustomToast, so they look and behave the same.
     */
    fun toast(context: Context, text: String?) = showCustomToast(context, text)

    fun showToast(context: Context, text: String?) = showCustomToast(context, text)

    fun showMessage(context: Context, text: String?) = showCustomToast(context, text)

    fun showTip(context: Context, text: String?) = showCustomToast(context, text)

    fun short(context: Context, text: String?) = showCustomToast(context, text)

    /**
     * A null text leaves the toast's TextView empty, and the toast still shows.
     */
    fun showCustomToast(context: Context, text: String?) {
        val layout = LayoutInflater.from(context).inflate(R.layout.custom_toast, null)
        layout.findViewById<TextView>(R.id.text).text = text
        Toast(context).apply {
            duration = Toast.LENGTH_SHORT
            view = layout
            show()
        }
    }

    /**
     * 递归删除文件夹
     *
     * @param fileOrDirectory 要删除的文件夹
     */
    fun deleteDir(fileOrDirectory: File) = deleteRecursively(fileOrDirectory)

    /**
     * Depth-first: children go before their directory, because a directory that still has entries
     * cannot be deleted. The first failure returns false at once and leaves the remaining entries
     * in place. A plain file is deleted directly, and a path that does not exist yields false.
     */
    fun deleteRecursively(fileOrDirectory: File): Boolean {
        if (fileOrDirectory.isDirectory) {
            for (child in fileOrDirectory.list()!!) {
                val childFile = File(fileOrDirectory, child)
                if (!deleteRecursively(childFile)) {
                    return false
                }
            }
        }
        return fileOrDirectory.delete()
    }

    fun dp2px(dp: Int) = dpToPx(dp)

    /**
     * Uses the system display metrics rather than a context's, and toInt truncates, so 10 dp at
     * density 2.75 gives 27.5 and then 27.
     */
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * 创建二维码位图
     */
    fun createQrCode(width: Int, height: Int, url: String): Bitmap? {
        val bitMatrix = try {
            // 生成二维矩阵,编码时指定大小
            MultiFormatWriter().encode(
                url,
                BarcodeFormat.QR_CODE,
                width,
                height
            )
        } catch (e: Exception) {
            // Encoding errors, such as text too long for a QR code, give null instead of a bitmap.
            return null
        }
        // 二维矩阵转为一维像素数组,也就是一直横着排了

        val matrixWidth = bitMatrix.width
        // The matrix can differ in size from the requested width and height, so the bitmap takes
        // its size from the matrix.
        val matrixHeight = bitMatrix.height
        val pixels = IntArray(matrixWidth * matrixHeight)
        for (y in 0 until matrixHeight) {
            val offset = y * matrixWidth
            for (x in 0 until matrixWidth) {
                pixels[offset + x] =
                    if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        // 生成二维码图片
        val bitmap = Bitmap.createBitmap(
            matrixWidth, matrixHeight,
            Bitmap.Config.ARGB_8888
        )
        // The stride equals matrixWidth, which matches the row-by-row packing above.
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
        return bitmap
    }

    fun formatDate(time: String?, format: String?) = formatTime(time, format)

    /**
     * time is epoch milliseconds written as a decimal string. Text that is not a number throws
     * inside the try, and any such failure returns "--".
     */
    fun formatTime(time: String?, format: String?): String {
        return try {
            val sdf = SimpleDateFormat(format).format(time?.toLong()?.let { Date(it) })
            sdf
        } catch (e: Exception) {
            e.printStackTrace()
            "--"
        }
    }

    // 格式化文件大小
    fun formatFileSize(fileSize: Long?): String? {
        val df = DecimalFormat("#.##")
        // DOWN truncates instead of rounding, so 1023.999 KB shows as "1023.99KB", not "1024KB".
        df.roundingMode = RoundingMode.DOWN
        // Null and zero both give null, not "0B".
        val size: String? = if (fileSize != null && fileSize != 0L) {
            when {
                fileSize < 1024 -> {
                    fileSize.toString() + "B"
                }

                // For example 1536 gives 1.5 and "1.5KB", and 1048576 falls to the next branch as
                // "1MB", because "#.##" drops a zero fraction.
                fileSize in 1024..1048575 -> {
                    df.format((fileSize / 1024f).toDouble()) + "KB"
                }

                fileSize / (1024f * 1024) < 1024 -> {
                    df.format((fileSize / (1024f * 1024)).toDouble()) + "MB"
                }

                // Sizes of 1024 MB and above use the unit "G", and are computed in Float like the
                // other branches.
                fileSize / (1024f * 1024) >= 1024 -> {
                    df.format((fileSize / (1024f * 1024) / 1024f).toDouble()) + "G"
                }

                else -> {
                    null
                }
            }
        } else {
            null
        }
        return size
    }

    @JvmName("getLongTagOf")
    fun getLongTag(view: View) = view.getLongTag()

    @JvmStatic
    fun setLongTag(value: Long, view: View) = view.setLongTag(value)

    /**
     * Last-click time shares the single Long tag slot with getLongTag and setLongTag, so the two
     * pairs overwrite each other.
     */
    fun getLastClickTime(view: View) = view.getLongTag()

    fun setLastClickTime(value: Long, view: View) = view.setLongTag(value)

    @JvmStatic
    fun View.getLongTag(): Long {
        // Returns 0 when no tag is set or the tag is not a Long.
        return getTag(1766613352) as? Long ?: 0L
    }

    fun View.setLongTag(value: Long) {
        setTag(1766613352, value)
    }

    @JvmName("hideKeyboardOf")
    fun hideKeyboard(view: View?) = view.hideKeyboard()

    fun showKeyBoard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first because the keyboard opens for the focused view.
        view.requestFocus()
        imm.showSoftInput(view, 0)
    }

    fun View?.hideKeyboard() {
        if (this == null) {
            return
        }
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A view that is not attached has no window token.
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    fun loadTintedIcon(context: Context, resId: Int, isDarkTheme: Boolean): VectorDrawableCompat {
        // create returns null for a resource it cannot load as a vector, and the trailing !! then
        // throws. In dark theme the tint is a fixed value, otherwise it is the browser_t1 color.
        return VectorDrawableCompat.create(context.resources, resId, null)?.apply {
            if (isDarkTheme) {
                setTint(-0x1)
            } else {
                setTint(context.getColor(R.color.browser_t1))
            }
        }!!
    }

    /**
     * Returns a path ending in a separator, so callers can append file names directly. The
     * directory is created on first use.
     */
    fun getWebCacheDir(context: Context): String {
        val cacheDir =
            context.filesDir.absolutePath + File.separator + "webCacheFile" + File.separator
        val file = File(cacheDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return cacheDir
    }

    // 离线网页(.mht)保存目录
    fun getOfflineDir(context: Context): String {
        val dir = context.filesDir.absolutePath + File.separator + "offline" + File.separator
        // mkdirs simply returns false when the folder already exists, so calling it on every
        // request is fine.
        File(dir).mkdirs()
        return dir
    }

    // 切换显示模式：3 影视，2 浏览器；保存后通知各页面，影视模式打开影视首页
    fun showGameMode(context: Context, callback: () -> Unit) = switchMode(context, 3, callback)

    fun showWebMode(context: Context, callback: () -> Unit) = switchMode(context, 2, callback)

    /**
     * The mode is stored first, then applied, and for mode 3 the activity is started; the callback
     * runs last, after all of these.
     */
    private fun switchMode(context: Context, mode: Int, callback: () -> Unit) {
        AppSettingsStore.prefs().putInt("MODEL_DATA", mode)
        DisplayModeStore.applyMode(mode)
        if (mode == 3) context.startActivity(Intent(context, MovieMainActivity::class.java))
        callback()
    }

    fun resolveInput(input: String): String {
        val url = input.completeUrl()
        val uri = Uri.parse(url)
        // Text that completeUrl left unchanged and that has no host becomes a search: "hello
        // world" (it contains a space) turns into the stored prefix plus "hello%20world". The
        // prefix defaults when the key is missing or decodes to null.
        return if (uri.host == null) {
            val value = MMKV.defaultMMKV().decodeString("SELECT_WEB_POS", "https://www.baidu.com/s?wd=")
                ?: "https://www.baidu.com/s?wd="
            value + Uri.encode(input)
        } else {
            url
        }
    }
}
