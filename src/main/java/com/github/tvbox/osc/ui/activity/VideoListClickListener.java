/*
 * Handles the toolbar actions of the local video list, chosen by type. With 0 it checks every
 * item, with 1 it unchecks every item, and any other value asks for confirmation before deleting
 * the checked items. Each branch calls FastClickUtil.check first, and both check branches refresh
 * the whole adapter afterwards.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import com.github.tvbox.osc.bean.VideoInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;

import util.FastClickUtil;
import util.ThemeUtil;

import java.util.Iterator;

public final class VideoListClickListener implements View.OnClickListener {
    public final VideoListActivity activity;
    public final int type;

    public VideoListClickListener(VideoListActivity videoListActivity, int type) {
        this.type = type;
        this.activity = videoListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoListActivity videoListActivity = this.activity;
        switch (this.type) {
            case 0:
                FastClickUtil.check(view);
                // Only the check flags change here; edit mode is left as it is.
                Iterator it = videoListActivity.videoAdapter.mData.iterator();
                while (it.hasNext()) {
                    ((VideoInfo) it.next()).setChecked(true);
                }
                videoListActivity.videoAdapter.notifyDataSetChanged();
                return;
            case 1:
                FastClickUtil.check(view);
                Iterator it2 = videoListActivity.videoAdapter.mData.iterator();
                while (it2.hasNext()) {
                    ((VideoInfo) it2.next()).setChecked(false);
                }
                videoListActivity.videoAdapter.notifyDataSetChanged();
                return;
            default:
                FastClickUtil.check(view);
                // A new settings object is built on every click and attached to the dialog before
                // show().
                final i2.n_2 popupInfo = new i2.n_2();
                Boolean bool = Boolean.TRUE;
                popupInfo.a = bool;
                popupInfo.b = bool;
                popupInfo.c = bool;
                popupInfo.d = null;
                popupInfo.j = null;
                popupInfo.k = bool;
                popupInfo.l = 0;
                popupInfo.m = 0;
                popupInfo.o = true;
                popupInfo.p = false;
                popupInfo.q = true;
                popupInfo.r = true;
                popupInfo.s = false;
                popupInfo.t = false;
                popupInfo.u = false;
                popupInfo.v = false;
                popupInfo.w = 0;
                popupInfo.t = ThemeUtil.isDarkMode();
                // Confirming the dialog calls onConfirm() on this new callbacks object, which deletes
                // the items that are checked at that moment.
                final VideoListCallbacks videoListCallbacks = new VideoListCallbacks(videoListActivity);
                ConfirmPopupView confirmPopupView = new ConfirmPopupView(videoListActivity, 0);
                confirmPopupView.setTitleContent("提示", "确定删除所选视频吗？", null);
                confirmPopupView.setCancelText(null);
                confirmPopupView.setConfirmText(null);
                // The second argument, the cancel listener, is null, so cancelling runs no
                // callback of its own.
                confirmPopupView.setListener(videoListCallbacks, null);
                // Setting isHideCancel to false keeps the cancel button visible next to confirm.
                confirmPopupView.isHideCancel = false;
                confirmPopupView.popupInfo = popupInfo;
                confirmPopupView.show();
                return;
        }
    }
}
