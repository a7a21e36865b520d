/*
 * Loads one video on a background thread from its source, turns the first result into a VodInfo
 * and shows it with its episodes. The ParseController fragment holds the player, the subtitle line
 * and the current VodInfo, which the other methods read. selectSeries plays an episode, either
 * directly or through the default parse site, and then writes the play record. Nothing can be
 * picked or collected until the load has set vodInfo.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.cache.VodCollect;
import com.github.tvbox.osc.cache.VodCollectDao;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.subtitle.SubtitleView;
import com.github.tvbox.osc.ui.dialog.AllVodSeriesBottomDialog;
import com.github.tvbox.osc.ui.dialog.AllVodSeriesRightDialog;
import com.github.tvbox.osc.ui.dialog.SubtitleSettingsDialog;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.talreto.movie_sdk.R;

import java.util.ArrayList;
import java.util.List;

import app.listener2.ParseController;
import com.chad.library.adapter.base.BaseQuickAdapter;
import dispatch.DispatchListener;
import playback.ThemeColorCallback;
import movie.binding.DetailBinding;
import source.SourceManager;

/**
 * The movie module's detail page of one video (extras "id" and "sourceKey"): its name, source, note
 * and description, and its episodes; controller plays the picked one (through the default parse site
 * where the source asks for one; "Parse sites" lists them to pick another) and the play is kept in the
 * watch history; "Favorite" saves it to the collected videos or removes it. "All episodes" lists them at the bottom, a tap on the player at its right.
 */
public class DetailActivity extends BaseActivity {
    public static int mode;
    public ParseController controller;
    public DetailBinding binding;
    public final SeriesAdapter seriesAdapter = new SeriesAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The controller gets its contexts, video view and subtitle line before it is committed.
        // commitNow attaches it at once rather than on a later pass of the main loop, so the lines
        // after it find the fragment added.
        controller = new ParseController();
        controller.hostContext = this;
        controller.context = this;
        controller.activityContext = this;
        controller.videoView = new MyVideoView(this);
        controller.binding.subtitleView = new SubtitleView(this);
        // The text size is the value saved under subtitle_text_size, or 20 when none was saved;
        // TextView reads it in sp.
        controller.binding.subtitleView.setTextSize(Hawk.get("subtitle_text_size", 20));
        binding.previewPlayerPlace.addView(controller.videoView);
        binding.previewPlayerPlace.addView(controller.binding.subtitleView);
        getSupportFragmentManager().beginTransaction().add(R.id.previewPlayer, controller).commitNow();
        controller.vodController = new VodController(binding.rvParse, controller);
        binding.parseRoot.setOnClickListener(v -> controller.vodController.showParseList());
        binding.tvAllSeries.setOnClickListener(v -> new AllVodSeriesBottomDialog(this).show());
        binding.previewPlayerPlace.setOnClickListener(v -> new AllVodSeriesRightDialog(this).show());
        findViewById(R.id.tvSubtitle).setOnClickListener(v -> showSubtitleSettings());
        binding.mGridView.setLayoutManager(new LinearLayoutManager(this));
        binding.mGridView.setAdapter(seriesAdapter);
        seriesAdapter.setOnItemClickListener((adapter, view, position) -> selectSeries(position, false));
        String id = getIntent().getStringExtra("id");
        String sourceKey = getIntent().getStringExtra("sourceKey");
        // The network request and the parsing run off the main thread, and views change only
        // inside runOnUiThread. Any exception, such as a failed request, an empty list or a
        // missing field, leaves the empty-playlist notice showing and controller.vodInfo unset.
        new Thread(() -> {
            try {
                SourceManager.getInstance().loadConfig();
                SourceBean source = SourceManager.getInstance().getSource(sourceKey);
                JsonObject json = SourceManager.getInstance().request(source, "ids", id);
                // Only the first entry of the list is used.
                VodInfo vodInfo = toVodInfo(json.getAsJsonArray("list").get(0).getAsJsonObject(), sourceKey);
                runOnUiThread(() -> show(vodInfo, source));
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> binding.mEmptyPlaylist.setVisibility(View.VISIBLE));
            }
        }).start();
    }

    /** The play field is "flag$episode$url#episode$url..."; its episodes go under the flag. */
    private static VodInfo toVodInfo(JsonObject video, String sourceKey) {
        VodInfo vodInfo = new VodInfo();
        vodInfo.id = video.get("id").getAsString();
        vodInfo.sourceKey = sourceKey;
        vodInfo.name = video.get("name").getAsString();
        vodInfo.note = video.get("note").getAsString();
        vodInfo.content = video.get("content").getAsString();
        // Limit 2 splits only at the first $. For example, "HD$Ep1$u1#Ep2$u2" gives flag "HD" and
        // the rest "Ep1$u1#Ep2$u2". The rest splits at # into two episodes, and each is cut at its
        // first $, giving name "Ep1" and url "u1". A string with no $ makes play[1] or substring
        // throw, and onCreate's thread catches it.
        String[] play = video.get("play").getAsString().split("\\$", 2);
        vodInfo.playFlag = play[0];
        List<VodInfo.VodSeries> series = new ArrayList<>();
        for (String episode : play[1].split("#")) {
            VodInfo.VodSeries one = new VodInfo.VodSeries();
            one.name = episode.substring(0, episode.indexOf('$'));
            one.url = episode.substring(episode.indexOf('$') + 1);
            series.add(one);
        }
        vodInfo.seriesMap.put(vodInfo.playFlag, series);
        return vodInfo;
    }

    private void show(VodInfo vodInfo, SourceBean source) {
        controller.vodInfo = vodInfo;
        binding.tvName.setText(vodInfo.name);
        binding.tvSite.setText(source.name);
        binding.tvSort.setText(vodInfo.note);
        binding.tvCast.setText(vodInfo.content);
        // The parse-site button shows only for sources with parse 1.
        binding.parseRoot.setVisibility(source.parse == 1 ? View.VISIBLE : View.GONE);
        seriesAdapter.setNewData(vodInfo.seriesMap.get(vodInfo.playFlag));
        binding.mEmptyPlaylist.setVisibility(seriesAdapter.mData.isEmpty() ? View.VISIBLE : View.GONE);
        showCollected();
        // The click listener is set only once the video is loaded, so toggleCollect always finds
        // controller.vodInfo.
        binding.tvCollect.setOnClickListener(v -> toggleCollect());
    }

    /** "Favorite" saves the video to the collected videos (CollectActivity); a second tap removes it. */
    private void toggleCollect() {
        VodInfo vodInfo = controller.vodInfo;
        VodCollectDao dao = db.AppDataManager.get().getVodCollectDao();
        VodCollect collect = dao.getVodCollect(vodInfo.sourceKey, vodInfo.id);
        // If the video is already collected, its row is removed. Otherwise a new row is added with
        // the current time, which puts it first in CollectActivity's list.
        if (collect != null) {
            dao.delete(collect);
        } else {
            collect = new VodCollect();
            collect.vodId = vodInfo.id;
            collect.sourceKey = vodInfo.sourceKey;
            collect.name = vodInfo.name;
            collect.updateTime = System.currentTimeMillis();
            dao.insert(collect);
        }
        // The label is read back from the table rather than set from the branch taken.
        showCollected();
    }

    private void showCollected() {
        VodInfo vodInfo = controller.vodInfo;
        boolean collected = db.AppDataManager.get().getVodCollectDao().getVodCollect(vodInfo.sourceKey, vodInfo.id) != null;
        binding.tvCollect.setText(collected ? "Remove favorite" : "Favorite");
    }

    /** Plays episode index of the current play flag (the episode dialogs' pick) and records the play. */
    public void selectSeries(int index, boolean reload) {
        // The episode dialogs can call this before the load has finished; in that case nothing
        // happens.
        if (controller == null || controller.vodInfo == null) return;
        VodInfo vodInfo = controller.vodInfo;
        List<VodInfo.VodSeries> series = vodInfo.seriesMap.get(vodInfo.playFlag);
        // Only index is marked selected, so exactly one row shows the ▶.
        for (int i = 0; i < series.size(); i++) series.get(i).selected = i == index;
        seriesAdapter.notifyDataSetChanged();
        vodInfo.playIndex = index;
        vodInfo.playNote = series.get(index).name;
        // For parse sources, the default parse site goes to the controller. For the others, the
        // old stream is released and the episode URL is played directly.
        if (SourceManager.getInstance().getSource(vodInfo.sourceKey).parse == 1) {
            controller.startParse(SourceManager.getInstance().getDefaultParse());
        } else {
            controller.videoView.release();
            controller.videoView.setUrl(series.get(index).url);
            controller.videoView.start();
        }
        // The record is saved after playIndex and playNote are set, so it holds the episode just
        // picked, even when its parse may not have finished.
        db.AppDataManager.get().getVodRecordDao().saveRecord(vodInfo);
    }

    /** The subtitle settings of the player: its subtitle line and the subtitle files it loads. */
    public void showSubtitleSettings() {
        SubtitleSettingsDialog dialog = new SubtitleSettingsDialog(this);
        // One callback object serves both player holders; the subtitle loader is DispatchListener
        // 0 on the controller.
        dialog.playerHolder = new ThemeColorCallback(controller);
        dialog.playerHolder2 = dialog.playerHolder;
        dialog.subtitleLoader = new DispatchListener(controller, 0);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released with the page, so its stream does not outlive the activity.
        controller.videoView.release();
    }

    /** The episodes of the play flag; the playing one is marked. */
    public static class SeriesAdapter extends BaseQuickAdapter<VodInfo.VodSeries> {
        public SeriesAdapter() {
            super(R.layout.movie_item_video);
        }

        /**
         * Rows other than the selected one get empty text, which also clears the ▶ left on a
         * reused row.
         */
        @Override
        protected void convert(View row, VodInfo.VodSeries item) {
            ((TextView) row.findViewById(R.id.tvName)).setText(item.name);
            ((TextView) row.findViewById(R.id.tvNote)).setText(item.selected ? "▶" : "");
        }
    }
}
