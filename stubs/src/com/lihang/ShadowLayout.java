// Stand-in for com.lihang.ShadowLayout (ShadowLayout, not served by Maven Central): a FrameLayout
// that draws a grey shadow under a rounded card behind its children, the card in the theme's background
// colour (white by day, dark at night, so the app's night text colours stay readable on it).
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int cardColor = 0xFFFFFFFF;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    /**
     * Shadow colour, offsets and corner radius are fixed here, and none of the layout's own shadow
     * attributes are read, unlike the library's ShadowLayout, which takes them from XML.
     */
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        android.util.TypedValue value = new android.util.TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true)
                && value.type >= android.util.TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= android.util.TypedValue.TYPE_LAST_COLOR_INT) {
            cardColor = value.data;
        }
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density, r = 12 * d;
        paint.setColor(0x33000000);
        canvas.drawRoundRect(2 * d, 4 * d, getWidth() - 2 * d, getHeight(), r, r, paint);
        paint.setColor(cardColor);
        canvas.drawRoundRect(2 * d, 2 * d, getWidth() - 2 * d, getHeight() - 3 * d, r, r, paint);
        super.onDraw(canvas);
    }
}
