package dispatch;

import android.view.View;

import com.github.tvbox.osc.ui.dialog.SearchSubtitleDialog;

import app.listener2.ParseController;
import app.listeners.OnItemClickListener;
import app.listeners.QuickAdapter;

/**
 * Subtitle callbacks around target: kind 23 is a row picked in the online subtitle search
 * (target: the search dialog); with a player page as target, loadSubtitle shows a subtitle file.
 */
public class DispatchListener implements OnItemClickListener {
    public final Object target;
    public final int kind;

    public DispatchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(QuickAdapter adapter, View view, int position) {
        if (kind == 23) ((SearchSubtitleDialog) target).resultCallback.deliver(adapter.getItem(position));
    }

    public void loadSubtitle(String path) {
        ParseController controller = (ParseController) target;
        controller.playSubtitle = path;
        controller.binding.subtitleView.path = path;
        controller.binding.subtitleView.setVisibility(View.VISIBLE);
    }
}
