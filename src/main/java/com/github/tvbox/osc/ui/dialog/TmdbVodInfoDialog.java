/*
 * Shows one TMDB result in a centered popup. The popup inflates the layout that getImplLayoutId
 * names, and onCreate binds that inflated view and copies the title, rating and overview of info
 * into it.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;

import com.github.tvbox.osc.bean.TmdbVodInfo;
import com.lxj.xpopup.core.CenterPopupView;
import com.talreto.movie_sdk.R;

import movie.binding.TmdbVodInfoBinding;

/**
 * What TMDB knows of a video: its title, rating and description.
 */
public class TmdbVodInfoDialog extends CenterPopupView {
    public final TmdbVodInfo.ResultsDTO info;

    public TmdbVodInfoDialog(Context context, TmdbVodInfo.ResultsDTO info) {
        super(context);
        this.info = info;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.movie_dialog_tmdb_vod_info;
    }

    @Override
    protected void onCreate() {
        TmdbVodInfoBinding binding = TmdbVodInfoBinding.bind(getPopupImplView());
        binding.title.setText(info.title);
        // String.valueOf turns the rating into text, so a vote average of 7.5 shows as 7.5.
        binding.rating.setText(String.valueOf(info.vote_average));
        binding.description.setText(info.overview);
    }
}
