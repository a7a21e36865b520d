package text;

/**
 * Joins text parts into one string.
 */
public final class HashUtils {
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        // A null part appends "null"; no separator is added.
        for (Object part : parts) builder.append(part);
        return builder.toString();
    }
}
