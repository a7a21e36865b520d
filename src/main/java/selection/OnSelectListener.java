package selection;

/**
 * One entry of a selection list was picked.
 */
public interface OnSelectListener {
    /**
     * position is the index of the picked entry in the shown list.
     */
    void onSelect(int position);
}
