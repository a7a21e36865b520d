package util;

import java.util.regex.Pattern;

/**
 * File helpers of the movie module; PATTERN matches the names of cache files.
 */
public final class FileUtils {
    /**
     * ".*" matches every name, including an empty one.
     */
    public static final Pattern PATTERN = Pattern.compile(".*");
}
