package util;

import app.tools.UiSettings;

/**
 * The dark theme setting under the name the movie screens use.
 */
public final class ThemeUtil {
    public static boolean isDarkMode() {
        // The setting is read on each call, so a change shows at the next call.
        return UiSettings.isDarkTheme();
    }
}
