package app.tools;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The movie module's display settings: dark when the app's night mode (the "THEME" setting) is on.
 */
public final class UiSettings {
    public static boolean isDarkTheme() {
        // Only MODE_NIGHT_YES counts. Follow-system and auto modes read as light.
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }
}
