package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Offers the web engine plug-in for download; the button fetches the archive for the device's ABI.
 */
public final class XWalkDownloadDialog
extends BaseDialog {
    public XWalkDownloadDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code without a layout. The single TextView is both the button and what the
        // listener greys out; the padding is 48 pixels, not dp.
        TextView download = new TextView(getContext());
        download.setText(com.talreto.movie_sdk.R.string.movie_xwalk_download);
        download.setPadding(48, 48, 48, 48);
        download.setOnClickListener(new XWalkDownloadClickListener(this, download, getContext()));
        setContentView(download);
    }
}
