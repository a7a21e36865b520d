package app.binder;

/**
 * Binds a movie list row; pair holds the row's download dialog first and its activity starter second.
 */
public class ItemBinder {
    /**
     * Typed as Object, so every reader casts it back to the pair.
     */
    public Object pair;
}
