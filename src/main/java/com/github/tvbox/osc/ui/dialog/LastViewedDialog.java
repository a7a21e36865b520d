/*
 * Position-anchored popup that reminds the user of the last viewed item, with dragging set to the
 * right. On create it fills the text view with a fixed prefix followed by the VodInfo name and
 * note, and sends taps on that text to ClickDispatcher with code 25.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.talreto.movie_sdk.R;
import com.github.tvbox.osc.bean.VodInfo;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.enums.DragOrientation;
import app.listener.ClickDispatcher;

public class LastViewedDialog
extends PositionPopupView {
    public static final int mode;
    public final VodInfo vodInfo;

    static {
        mode = 0;
    }

    public LastViewedDialog(Context context, VodInfo vodInfo) {
        super(context);
        this.vodInfo = vodInfo;
    }

    @Override
    public DragOrientation getDragOrientation() {
        return DragOrientation.DragToRight;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.movie_dialog_last_viewed;
    }

    @Override
    protected void onCreate() {
        TextView textView = (TextView)this.findViewById(R.id.tv);
        StringBuilder stringBuilder = new StringBuilder("\u4e0a\u6b21\u770b\u5230: ");
        // A null name or note shows up as the text null, because StringBuilder.append accepts
        // null.
        stringBuilder.append(this.vodInfo.name);
        stringBuilder.append(" ");
        stringBuilder.append(this.vodInfo.note);
        textView.setText(stringBuilder.toString());
        textView.setOnClickListener(new ClickDispatcher(this, 25));
    }
}
