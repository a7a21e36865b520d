// Stand-in for com.hjq.bar.TitleBar (hjq TitleBar, not served by Maven Central): a bar that fills
// its background and shows its title (android:text) in the middle, and its right title at the end.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView rightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        TextView title = new TextView(context);
        title.setText(array.getText(0));
        array.recycle();
        title.setTextColor(0xFF1A1C1A);
        title.setTextSize(18);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightView = new TextView(context);
        rightView.setTextColor(0xFF1A73E8);
        rightView.setPadding(24, 24, 24, 24);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.END));
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public TextView getRightView() {
        return rightView;
    }
}
