package com.github.tvbox.osc.ui.dialog;

import dispatch.DispatchListener;
import playback.ThemeColorCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.talreto.movie_sdk.R;

public final class SubtitleSettingsDialog
extends BaseDialog {
    public TextView titleText;
    public TextView localFileText;
    public TextView searchText;
    public TextView sizeMinusText;
    public TextView sizeText;
    public TextView sizePlusText;
    public TextView delayMinusText;
    public TextView delayText;
    public TextView delayPlusText;
    public TextView styleOneText;
    public TextView styleTwoText;
    public DispatchListener subtitleLoader;
    public ThemeColorCallback playerHolder;
    public ThemeColorCallback playerHolder2;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(this.getWindow().getAttributes());
        params.gravity = 17;
        params.width = SizeUtils.dp2px(330.0f);
        this.getWindow().setAttributes(params);
        this.getWindow().setWindowAnimations(R.style.DialogFadeAnimation);
    }

    public SubtitleSettingsDialog(Context context) {
        super(context);
    }
}
