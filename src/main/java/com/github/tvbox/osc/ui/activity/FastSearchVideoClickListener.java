/*
 * Opens the detail screen for a tapped search result from videoAdapter, passing its id and
 * sourceKey. Before that, any running search executor is stopped with shutdownNow, its unstarted
 * tasks are kept in pendingTasks, the executor reference is set to null and JsLoader.stopAll is
 * called.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.github.catvod.crawler.JsLoader;
import com.github.tvbox.osc.bean.Movie;

import util.FastClickUtil;

public final class FastSearchVideoClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FastSearchActivity activity;

    public FastSearchVideoClickListener(FastSearchActivity fastSearchActivity) {
        this.activity = fastSearchActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        FastClickUtil.check(view);
        Movie.Video video = (Movie.Video) this.activity.videoAdapter.mData.get(i);
        // A null item is ignored silently, with no toast and no navigation.
        if (video != null) {
            try {
                FastSearchActivity fastSearchActivity = this.activity;
                // 打开详情前停止仍在进行的搜索任务
                if (fastSearchActivity.searchExecutor != null) {
                    java.util.List<Runnable> pending = fastSearchActivity.searchExecutor.shutdownNow();
                    fastSearchActivity.pendingTasks = pending;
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
