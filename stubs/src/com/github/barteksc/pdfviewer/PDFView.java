// Stand-in for com.github.barteksc.pdfviewer.PDFView (android-pdf-viewer, not served by Maven
// Central; it renders with native pdfium, which cannot load on the JVM): draws a blank white page
// with a grey edge on a dark ground.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {
    private final Paint paint = new Paint();

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float m = 16 * getResources().getDisplayMetrics().density;
        canvas.drawColor(0xFF767974);
        paint.setColor(0xFFB0B2AE);
        canvas.drawRect(m - 2, m - 2, getWidth() - m + 2, getHeight() - m + 2, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(m, m, getWidth() - m, getHeight() - m, paint);
    }
}
