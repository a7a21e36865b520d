package runnable;

import com.github.tvbox.osc.ui.activity.FastSearchActivity;

/**
 * A deferred step of a screen, picked by kind (18: the quick search redraws its search history).
 */
public class ActivityRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 18 does nothing; for 18 the target must be a FastSearchActivity.
        if (kind == 18) ((FastSearchActivity) target).showHistory();
    }
}
