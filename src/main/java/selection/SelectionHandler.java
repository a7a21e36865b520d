package selection;

/**
 * A track list's pick: owner is the player page, data the tracks, source the player, target the
 * dialog; selected is the row picked.
 */
public class SelectionHandler {
    public Object owner;
    public Object data;
    public Object source;
    public Object target;
    /**
     * -1 means no row has been picked yet.
     */
    public int selected = -1;
}
