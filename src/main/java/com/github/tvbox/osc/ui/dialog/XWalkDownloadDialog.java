package com.github.tvbox.osc.ui.dialog;

import android.content.Context;

public final class XWalkDownloadDialog
extends BaseDialog {
    public XWalkDownloadDialog(Context context) {
        super(context);
    }
}
