package com.github.tvbox.osc.ui.activity;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * The live screen's side panels that CallbackAnimatorListener hides at the end of their slide-out:
 * the channel groups (types 1), the panel with its shadow (2) and the menu (4).
 */
public class LivePanelsBinding {
    /**
     * Set in LiveActivity.onCreate from its layout; null until then.
     */
    public View groupLayout;
    public TvRecyclerView groupList;
    public View panelLayout;
    public View panelShadow;
    public View menuLayout;
    public TvRecyclerView menuList;
}
