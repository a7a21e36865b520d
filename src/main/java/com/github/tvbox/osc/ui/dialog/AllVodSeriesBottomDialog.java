package com.github.tvbox.osc.ui.dialog;

import android.content.Context;

import com.github.tvbox.osc.ui.activity.DetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * All episodes of a video, shown at the bottom of the detail page.
 */
public class AllVodSeriesBottomDialog extends BaseDialog {
    public static int columnCount = 4;
    public List<Object> seriesList = new ArrayList<>();
    public Callback callback;

    public AllVodSeriesBottomDialog(Context context) {
        super(context);
    }

    public static class Callback {
        public DetailActivity activity;
    }
}
