/*
 * Manages a list of local videos with an edit mode. In edit mode items can be checked and the
 * checked ones deleted; outside it, a tap opens the player. Deleting an item removes its file or
 * folder, drops its saved duration and progress from two SPUtils stores and broadcasts a
 * media-scanner request for the parent folder. All checked items then leave the list, even those
 * whose deletion failed, and edit mode ends.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.github.tvbox.osc.bean.VideoInfo;

import adapter.VideoListListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Long-press on an item enters edit mode with that item checked, confirming deletion runs
 * onConfirm(), and a tap either toggles the check or opens playback.
 */
public final class VideoListCallbacks implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, VideoListListener, com.lxj.xpopup.interfaces.OnConfirmListener {
    public final VideoListActivity activity;

    public VideoListCallbacks(VideoListActivity videoListActivity) {
        this.activity = videoListActivity;
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter quickAdapter, View view, int i) {
        VideoListActivity videoListActivity = this.activity;
        // Edit mode is switched on before the item is checked, and the single full refresh shows
        // both changes.
        videoListActivity.setEditMode(true);
        ((VideoInfo) quickAdapter.getItem(i)).setChecked(true);
        videoListActivity.videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirm() {
        VideoListActivity videoListActivity = this.activity;
        List<VideoInfo> data = videoListActivity.videoAdapter.mData;
        // Checked items are collected and removed after the loop, because removing from data
        // during the for-each would throw ConcurrentModificationException.
        List<VideoInfo> toRemove = new ArrayList<>();
        for (VideoInfo videoInfo : data) {
            if (videoInfo.isChecked()) {
                toRemove.add(videoInfo);
                String path = videoInfo.getPath();
                boolean deleted = false;
                {
                    // A path that StringUtils.isSpace rejects gives no File, so that entry stays undeleted and
                    // its saved duration and progress are kept.
                    java.io.File file = com.blankj.utilcode.util.StringUtils.isSpace(path) ? null : new java.io.File(path);
                    if (file != null) {
                        if (file.isDirectory()) {
                            // FileUtils.delete removes the directory together with its contents.
                            deleted = com.blankj.utilcode.util.FileUtils.delete(file);
                        } else if (!file.exists() || (file.isFile() && file.delete())) {
                            deleted = true;
                        }
                    }
                }
                if (deleted) {
                    com.blankj.utilcode.util.SPUtils.getInstance("video_duration_sp")
                            .remove(videoInfo.getPath());
                    com.blankj.utilcode.util.SPUtils.getInstance("video_progress_sp")
                            .remove(videoInfo.getPath());
                    // 通知媒体库重新扫描视频所在目录
                    String path2 = videoInfo.getPath();
                    // Keeps the directory part including the trailing separator, for example
                    // /sdcard/Movies/a.mp4 gives /sdcard/Movies/; a path without a separator gives
                    // an empty string, and no scan is sent.
                    String dirPath = com.blankj.utilcode.util.StringUtils.isSpace(path2)
                            ? "" : (path2.lastIndexOf(java.io.File.separator) != -1
                                    ? path2.substring(0, path2.lastIndexOf(java.io.File.separator) + 1) : "");
                    java.io.File dir = com.blankj.utilcode.util.StringUtils.isSpace(dirPath)
                            ? null : new java.io.File(dirPath);
                    if (dir != null && dir.exists()) {
                        android.content.Intent intent = new android.content.Intent(
                                android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(android.net.Uri.parse("file://" + dir.getAbsolutePath()));
                        com.blankj.utilcode.util.Utils.getApp().sendBroadcast(intent);
                    }
                }
            }
        }
        // Every checked item leaves the list, including those whose files could not be deleted.
        data.removeAll(toRemove);
        videoListActivity.videoAdapter.notifyDataSetChanged();
        videoListActivity.setEditMode(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        VideoListActivity videoListActivity = this.activity;
        VideoInfo videoInfo = (VideoInfo) quickAdapter.getItem(i);
        // In select mode a tap only toggles the check, and nothing is played.
        if (videoListActivity.videoAdapter.selectMode) {
            videoInfo.setChecked(!videoInfo.isChecked());
            videoListActivity.videoAdapter.notifyDataSetChanged();
        } else {
            Bundle bundle = new Bundle();
            List<VideoInfo> data = videoListActivity.videoAdapter.mData;
            // The whole list is passed as JSON together with the tapped index.
            bundle.putString("videoList", com.blankj.utilcode.util.GsonUtils.getGson().toJson(data));
            bundle.putInt("position", i);
            videoListActivity.jumpActivity(LocalPlayActivity.class, bundle);
        }
    }
}
