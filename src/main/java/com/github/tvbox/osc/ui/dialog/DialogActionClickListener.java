package com.github.tvbox.osc.ui.dialog;

import crash.ErrorDetails;
import functions.QuadFunction;
import group.ButtonGroup;
import app.listener2.ParseController;
import selection.SelectionHandler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.qualenor.browser.R$dimen;
import com.qualenor.browser.R$string;
import com.qualenor.browser.ui.ScanActivity;
import com.qualenor.browser.ui.WebViewActivity;
import com.qualenor.browser.ui.WebViewFragment$addToDesk$1;
import com.qualenor.browser.ui.WebViewFragment$addToDesk$2;
import com.qualenor.browser.ui.WebViewFragment$savePage$1;
import com.qualenor.browser.ui.webscan.WebScanActivity;
import com.qualenor.browser.web.DialogButtonHandler;

import java.util.ArrayList;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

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
                String text = controller == null ? "" : controller.getShareText();
                ((ClipboardManager) Utils.getApp().getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), text));
                ToastUtils.showLong("\u5df2\u590d\u5236");
                return;
            }
            case 1: {
                MaterialDatePicker.e((MaterialDatePicker) object, view);
                return;
            }
            case 2: {
                ((ScanActivity) object).finish();
                return;
            }
            case 3: {
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((ActivityResultLauncher) object).launch(intent);
                return;
            }
            case 4: {
                ((WebViewActivity) object).finish();
                return;
            }
            case 5: {
                ((WebViewFragment$addToDesk$1) object).c();
                return;
            }
            case 6: {
                ((WebViewFragment$addToDesk$2) object).c();
                return;
            }
            case 7: {
                ((WebViewFragment$savePage$1) object).c();
                return;
            }
            case 8: {
                ((WebScanActivity) object).finish();
                return;
            }
            case 9: {
                DefaultErrorActivity activity = (DefaultErrorActivity) object;
                TextView messageView = (TextView) new AlertDialog.Builder(activity)
                        .setTitle(R$string.customactivityoncrash_error_activity_error_details_title)
                        .setMessage(ErrorDetails.collect(activity, activity.getIntent()))
                        .setPositiveButton(R$string.customactivityoncrash_error_activity_error_details_close, null)
                        .setNeutralButton(R$string.customactivityoncrash_error_activity_error_details_copy,
                        new DialogButtonHandler(activity, 4)).show().findViewById(android.R.id.message);
                if (messageView != null) {
                    messageView.setTextSize(0,
                            activity.getResources()
                            .getDimension(R$dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
                return;
            }
            default: {
                ButtonGroup buttonGroup = (ButtonGroup) object;
                int n2 = buttonGroup.buttons.indexOf(view);
                SelectionHandler handler = buttonGroup.handler;
                ArrayList buttons = buttonGroup.buttons;
                boolean bl;
                if (n2 >= 0 && n2 < buttons.size()) {
                    QuadFunction callback = (QuadFunction) handler.owner;
                    Object item = buttons.get(n2);
                    Integer position = n2;
                    Boolean flag = Boolean.TRUE;
                    bl = (Boolean) callback.invoke(item, position, flag, flag);
                } else {
                    bl = true;
                }
                if (!bl) {
                    int index = buttons.indexOf(view);
                    boolean isCompound = view instanceof CompoundButton;
                    buttonGroup.select(index, true, true, true, false);
                }
                return;
            }
        }
    }
}
