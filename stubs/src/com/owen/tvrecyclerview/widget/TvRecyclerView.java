// Stand-in for com.owen.tvrecyclerview.widget.TvRecyclerView (TvRecyclerView, not served by Maven
// Central): the code uses it as a RecyclerView only.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView {
    public TvRecyclerView(Context context) {
        this(context, null);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the selection to position (scrolling it into view); -1 clears it. */
    public void selectPosition(int position) {
        if (position < 0) {
            clearFocus();
        } else {
            scrollToPosition(position);
        }
    }
}
