package com.qualenor.browser.scan

import ApiServer
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.widget.ImageView
import android.widget.TextView
import app.home.ui.WebHomeFragment
import com.qualenor.browser.R
import com.qualenor.browser.home.clearSavedData
import com.qualenor.browser.home.idle
import com.qualenor.browser.home.openPage
import com.qualenor.browser.home.pointAt
import com.qualenor.browser.home.shownWith
import com.qualenor.browser.home.startHome
import com.qualenor.browser.home.tap
import com.qualenor.browser.ui.ScanActivity
import com.qualenor.browser.ui.SplashActivity
import com.qualenor.browser.utils.BrowserHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** QR codes from the home page's scan button, and the page's safety menu, after the app's start. */
@RunWith(RobolectricTestRunner::class)
class QrCodeTest {
    @Before
    fun start() {
        pointAt(ApiServer.shared())
        clearSavedData()
    }

    @After
    fun emptyTheDatabase() = clearSavedData()

    /** The home page's scan button opens the scan screen; the gallery hands back a picture of [text]'s QR code, drawn as the app draws a page's. */
    private lateinit var request: org.robolectric.shadows.ShadowActivity.IntentForResult

    private fun scan(text: String): Pair<Activity, ScanActivity> {
        val tab = startHome()
        tap((tab.currentFragment as WebHomeFragment).binding!!.scanBtn)
        request = shadowOf(tab.requireActivity()).nextStartedActivityForResult
        assertEquals(223, request.requestCode)
        val scan = Robolectric.buildActivity(ScanActivity::class.java, request.intent).setup().get()
        val picture = File(scan.cacheDir, "qr.png")
        picture.outputStream().use { BrowserHelper.createQrCode(400, 400, text)!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
        tap(scan.findViewById(R.id.selectImage))
        val pick = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Decoding and the server's access-code check run off the main thread.
        repeat(500) { if (!scan.isFinishing) idle(1) }
        return tab.requireActivity() to scan
    }

    @Test
    fun qrPictureOfAUrlPickedOnTheScanScreenOpensThatUrlInATab() {
        val url = "https://scanned.test/page"
        val (main, scan) = scan(url)
        val result = shadowOf(scan).resultIntent
        assertEquals(url, result.getStringExtra("url"))
        // The scan screen's result goes back to the main screen.
        shadowOf(main).receiveResult(request.intent, shadowOf(scan).resultCode, result)
        idle(5)
        val page = (main as com.qualenor.browser.ui.MainActivity).currentFragment!!.webFragment!!
        assertEquals(url, shadowOf(page.webView).lastLoadedUrl)
    }

    @Test
    fun scannedAccessCodeOfAChannelOpensTheStartWithItsBindChannelLink() {
        // The stand-in's data binds the code #$1234$# to channel local-1234.
        val (_, scan) = scan("#\$1234\$#")
        val start = shadowOf(scan).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, start.component!!.className)
        assertEquals("rocketbrowser://aa?type=bindChannel&data=local-1234", start.dataString)
        assertEquals(null, shadowOf(scan).resultIntent?.getStringExtra("url"))
    }

    /** The safety menu's QR code of an address too long for one shows the dialog without a picture. */
    @Test
    fun qrCodeOfAnAddressTooLongForOneShowsNoPicture() {
        val page = openPage("https://long.test/" + "a".repeat(4000))
        tap(page.requireView().findViewById(R.id.saftyIcon))
        idle(2)
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById(R.id.scanCode))
        idle(2)
        val dialog = shownWith(page.requireActivity(), R.id.qrImage)
        assertNull((dialog.findViewById<ImageView>(R.id.qrImage).drawable as BitmapDrawable?)?.bitmap)
    }

    @Test
    fun cookieDialogListsThePageCookieAndDeletingClearsIt() {
        val url = "https://cookies.test/page"
        CookieManager.getInstance().setCookie(url, "sid=abc123")
        val page = openPage(url)
        // The address bar's safety icon opens the safety menu; its third option shows the cookies.
        tap(page.requireView().findViewById(R.id.saftyIcon))
        idle(2)
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        tap(menu.findViewById(R.id.scanCookie))
        idle(2)
        val dialog = shownWith(page.requireActivity(), R.id.cookieText)
        assertEquals("sid=abc123", dialog.findViewById<TextView>(R.id.cookieText).text.toString())
        tap(dialog.findViewById<View>(R.id.delectCookie))
        assertFalse(CookieManager.getInstance().getCookie(url).orEmpty().contains("abc123"))
    }
}
