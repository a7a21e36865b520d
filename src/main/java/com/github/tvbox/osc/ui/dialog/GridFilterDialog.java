package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.tvbox.osc.bean.MovieSort;

/**
 * The filters of a movie category; changed marks a pick not yet applied.
 */
public class GridFilterDialog extends BaseDialog {
    public boolean changed;
    public LinearLayout filterRoot;
    public MovieSort.SortData sortData;

    public GridFilterDialog(Context context) {
        super(context);
    }

    public void setData(MovieSort.SortData sortData) {
        this.sortData = sortData;
    }
}
