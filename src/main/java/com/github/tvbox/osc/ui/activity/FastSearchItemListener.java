/*
 * Handles taps and long presses on the fast-search lists. A tap runs a new search with the word at
 * that position in wordAdapter. A long press looks up video info by the item's name, read from
 * videoAdapter when type is 0 and from hotVideoAdapter for any other type.
 */
package com.github.tvbox.osc.ui.activity;

import android.text.TextUtils;
import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.github.tvbox.osc.bean.Movie;

public final class FastSearchItemListener implements BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemClickListener {
    public final FastSearchActivity activity;
    public final int type;

    public FastSearchItemListener(FastSearchActivity fastSearchActivity, int type) {
        this.type = type;
        this.activity = fastSearchActivity;
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter quickAdapter, View view, int i) {
        // Both branches return early for a null or empty name, so queryVideoInfo always receives a
        // non-empty name.
        switch (this.type) {
            case 0:
                FastSearchActivity fastSearchActivity = this.activity;
                Movie.Video video = (Movie.Video) fastSearchActivity.videoAdapter.mData.get(i);
                if (TextUtils.isEmpty(video.name)) {
                    return;
                }
                fastSearchActivity.queryVideoInfo(video.name);
                return;
            default:
                FastSearchActivity fastSearchActivity2 = this.activity;
                Movie.Video video2 = (Movie.Video) fastSearchActivity2.hotVideoAdapter.mData.get(i);
                if (TextUtils.isEmpty(video2.name)) {
                    return;
                }
                fastSearchActivity2.queryVideoInfo(video2.name);
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        FastSearchActivity fastSearchActivity = this.activity;
        // The type field is ignored here: every tap reads wordAdapter, whichever list this
        // listener is attached to.
        fastSearchActivity.search((String) fastSearchActivity.wordAdapter.mData.get(i));
    }
}
