/*
 * Loads, caches, captures and saves bitmaps for browser tabs. Tab images are PNG files named after
 * their tag inside a tabImg folder in the app files directory. getTabBitmap reads them through the
 * in-memory bitmapCache, and saveTabImageAsync writes a bitmap it gets that way back to disk on an
 * IO coroutine. Icons move as Base64 text, produced by encodeToBase64 and read back by
 * loadTabIcon. Views can be drawn into new bitmaps, and a bitmap can be saved as a JPEG in the
 * public Pictures folder and added to the media store.
 */
package com.telsalor.appguard.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.core.AppState
import com.qualenor.browser.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 读取／存储标签的图片
 */
object TabImageUtils {

    /**
     * Keyed by tag and filled by getTabBitmap after a file load; nothing in this object removes
     * entries.
     */
    val bitmapCache: HashMap<String, Bitmap> = HashMap()

    /**
     * Set by captureViewGroup and replaced on each call.
     */
    @SuppressLint("StaticFieldLeak")
    var lastBitmap: Bitmap? = null


    /**
     * A null or empty string loads the bundled ic_home_tab drawable, which needs a non-null
     * context. Otherwise the context is unused, bytes that are not an image give null, and
     * malformed Base64 makes Base64.decode throw.
     */
    fun loadTabIcon(context: Context?, iconBase64: String?): Bitmap? {
        var result = if (TextUtils.isEmpty(iconBase64)) {
            BitmapFactory.decodeResource(
                context!!.resources,
                R.drawable.ic_home_tab
            )
        } else {
            val iconBytes: ByteArray = Base64.decode(iconBase64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.size)
        }
        return result
    }


    /**
     * 将bitmap编码成baze64String
     */
    fun encodeToBase64(bitmap: Bitmap?): String {
        if (bitmap == null) {
            return ""
        }
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality of 100 has no effect. DEFAULT output has line breaks,
        // which loadTabIcon's DEFAULT decode accepts.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        var imageBytes = baos.toByteArray()
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }


    /**
     * 根据文件的路径tag获取Bitmap，如果内存中有则取内存中，如果内存中没有则,读取本地文件,
     * 如果没有则返回null
     */
    fun getTabBitmap(tag: String?): Bitmap? {
        // A null tag skips both the cache and the disk and returns null.
        var result = tag?.let { bitmapCache.get(it) }
        if (result == null) {
            if (!TextUtils.isEmpty(tag)) {
                // Read and decode errors are swallowed and leave result null.
                try {
                    val finalPath: String = getTabImagePath(tag!!)
                    val file = File(finalPath)
                    if (file.exists()) {
                        file.inputStream().use { fis ->
                            val bitmap = BitmapFactory.decodeStream(fis)
                            result = bitmap
                            result
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // Only a non-null bitmap is cached, so a missing file is checked on disk again on
            // every call.
            result?.let {
                if (tag != null) {
                    bitmapCache.put(tag, it)
                }
            }
        }
        return result
    }


    fun getTabImageDir(): String {
        val dir: String = AppState.getApp().filesDir.absolutePath +
                File.separator +
                "tabImg"
        return dir
    }


    /**
     * For tag "a1" this gives <filesDir>/tabImg/a1.png.
     */
    fun getTabImagePath(tag: String): String {
        val dir: String = AppState.getApp().filesDir.absolutePath +
                File.separator +
                "tabImg" + File.separator + tag + ".png"
        return dir
    }


    /**
     * 从ViewGroup中获取影像
     */
    fun captureViewGroup(viewGroup: ViewGroup): Bitmap {
        // createBitmap throws if the view group has zero width or height. Unlike snapshotView,
        // nothing is filled first, so transparent areas stay transparent.
        lastBitmap = Bitmap.createBitmap(
            viewGroup.width,
            viewGroup.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(lastBitmap!!)
        viewGroup.draw(canvas)
        return lastBitmap!!
    }

    fun saveTabImageAsync(tag: String?) {
        if (TextUtils.isEmpty(tag)) {
            return
        }
        // The bitmap comes only from getTabBitmap, so a caller must put it into bitmapCache under
        // this tag first. Otherwise it is read from the file it would overwrite, or nothing is
        // saved.
        val bitmap = getTabBitmap(tag)
            ?: return //异步存储到本地
        // The write is launched on GlobalScope, tied to no lifecycle, and any failure inside is
        // dropped.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                //存储图片
                val dir = File(getTabImageDir())
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // tag!! holds because a null tag already returned at the empty check.
                val file = File(getTabImagePath(tag!!))
                if (!file.exists()) {
                    file.createNewFile()
                }
                file.outputStream().use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                }
            } catch (e: Exception) {
            }
        }
    }


    /**
     * 将图片保存到本地相册
     */
    fun saveBitmapToGallery(context: Context?, bitmap: Bitmap?): Uri? {
        var uri: Uri? = null
        val fileFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absoluteFile
        val mFilePath = File(fileFolder.path, "share")
        if (!mFilePath.exists()) {
            mFilePath.mkdirs()
        }
        // Names come from the current millisecond, so two saves in the same millisecond write the
        // same file.
        val mSaveName = "${System.currentTimeMillis()}.jpg"
        val mFile = File(mFilePath, mSaveName)

        var fout: FileOutputStream? = null
        try {
            fout = FileOutputStream(mFile)
            // A null bitmap still leaves an empty file behind.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fout)
            fout.flush()
        } catch (e: IOException) {
            Log.d("TAG", "saveBitmap: +++++ " + e.message)
            e.printStackTrace()
        } finally {
            try {
                fout?.close()
            } catch (e: IOException) {
                Log.d("TAG", "saveBitmap: +++++ " + e.message)
                e.printStackTrace()
            }
        }

        try {
            // From target SDK N upward the file is copied into the media store and the returned
            // string is parsed as a Uri. Below that a file Uri is returned. A null context or any
            // failure thrown here gives null.
            uri = if (context!!.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.N) {
                Uri.parse(
                    MediaStore.Images.Media.insertImage(
                        context.contentResolver, mFile.absolutePath, mSaveName, null
                    )
                )
            } else {
                Uri.fromFile(File(mFile.path))
            }
        } catch (e: Exception) {
            uri = null
        }

        Log.d("TAG", "saveBitmap: +++++ ${uri?.path}")

        return uri
    }


    /**
     * 给view做快照
     */
    @SuppressLint("ResourceAsColor")
    fun snapshotView(v: View): Bitmap? {
        val w = v.width
        val h = v.height
        // Returns null rather than throwing for a view with no size. The white fill turns
        // transparent areas white.
        if (w <= 0 || h <= 0) return null
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.WHITE)
        v.draw(canvas)
        return bmp
    }

}
