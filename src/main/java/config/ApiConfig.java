package config;

import source.SourceManager;

/**
 * The movie sources under the name the search screen uses; SourceManager holds them.
 */
public final class ApiConfig {
    public static SourceManager get() {
        return SourceManager.getInstance();
    }
}
