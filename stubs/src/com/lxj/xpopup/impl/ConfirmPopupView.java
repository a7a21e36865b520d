// Stand-in for XPopup's ConfirmPopupView (a library the registry does not serve): a centred popup
// with a title, a message and cancel/confirm buttons, in bindLayoutId's layout or, for 0, in views
// built here.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * When bindLayoutId is 0 the library inflates its own confirm layout; this stub instead builds
 * plain views in addInnerContent, themed by popupInfo.isDarkTheme as it stands at the first show.
 * When bindLayoutId is not 0, this stub only inflates that layout. The library would also fill its
 * title, content and buttons and wire the listeners; here none of them appear and no listener
 * runs.
 */
public class ConfirmPopupView extends CenterPopupView {
    protected int bindLayoutId;
    public CharSequence title, content, hint, cancelText, confirmText;
    public OnConfirmListener confirmListener;
    public OnCancelListener cancelListener;
    public boolean isHideCancel;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void addInnerContent() {
        if (bindLayoutId != 0) {
            super.addInnerContent();
            return;
        }
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        boolean dark = popupInfo != null && popupInfo.isDarkTheme;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad / 2);
        box.setBackgroundColor(dark ? Color.rgb(0x22, 0x22, 0x22) : Color.WHITE);
        box.setMinimumWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.8f));
        int textColor = dark ? Color.WHITE : Color.rgb(0x33, 0x33, 0x33);
        if (!TextUtils.isEmpty(title)) box.addView(text(title, 18, textColor));
        if (!TextUtils.isEmpty(content)) box.addView(text(content, 15, textColor));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancel = text(TextUtils.isEmpty(cancelText) ? context.getString(android.R.string.cancel) : cancelText, 15, Color.GRAY);
        TextView confirm = text(TextUtils.isEmpty(confirmText) ? context.getString(android.R.string.ok) : confirmText, 15, Color.rgb(0x12, 0x96, 0xDB));
        cancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            if (popupInfo == null || Boolean.TRUE.equals(popupInfo.autoDismiss)) dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(buttons);
        centerPopupContainer.addView(box);
    }

    private TextView text(CharSequence value, int sp, int color) {
        TextView view = new TextView(getContext());
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }
}
