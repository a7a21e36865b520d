// Stand-in for BaseRecyclerViewAdapterHelper 2.9's BaseQuickAdapter (not served by the registry),
// under the one-letter names the app calls: l is the data, h(list) sets new data, and taps and long
// presses on a row go to the f_2 / g listeners. Rows inflate layoutResId; convert binds one.
package b0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class i_2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> l = new ArrayList<>();
    private final int layoutResId;
    private f_2 onItemClick;
    private g onItemLongClick;

    public i_2(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /** Binds item to its row. */
    protected abstract void convert(View row, T item);

    public void h(List<T> data) {
        l = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position >= 0 && position < l.size() ? l.get(position) : null;
    }

    public void setOnItemClickListener(f_2 listener) {
        onItemClick = listener;
    }

    public void setOnItemLongClickListener(g listener) {
        onItemLongClick = listener;
    }

    @Override
    public int getItemCount() {
        return l.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        row.setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.x(this, v, holder.getBindingAdapterPosition());
        });
        row.setOnLongClickListener(v -> {
            if (onItemLongClick == null) return false;
            onItemLongClick.a(this, v, holder.getBindingAdapterPosition());
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        convert(holder.itemView, l.get(position));
    }
}
