/*
 * Centered popup for editing the live source address. On create it binds the layout and preloads
 * the field from the Hawk key live_url, which is empty when unset. The history icon gets
 * ClickHandler code 12 along with that stored string, and cancel and confirm get HistoryFragment
 * codes 0 and 1.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talreto.movie_sdk.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.orhanobut.hawk.Hawk;
import movie.binding.LiveApiDialogBinding;
import app.home.web.ClickHandler;

public class LiveApiDialog
extends CenterPopupView {
    public static final int mode;
    public LiveApiDialogBinding binding;

    static {
        mode = 0;
    }

    public LiveApiDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.movie_dialog_live_api;
    }

    @Override
    protected void onCreate() {
        this.binding = LiveApiDialogBinding.bind(this.getPopupImplView());
        String string = Hawk.get("live_url", "");
        this.binding.urlEdit.setText(string);
        // Selecting at the text length puts the caret after the last character; for an empty value
        // that is position 0.
        this.binding.urlEdit.setSelection(string.length());
        this.binding.historyIcon.setOnClickListener(new ClickHandler(12, this, string));
        this.binding.btnCancel.setOnClickListener(new HistoryFragment(this, 0));
        this.binding.btnConfirm.setOnClickListener(new HistoryFragment(this, 1));
    }
}
