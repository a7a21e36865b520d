/*
 * A DiffUtil item callback for track list rows.
 */
package playback;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Compares two rows of a track list.
 */
public class TrackItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Rows count as the same only when both are one instance.
        return oldItem == newItem;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Contents are compared by their text, so a change such as a track becoming selected
        // redraws its row.
        return String.valueOf(oldItem).equals(String.valueOf(newItem));
    }
}
