package util;

import android.view.View;

import app.tools.ClickGuard;

/**
 * The click guard under the name the movie screens use.
 */
public final class FastClickUtil {
    public static boolean check(View view) {
        // This gives the same result as PlayerManager.checkClick, since both ask ClickGuard.
        return ClickGuard.check(view);
    }
}
