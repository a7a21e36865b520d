// Stand-in for BaseRecyclerViewAdapterHelper 2.9's BaseQuickAdapter (not served by the registry):
// mData is the data, setNewData(list) sets new data, and taps and long presses on a row go to its
// OnItemClickListener / OnItemLongClickListener. Rows inflate layoutResId; convert binds one (the
// row's view, in place of the library's view holder).
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> mData = new ArrayList<>();
    private final int layoutResId;
    private OnItemClickListener onItemClick;
    private OnItemLongClickListener onItemLongClick;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /** Binds item to its row. */
    protected abstract void convert(View row, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClick = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClick = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        row.setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.onItemClick(this, v, holder.getBindingAdapterPosition());
        });
        row.setOnLongClickListener(v -> {
            if (onItemLongClick == null) return false;
            onItemLongClick.onItemLongClick(this, v, holder.getBindingAdapterPosition());
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        convert(holder.itemView, mData.get(position));
    }

    /** A tap on a row. */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** A long press on a row (taken whenever a listener is set). */
    public interface OnItemLongClickListener {
        /**
         * This returns void and a set listener always consumes the press, whereas the library's
         * listener returns whether it did.
         */
        void onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }
}
