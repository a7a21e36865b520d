package app.listener2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.ui.dialog.GridFilterDialog;

import org.json.JSONObject;

/**
 * The player page of a video: it parses the episode's address (through a parse site) and plays it.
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

    public static class Views {
        public com.github.tvbox.osc.subtitle.SubtitleView subtitleView;
    }

    public String getShareText() {
        return vodInfo == null ? "" : vodInfo.name;
    }

    public void startParse(ParseBean bean) {
    }

    public void stopParse() {
    }

    public void showTip(String text, boolean success, boolean error) {
    }

    public long getPlayPosition(String key) {
        return 0L;
    }
}
