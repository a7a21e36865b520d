/*
 * Handles clicks on the player menu view, and the type given at construction chooses the action.
 * Types 0 and 1 forward to the live activity held by the menu's listener, which must be a
 * DelayedUiTask; they do nothing when no listener is set. Every other type calls the menu view's
 * own static click handler.
 */
package app.ui.decor;

import android.view.View;

import com.github.tvbox.osc.ui.activity.DelayedUiTask;
import com.github.tvbox.osc.ui.activity.LiveActivity;
import com.github.tvbox.osc.ui.widget.PlayerMenuView;

public final class PlayerMenuClickListener implements View.OnClickListener {
    public final int type;
    public final PlayerMenuView menuView;

    public PlayerMenuClickListener(PlayerMenuView view, int type) {
        this.type = type;
        this.menuView = view;
    }

    @Override 
    public final void onClick(View v) {
        PlayerMenuListener listener;
        PlayerMenuView menuview;
        switch (this.type) {
            case 0:
                menuview = this.menuView;
                listener = menuview.menuListener;
                if (listener != null) {
                    ((DelayedUiTask) listener).activity.onMenuItemSelected();
                }
                break;
            case 1:
                menuview = this.menuView;
                listener = menuview.menuListener;
                if (listener != null) {
                    LiveActivity liveActivity = ((DelayedUiTask) listener).activity;
                    int showQuality = LiveActivity.playerState;
                    liveActivity.onMenuItemToggled(true);
                }
                break;
            default:
                PlayerMenuView.handleMenuClick(this.menuView);
                break;
        }
    }
}
