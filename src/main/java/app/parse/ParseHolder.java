package app.parse;

/**
 * The parse callback a player controller holds; parseController is the page that parses and plays.
 */
public class ParseHolder {
    /**
     * Typed as Object, so readers cast it before use. It is null until set.
     */
    public Object parseController;
}
