// Stand-in for com.hjq.shape.layout.ShapeLinearLayout (hjq ShapeView, not served by Maven Central): a LinearLayout that fills its
// rounded shape with the colour of its background (grey when it has none).
package com.hjq.shape.layout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {
    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable background = getBackground();
        if (background == null || background instanceof ColorDrawable) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(background == null ? 0xFFE3E5E3 : ((ColorDrawable) background).getColor());
            shape.setCornerRadius(12 * getResources().getDisplayMetrics().density);
            setBackground(shape);
        }
    }
}
