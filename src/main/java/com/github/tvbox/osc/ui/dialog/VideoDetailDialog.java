package com.github.tvbox.osc.ui.dialog;

import android.content.Context;

import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.talreto.movie_sdk.R;

import movie.binding.VideoDetailBinding;

/**
 * The details of the video the detail page plays; its copy link copies the player's share text.
 */
public class VideoDetailDialog extends CenterPopupView {
    public final DetailActivity detail;

    public VideoDetailDialog(Context context, DetailActivity detail) {
        super(context);
        this.detail = detail;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.movie_dialog_video_detail;
    }

    @Override
    protected void onCreate() {
        // The binding needs the view inflated from getImplLayoutId.
        VideoDetailBinding binding = VideoDetailBinding.bind(this.getPopupImplView());
        // The copy link is the only view wired here; DialogActionClickListener kind 0 handles it
        // with this dialog.
        binding.linkCopy.setOnClickListener(new DialogActionClickListener(this, 0));
    }
}
