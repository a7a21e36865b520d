package app.holder;

/**
 * A clicked row's holder; owner is the binder that made it.
 */
public class ClickHolder {
    /**
     * Typed as Object. The binder that made this holder is stored here.
     */
    public Object owner;
}
