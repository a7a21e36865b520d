/*
 * Subtitle settings panel shown as a centered, fade-animated dialog 330 dp wide. onCreate looks up
 * its rows and fills the size label from the Hawk key subtitle_text_size, which defaults to 20. It
 * fills the delay label from subtitle_time_delay, shown in seconds, then gives each row a click
 * listener. Those listeners read the three public subtitleLoader and playerHolder fields, so all
 * three must be set before any row is tapped.
 */
package com.github.tvbox.osc.ui.dialog;

import dispatch.DispatchListener;
import playback.ThemeColorCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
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
    /**
     * The search row casts this listener's target to ParseController, so the target must be one.
     */
    public DispatchListener subtitleLoader;
    public ThemeColorCallback playerHolder;
    public ThemeColorCallback playerHolder2;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps the window's other settings, so only gravity
        // and width change.
        params.copyFrom(this.getWindow().getAttributes());
        params.gravity = Gravity.CENTER;
        params.width = SizeUtils.dp2px(330.0f);
        this.getWindow().setAttributes(params);
        this.getWindow().setWindowAnimations(R.style.DialogFadeAnimation);
        // The rows: the internal track, a local file, the online search, size and delay steps, the
        // two styles, show and hide.
        setContentView(R.layout.movie_dialog_subtitle_settings);
        titleText = findViewById(R.id.tvSubtitleTitle);
        localFileText = findViewById(R.id.tvLocalFile);
        searchText = findViewById(R.id.tvSearchSubtitle);
        sizeMinusText = findViewById(R.id.tvSizeMinus);
        sizeText = findViewById(R.id.tvSize);
        sizePlusText = findViewById(R.id.tvSizePlus);
        delayMinusText = findViewById(R.id.tvDelayMinus);
        delayText = findViewById(R.id.tvDelay);
        delayPlusText = findViewById(R.id.tvDelayPlus);
        styleOneText = findViewById(R.id.tvStyleOne);
        styleTwoText = findViewById(R.id.tvStyleTwo);
        sizeText.setText(String.valueOf(com.orhanobut.hawk.Hawk.get("subtitle_text_size", 20)));
        int delay = com.orhanobut.hawk.Hawk.get("subtitle_time_delay", 0);
        // The stored delay is in milliseconds, so 1500 shows as 1.5 and -500 as -0.5. Zero shows
        // as 0 rather than 0.0, matching what the delay steps write.
        delayText.setText(delay == 0 ? "0" : Double.toString(delay / 1000.0));
        // Array order sets each row's code in SubtitleDialogClickListener: local file 0, search 1,
        // size down 2, size up 3, delay down 4, delay up 5, title 6 and the two styles 7 and 8.
        TextView[] actions = {localFileText, searchText, sizeMinusText, sizePlusText, delayMinusText, delayPlusText, titleText, styleOneText, styleTwoText};
        for (int i = 0; i < actions.length; i++) actions[i].setOnClickListener(new SubtitleDialogClickListener(this, i));
        // The show and hide rows use the separate listener, with 0 turning playerHolder2's toggle
        // on and 1 turning it off.
        findViewById(R.id.tvSubtitleShow).setOnClickListener(new DialogDismissClickListener(this, 0));
        findViewById(R.id.tvSubtitleHide).setOnClickListener(new DialogDismissClickListener(this, 1));
    }

    public SubtitleSettingsDialog(Context context) {
        super(context);
    }
}
