package series;

import app.listeners.QuickAdapter;

import java.util.List;

/**
 * The episodes of a video (VodInfo.VodSeries rows); items are its rows.
 */
public abstract class SeriesAdapter extends QuickAdapter<Object> {
    /**
     * This points to the list data held at construction; if data is later replaced, items keeps
     * the old list.
     */
    public List<Object> items = data;
}
