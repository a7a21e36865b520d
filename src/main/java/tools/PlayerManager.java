package tools;

import android.view.View;

import app.tools.ClickGuard;

/**
 * The click guard under the name the movie dialogs use.
 */
public final class PlayerManager {
    public static boolean checkClick(View view) {
        // This gives the same result as FastClickUtil.check, since both ask ClickGuard.
        return ClickGuard.check(view);
    }
}
