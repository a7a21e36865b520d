/*
 * Barcode scanning screen built on the library's BarcodeCameraScanActivity, which supplies the
 * layout, decoder and camera options through the overrides here. initUI wires the back view and a
 * selectImage view, whose click starts an activity for result that is delivered to
 * AlbumResultCallback. Camera frames are decoded by a QRCodeAnalyzer set up in createAnalyzer, and
 * each result goes through onScanResultCallback to handleScanResult. That method drops empty text
 * and passes any other text to SplashViewModel.requestRecommendTypes, with an ActionCallback
 * holding the text and this activity.
 */
package com.qualenor.browser.ui

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import alvotro.callbacks.AlvoTroItemListener as AlbumResultCallback
import app.callback.ActionCallback
import com.github.tvbox.osc.ui.dialog.DialogActionClickListener
import com.gyf.immersionbar.ImmersionBar
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.QRCodeAnalyzer
import com.qualenor.browser.R
import com.qualenor.browser.vm.SplashViewModel

class ScanActivity : BarcodeCameraScanActivity() {
    companion object{
        const val defaultValue = 0
    }
    private val viewModel: SplashViewModel by viewModels()
    override fun getLayoutId(): Int {
        return R.layout.activity_scan
    }

    override fun initUI() {
        super.initUI()
        ImmersionBar.with(this).init()
        findViewById<View>(R.id.back).setOnClickListener(DialogActionClickListener(this, 2))

        // Registered in initUI because an AndroidX activity-result launcher has to be registered
        // before the activity reaches STARTED.
        val selectLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AlbumResultCallback(this))
        findViewById<View>(R.id.selectImage).setOnClickListener(DialogActionClickListener(selectLauncher, 3))
    }

    override fun createAnalyzer(): Analyzer<Result>? {
        // hints and areaRectRatio are each set twice; only the last value counts, so hints ends as
        // QR_CODE_HINTS.
        val config = DecodeConfig().apply {
            // Multi-decode is on, so the analyzer is set to look for more than one code.
            setHints(DecodeFormatManager.DEFAULT_HINTS)
            setMultiDecode(true)
            setAreaRectRatio(0.8f)
            setHints(DecodeFormatManager.QR_CODE_HINTS)
            setAreaRectRatio(0.8f)
        }
        return QRCodeAnalyzer(config)
    }

    override fun initCameraScan(options: CameraScan<Result>) {
        super.initCameraScan(options)
        // Each successful decode plays a beep and vibrates.
        options.setPlayBeep(true)
            .setVibrate(true)
        // Touch zoom lets the user zoom the camera preview with gestures.
        options.setNeedTouchZoom(true)
    }

    /**
     * Reads the decoded text, logs it, and ignores empty text. Any other text is sent to the view
     * model together with an ActionCallback that carries the same text and this activity.
     */
    fun handleScanResult(ext: AnalyzeResult<Result>) {
        val result = ext.result.text
        // Uri.parse is used only for the log message, and result is passed on unchanged.
        Log.d(
            "WeChatQRCodeActivity",
            "onScanResultCallback: +++++++++++++++++++++++++++ " + Uri.parse(result)
        )
        if (result.isEmpty()) return
        viewModel.requestRecommendTypes(
            result, ActionCallback(13, result, this)
        )
    }

    // The camera's result reaches the app as camera-scan's callback; it is handled as a picture's.
    override fun onScanResultCallback(result: AnalyzeResult<Result>) = handleScanResult(result)
}
