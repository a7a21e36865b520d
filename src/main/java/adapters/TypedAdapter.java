package adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.OnItemClickListener;
import app.listeners.QuickAdapter;

/**
 * Rows of text, one per item (kind 6: the subtitles found online); a tap goes to the item click
 * listener, and the last row asks for the next page.
 */
public class TypedAdapter extends QuickAdapter<Object> {
    public final int kind;
    private OnItemClickListener onItemClick;

    public TypedAdapter(int kind) {
        this.kind = kind;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClick = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // These paddings are raw pixels, not dp, so the row's spacing changes with screen density.
        row.setPadding(32, 24, 32, 24);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        row.setOnClickListener(v -> {
            // The position is read at tap time, so it follows later inserts and removals. While
            // the row is being removed it is RecyclerView.NO_POSITION (-1), and that value reaches
            // the listener as is.
            if (onItemClick != null) onItemClick.onItemClick(this, v, holder.getBindingAdapterPosition());
        });
        return holder;
    }

    /**
     * A null item shows as the text "null".
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(getItem(position)));
        // Runs on every bind. Paging from the last row depends on this call.
        checkLoadMore(position);
    }
}
