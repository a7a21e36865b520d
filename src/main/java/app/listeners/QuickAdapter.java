package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The movie module's list adapter: its rows are data.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> data = new ArrayList<>();
    /** Load-more: asked for the next page when the last row shows, while enabled and not loading. */
    public RequestLoadMoreListener loadMoreListener;
    public boolean nextLoadEnable;
    public boolean loadMoreEnable;
    public boolean loading;
    public RecyclerView recyclerView;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public void setNewData(List<T> rows) {
        // A null list becomes an empty one, so data is never null afterwards. The given list is
        // kept, not copied.
        data = rows == null ? new ArrayList<>() : rows;
        // New data ends a load-more in progress, so the next bind of the last row may ask again.
        loading = false;
        notifyDataSetChanged();
    }

    /** Asks for the next page once the last row is bound. */
    protected void checkLoadMore(int position) {
        // Asks once per page, because loading stays true until it is reset, for example by
        // setNewData. An empty list never asks, since no row is bound.
        if (position == data.size() - 1 && loadMoreEnable && nextLoadEnable && !loading && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMoreRequested();
        }
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
