// The page-load progress bar: a bar across the top that grows with the page's progress and fades
// out once the page has loaded.
package com.qualenor.browser.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.anim.listener.CallbackAnimatorListener;

public class WebProgress extends View {
    /** 0 idle, 1 loading, 2 finished. */
    public int currentState;
    /** 0 to 100. */
    public float currentProgress;
    private final Paint paint = new Paint();

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4679FF);
    }

    public void setWebProgress(int progress) {
        currentProgress = Math.max(0, Math.min(100, progress));
        if (currentProgress < 100) {
            currentState = 1;
            setAlpha(1f);
            setVisibility(VISIBLE);
        } else if (currentState != 2) {
            currentState = 2;
            animate().alpha(0f).setListener(new CallbackAnimatorListener(this, 7));
        }
        invalidate();
    }

    public boolean isProgressActive() {
        return currentState == 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * currentProgress / 100f, getHeight(), paint);
    }
}
