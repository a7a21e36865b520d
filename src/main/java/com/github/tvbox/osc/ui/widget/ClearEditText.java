// The search field; a tap on its right end, while it holds text, clears it.
package com.github.tvbox.osc.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ClearEditText extends EditText {
    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The clear zone is a square at the right end as wide as the view is tall; e.g. 400 wide
        // and 60 high clears past x 340.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() > getWidth() - getHeight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
