package widgets;

import java.util.List;

/**
 * A list view that shows new data (the backup dialog's list of backups).
 */
public interface RefreshableView {
    /**
     * Takes the list to show. The element type is left open to each implementation.
     */
    void refresh(List<?> data);
}
