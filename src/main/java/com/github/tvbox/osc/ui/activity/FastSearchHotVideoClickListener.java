/*
 * Opens the detail screen for a tapped hot-video item, passing its id and sourceKey. First it
 * shuts down any running search executor with shutdownNow, keeps the tasks that never started in
 * pendingTasks, clears the reference and calls JsLoader.stopAll.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.github.catvod.crawler.JsLoader;
import com.github.tvbox.osc.bean.Movie;

import util.FastClickUtil;

public final class FastSearchHotVideoClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FastSearchActivity activity;

    public FastSearchHotVideoClickListener(FastSearchActivity fastSearchActivity) {
        this.activity = fastSearchActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        FastClickUtil.check(view);
        // The item is read from the activity's hotVideoAdapter rather than from the adapter passed
        // in, so position i must index that adapter's list.
        Movie.Video video = (Movie.Video) this.activity.hotVideoAdapter.mData.get(i);
        if (video != null) {
            try {
                // 打开详情前停止仍在进行的搜索任务
                FastSearchActivity fastSearchActivity = this.activity;
                if (fastSearchActivity.searchExecutor != null) {
                    fastSearchActivity.pendingTasks = fastSearchActivity.searchExecutor.shutdownNow();
                    fastSearchActivity.searchExecutor = null;
                    JsLoader.stopAll();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", video.id);
            bundle.putString("sourceKey", video.sourceKey);
            this.activity.jumpActivity(DetailActivity.class, bundle);
        }
    }
}
