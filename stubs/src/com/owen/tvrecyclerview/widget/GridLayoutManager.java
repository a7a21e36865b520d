// Stand-in for com.owen.tvrecyclerview.widget.GridLayoutManager (TvRecyclerView, not served by Maven
// Central): app/ui/decor/ListSpacingDecoration only tests a list's layout manager against it, so it
// is a plain RecyclerView layout manager here.
package com.owen.tvrecyclerview.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Places no children, unlike the library's grid.
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
