// Stand-in for com.ctetin.expandabletextviewlibrary.ExpandableTextView (ExpandableTextView, not
// served by Maven Central): the code uses it as a TextView only.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
