/*
 * The fragment builds its own vertical layout of loading, error and tip views, all hidden at
 * first. startParse looks up the current episode in vodInfo and shows progress. A background
 * thread then fetches JSON from the parse site, gathers the optional "header" object into a map,
 * and posts a SwitchRunnable of kind 0 with the returned "url" back to the UI thread. parseCount
 * works as a generation number: each start first bumps it, and an answer whose captured count is
 * no longer current is dropped.
 */
package app.listener2;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.ui.dialog.GridFilterDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import source.SourceManager;

/**
 * The player page of a video: it parses the episode's address (through a parse site) and plays it
 * (SwitchRunnable 0). A category grid uses its filter members (sortData, filterDialog).
 */
public class ParseController extends Fragment {
    public Context hostContext;
    public MovieSort.SortData sortData;
    public GridFilterDialog filterDialog;
    /** Shows the category of sortData again, through its picked filters (ActionDispatcher 11). */
    public Runnable filterRefresh;
    public MyVideoView videoView;
    public VodController vodController;
    public JSONObject playerConfig = new JSONObject();
    public VodInfo vodInfo;
    public String progressKey;
    public String playSubtitle;
    public View loadingView;
    public View errorView;
    public View tipView;
    public int retryCount;
    public Context context;
    public Context activityContext;
    /** The views over the video: the subtitle line. */
    public Views binding = new Views();
    /** Counts the parses started and stopped; a parse's answer is dropped once another count is reached. */
    private int parseCount;

    public static class Views {
        public com.github.tvbox.osc.subtitle.SubtitleView subtitleView;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        loadingView = new ProgressBar(requireContext());
        TextView error = new TextView(requireContext());
        error.setText("播放失败");
        error.setTextColor(Color.RED);
        errorView = error;
        tipView = new TextView(requireContext());
        for (View view : new View[]{loadingView, errorView, tipView}) {
            view.setVisibility(View.GONE);
            root.addView(view);
        }
        return root;
    }

    public String getShareText() {
        return vodInfo == null ? "" : vodInfo.name;
    }

    /** Asks the parse site for the video address of the episode playing, then plays it. */
    public void startParse(ParseBean bean) {
        // Bumping the count first makes any parse still running from an earlier call stale.
        stopParse();
        // With no parse site, the tip and the error view show and no thread starts.
        if (bean == null) {
            showTip("没有可用的解析", false, true);
            return;
        }
        // vodInfo must be set, with a series list for playFlag and playIndex in range; otherwise
        // this throws on the calling thread before anything shows.
        VodInfo.VodSeries vod = vodInfo.seriesMap.get(vodInfo.playFlag).get(vodInfo.playIndex);
        // The parts are joined without separators: "s1", "42", "hd" and 3 give "s142hd3".
        progressKey = vodInfo.sourceKey + vodInfo.id + vodInfo.playFlag + vodInfo.playIndex;
        loadingView.setVisibility(View.VISIBLE);
        showTip("正在解析: " + bean.name, false, false);
        // parseCount starts at 0. A first call moves it to 1 and captures 1; a second call moves
        // it to 2, so the first answer sees 1 ≠ 2 and is dropped.
        int parse = parseCount;
        new Thread(() -> {
            try {
                // The episode address is percent-encoded as UTF-8 and appended straight onto the
                // parse site's url.
                JsonObject json = SourceManager.get().get(bean.url + URLEncoder.encode(vod.url, StandardCharsets.UTF_8.name()));
                HashMap<String, String> headers = null;
                // Without "header" the map stays null. Each header value must be a JSON primitive,
                // or getAsString throws into the failure path.
                if (json.has("header")) {
                    headers = new HashMap<>();
                    for (Map.Entry<String, JsonElement> header : json.getAsJsonObject("header").entrySet()) {
                        headers.put(header.getKey(), header.getValue().getAsString());
                    }
                }
                // A response without "url" makes get return null, and the NullPointerException is
                // reported as a parse failure.
                SwitchRunnable play = new SwitchRunnable(this, 0, json.get("url").getAsString(), headers);
                // requireActivity throws once the fragment is detached; the catch then finds no
                // activity and returns quietly.
                requireActivity().runOnUiThread(() -> {
                    if (parse == parseCount) play.run();
                });
            } catch (Exception e) {
                e.printStackTrace();
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (parse != parseCount) return;
                    loadingView.setVisibility(View.GONE);
                    showTip("解析失败: " + bean.name, false, true);
                });
            }
        }).start();
    }

    public void stopParse() {
        // The running thread is not interrupted; its answer is only made stale.
        parseCount++;
    }

    public void showTip(String text, boolean success, boolean error) {
        TextView tip = (TextView) tipView;
        tip.setText(text);
        // The error colour wins over success; success shows an opaque green and a plain tip shows
        // dark grey.
        tip.setTextColor(error ? Color.RED : success ? 0xFF2E7D32 : Color.DKGRAY);
        tip.setVisibility(View.VISIBLE);
        // The error view follows each tip's error flag, so a later non-error tip hides it again.
        errorView.setVisibility(error ? View.VISIBLE : View.GONE);
    }

    /** Where the player stopped in the video of key (its progress, kept as the local player keeps it). */
    public long getPlayPosition(String key) {
        // A key with no saved progress gives 0, the start of the video.
        return SPUtils.getInstance("video_progress_sp").getLong(key, 0L);
    }
}
