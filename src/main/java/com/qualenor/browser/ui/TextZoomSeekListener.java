/*
 * Maps seek bar progress to the web view's text zoom and shows it as a percentage label.
 */
package com.qualenor.browser.ui;

import android.widget.SeekBar;
import android.widget.TextView;

public final class TextZoomSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ChangeSizePopupView holder;
    public final WebViewFragment fragment;

    public TextZoomSeekListener(ChangeSizePopupView webViewFragment$changeSize$1, WebViewFragment webViewFragment) {
        this.holder = webViewFragment$changeSize$1;
        this.fragment = webViewFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        TextView textView = this.holder.getSize();
        if (textView != null) {
            // Progress is offset by 50: progress 0 shows "50%", and 100 shows "150%". The label is
            // skipped when the holder has no size view.
            textView.setText((i + 50) + "%");
        }
        // setTextZoom takes a percentage, so it gets the same i + 50 value the label shows; the
        // zoom is applied even when the label is missing.
        this.fragment.getWebView().getSettings().setTextZoom(i + 50);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
