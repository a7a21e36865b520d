/*
 * A centered popup whose seek bar reports its changes to a TextZoomSeekListener that holds both
 * this popup and the fragment.
 */
package com.qualenor.browser.ui

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.lxj.xpopup.core.CenterPopupView
import com.qualenor.browser.R

class ChangeSizePopupView(
    val ref: WebViewFragment,
    context: Context
) : CenterPopupView(context) {

    var size: TextView? = null
    var sizeSeekBar: AppCompatSeekBar? = null

    public override fun getImplLayoutId(): Int = R.layout.dialog_size_layout

    public override fun onCreate() {
        size = findViewById<TextView>(R.id.size)
        sizeSeekBar = findViewById<AppCompatSeekBar>(R.id.sizeSeekBar)

        sizeSeekBar?.setOnSeekBarChangeListener(
            TextZoomSeekListener(this, ref)
        )

        // The bar sits 50 below the web view's text zoom, so a zoom of 100 puts it at 50 and a
        // zoom of 150 at 100.
        sizeSeekBar?.progress = ref.getWebView().settings.textZoom - 50
    }
}
