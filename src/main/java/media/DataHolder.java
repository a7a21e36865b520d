package media;

import com.github.tvbox.osc.ui.dialog.SearchSubtitleDialog;
import com.github.tvbox.osc.viewmodel.SubtitleViewModel;

import java.util.List;

import dispatch.DispatchListener;

/**
 * A value with the parties it goes to: a player's tracks (value), or kind 18, the online subtitle
 * search's pick, which loads it into the player (first, the subtitle loader) and closes the search
 * (second).
 */
public class DataHolder {
    public final int kind;
    public final Object first;
    public final Object second;
    public Object value;

    public DataHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public void deliver(Object picked) {
        // Only kind 18 acts; for any other kind the pick is ignored. For kind 18, picked must be a
        // Subtitle. It is loaded before the search closes.
        if (kind == 18) {
            ((DispatchListener) first).loadSubtitle(((SubtitleViewModel.Subtitle) picked).url);
            ((SearchSubtitleDialog) second).dismiss();
        }
    }

    /** The index of the selected track (a track is selected when its toString says so), else 0. */
    public static int findSelectedIndex(List<?> tracks, boolean text) {
        // The first match wins; with no match or an empty list the result is 0, the first track.
        for (int i = 0; i < tracks.size(); i++) if (String.valueOf(tracks.get(i)).contains("selected")) return i;
        return 0;
    }
}
