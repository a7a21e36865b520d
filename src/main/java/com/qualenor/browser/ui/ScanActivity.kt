package com.qualenor.browser.ui

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import album.AlbumResultCallback
import app.callback.ActionCallback
import com.github.tvbox.osc.ui.dialog.DialogActionClickListener
import com.gyf.immersionbar.ImmersionBar
import com.king.zxing.BarcodeCameraScanActivity
import com.qualenor.browser.R
import com.qualenor.browser.vm.SplashViewModel

class ScanActivity : BarcodeCameraScanActivity() {
    companion object{
        const val defaultValue = 0
    }
    private val viewModel: SplashViewModel by viewModels()
    override fun e(): Int {
        return R.layout.activity_scan
    }

    override fun g() {
        super.g()
        ImmersionBar.with(this).init()
        findViewById<View>(R.id.back).setOnClickListener(DialogActionClickListener(this, 2))

        // Activity result launchers must be registered before the activity reaches STARTED, or
        // registration throws.
        val selectLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AlbumResultCallback(this))
        findViewById<View>(R.id.selectImage).setOnClickListener(DialogActionClickListener(selectLauncher, 3))
    }

    override fun d(): S1.a_2 {
        // a and c are each set twice; only the last value counts, so a ends as R1.b_2.b.
        val config = R1.a_2().apply {
            a = R1.b_2.c
            b = true
            c = 0.8f
            a = R1.b_2.b
            c = 0.8f
        }
        return S1.a_2(config, 1).also {
            it.h = y1.a_2()
        }
    }

    override fun f(options: M1.f_2) {
        super.f(options)
        options.o?.apply {
            d = true
            e = true
        }
        options.a = true
    }

    fun handleScanResult(ext: M1.a_2) {
        val result = ext.a.a
        // The URI parse is only for the log message; the raw string goes on.
        Log.d(
            "WeChatQRCodeActivity",
            "onScanResultCallback: +++++++++++++++++++++++++++ " + Uri.parse(result)
        )
        // An empty scan result returns early and sends no search-engine request.
        if (result.isEmpty()) return
        viewModel.requestSearchEngines(
            result, ActionCallback(13, result, this)
        )
    }
}
