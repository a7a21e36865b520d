package app.search;

/**
 * A search screen's listener; activity is the screen it searches on.
 */
public class SearchListener {
    /**
     * Declared as Object, so reading it as a screen needs a cast.
     */
    public Object activity;
}
