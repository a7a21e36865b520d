package com.github.tvbox.osc.ui.dialog;

import android.content.Context;

/**
 * All episodes of a video, shown at the right of the player; seriesView is their list.
 */
public class AllVodSeriesRightDialog extends BaseDialog {
    public SeriesView seriesView;

    public AllVodSeriesRightDialog(Context context) {
        super(context);
    }

    public static class SeriesView {
        public void refresh() {
        }
    }
}
