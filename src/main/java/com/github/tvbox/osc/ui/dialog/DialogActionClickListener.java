/*
 * One click listener class serves several screens. The constructor stores a target object and an
 * action code, and onClick casts the target to the type that code needs before acting on it. Code
 * 0 copies a video detail dialog's share text to the clipboard, and code 3 starts an image pick
 * through a result launcher. The other codes finish an activity or dismiss a popup, and any
 * unmatched code falls to the default, which treats the target as a WebScanActivity.
 */
package com.github.tvbox.osc.ui.dialog;

import app.listener2.ParseController;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.qualenor.browser.ui.AddToDeskPopupView;
import com.qualenor.browser.ui.SavePagePopupView;
import com.qualenor.browser.ui.ScanActivity;
import com.qualenor.browser.ui.ShortcutPermissionPopupView;
import com.qualenor.browser.ui.WebViewActivity;
import com.qualenor.browser.ui.webscan.WebScanActivity;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * The caller must pair each action code with a target of the matching type, or the cast in
     * onClick throws ClassCastException.
     */
    public DialogActionClickListener(Object object, int n2) {
        this.action = n2;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        Object object = this.target;
        switch (this.action) {
            case 0: {
                ParseController controller = ((VideoDetailDialog) object).detail.controller;
                // With no controller an empty string is copied, so the clipboard still receives a
                // plain-text clip and the toast still appears.
                String text = controller == null ? "" : controller.getShareText();
                ((ClipboardManager) Utils.getApp().getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), text));
                ToastUtils.showLong("\u5df2\u590d\u5236");
                return;
            }
            case 2: {
                ((ScanActivity) object).finish();
                return;
            }
            case 3: {
                // ACTION_PICK over the external image store lets the user choose a picture, and
                // the result goes to the callback the launcher was registered with.
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((ActivityResultLauncher) object).launch(intent);
                return;
            }
            case 4: {
                ((WebViewActivity) object).finish();
                return;
            }
            case 5: {
                ((AddToDeskPopupView) object).dismiss();
                return;
            }
            case 6: {
                ((ShortcutPermissionPopupView) object).dismiss();
                return;
            }
            case 7: {
                ((SavePagePopupView) object).dismiss();
                return;
            }
            default: {
                ((WebScanActivity) object).finish();
                return;
            }
        }
    }
}
