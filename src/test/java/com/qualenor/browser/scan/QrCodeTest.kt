package com.qualenor.browser.scan

import ApiServer
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.PopupWindow
import android.widget.TextView
import app.action.SwitchInvoker
import app.binding.DialogSaftyMenuBinding
import app.binding.FragmentWebviewBinding
import app.popup.PopupClickListener
import com.bumptech.glide.d_2
import com.qualenor.browser.R
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.ui.MainActivity
import com.qualenor.browser.ui.ScanActivity
import com.qualenor.browser.ui.SplashActivity
import com.qualenor.browser.ui.WebViewActivity
import com.qualenor.browser.utils.BrowserHelper
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import search.SearchKingPopup
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The gallery hands back a picture of [text]'s QR code, drawn as the app draws a page's. */
    private fun pickPicture(scan: ScanActivity, text: String) {
        val picture = File(scan.cacheDir, "qr.png")
        picture.outputStream().use { BrowserHelper.createQrCode(400, 400, text)!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
        scan.findViewById<View>(R.id.selectImage).performClick()
        val pick = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Decoding and the server's access-code check run off the main thread.
        repeat(1000) { if (!scan.isFinishing) { Thread.sleep(10); idle() } }
    }

    @Test
    fun qrPictureOfAUrlPickedOnTheScanScreenOpensThatUrlInATab() {
        ApiServer.shared()
        val url = "https://scanned.test/page"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // What the home page's scan button runs (WebHomeFragment's scanBtn, ClickDispatcher 15).
        d_2.f0(main)
        val scanRequest = shadowOf(main).nextStartedActivityForResult
        assertEquals(223, scanRequest.requestCode)
        val scan = Robolectric.buildActivity(ScanActivity::class.java, scanRequest.intent).setup().get()

        pickPicture(scan, url)
        val result = shadowOf(scan).resultIntent
        assertEquals(url, result.getStringExtra("url"))

        shadowOf(main).receiveResult(scanRequest.intent, shadowOf(scan).resultCode, result)
        idle()
        val pages = views(main.window.decorView).filterIsInstance<WebView>()
        assertTrue(pages.any { shadowOf(it).lastLoadedUrl == url })
        // The start saved its tabs in web_db, which later tests share.
        val tabs = WebRoomDatabase.instance.webTabDao().deleteAllStatement
        tabs.acquire().also { it.executeUpdateDelete(); tabs.release(it) }
    }

    @Test
    fun scannedAccessCodeOfAChannelOpensTheStartWithItsBindChannelLink() {
        ApiServer.shared()
        val scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        // The stand-in's data binds the code #$1234$# to channel local-1234.
        pickPicture(scan, "#\$1234\$#")
        val start = shadowOf(scan).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, start.component!!.className)
        assertEquals("rocketbrowser://aa?type=bindChannel&data=local-1234", start.dataString)
        assertEquals(null, shadowOf(scan).resultIntent?.getStringExtra("url"))
    }

    @Test
    fun cookieDialogListsThePageCookieAndDeletingClearsIt() {
        val url = "https://cookies.test/page"
        CookieManager.getInstance().setCookie(url, "sid=abc123")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, Intent().putExtra("URL", url)).setup().get()
        // The page's safety menu as the address bar's icon opens it (SearchBarClickListener 1).
        val bar = FragmentWebviewBinding.inflate(page.layoutInflater)
        val menu = DialogSaftyMenuBinding.inflate(page.layoutInflater)
        val window = Ref.ObjectRef<PopupWindow?>().apply { element = PopupWindow(menu.root, 600, -2, true) }
        val holder = SearchKingPopup(page, bar.topSearchIcon, url, null, SwitchInvoker(bar, 13))
        menu.scanCookie.setOnClickListener(PopupClickListener(window, holder, 2))
        menu.scanCookie.performClick()

        val decor = page.window.decorView
        assertEquals("sid=abc123", decor.findViewById<TextView>(R.id.cookieText).text.toString())
        decor.findViewById<View>(R.id.delectCookie).performClick()
        assertFalse(CookieManager.getInstance().getCookie(url).orEmpty().contains("abc123"))
    }
}
