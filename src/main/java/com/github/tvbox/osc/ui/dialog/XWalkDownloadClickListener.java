/*
 * Starts a download when the dialog's button is clicked. It disables the status text, builds an
 * archive URL for the device ABI, and fetches the archive into the app cache directory. A file
 * callback that is given this listener handles the result.
 */
package com.github.tvbox.osc.ui.dialog;

import playback.XWalkFileCallback;
import request.DownloadRequest;
import text.HashUtils;
import tools.AbiHelper;
import tools.PlayerManager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class XWalkDownloadClickListener implements View.OnClickListener {
    public final XWalkDownloadDialog dialog;
    public final TextView statusText;
    public final Context context;

    public XWalkDownloadClickListener(XWalkDownloadDialog xWalkDownloadDialog, TextView textView, Context context) {
        this.dialog = xWalkDownloadDialog;
        this.statusText = textView;
        this.context = context;
    }

    /**
     * Enabled text is opaque black and disabled text is gray, so the status view shows whether it
     * accepts clicks.
     */
    public final void setEnabledState(boolean bl) {
        TextView statusText = this.statusText;
        statusText.setEnabled(bl);
        statusText.setTextColor(bl ? -16777216 : -7829368);
    }

    @Override
    public final void onClick(View view) {
        PlayerManager.checkClick(view);
        // Disabling comes before the request starts, so further clicks cannot start a second
        // tagged download.
        this.setEnabledState(false);
        // The "xwalk.host" system property overrides the default host. The ABI suffix picks the
        // archive, and the cached file gets the same name.
        String url = HashUtils.concat(System.getProperty("xwalk.host", "https://downloads.example:81"), "/xwalk/maven2/crosswalk-apks-23.53.589.4-", AbiHelper.getAbi(), ".zip");
        ((DownloadRequest) new DownloadRequest(url).tag("down_xwalk")).execute(new XWalkFileCallback(this, this.context.getCacheDir().getAbsolutePath(), HashUtils.concat("crosswalk-apks-23.53.589.4-", AbiHelper.getAbi(), ".zip")));
    }
}
