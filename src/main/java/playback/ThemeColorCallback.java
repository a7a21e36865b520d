package playback;

import android.graphics.Color;
import android.view.View;

import app.listener2.ParseController;

/**
 * The subtitle line of a player page: shown or hidden, and its style (0 white, 1 yellow).
 */
public class ThemeColorCallback {
    public final ParseController controller;

    public ThemeColorCallback(ParseController controller) {
        this.controller = controller;
    }

    public void onToggle(boolean show) {
        // GONE, so a hidden line takes no space.
        controller.binding.subtitleView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setStyle(int style) {
        // Any style other than 0 gives yellow.
        controller.binding.subtitleView.setTextColor(style == 0 ? Color.WHITE : Color.YELLOW);
    }
}
