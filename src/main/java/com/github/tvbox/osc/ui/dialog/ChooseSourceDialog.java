/*
 * Lets the user pick one source from a list, with the current one marked by key. The constructor
 * keeps the source list, the current key and the callback. onCreate copies the sources into Rows,
 * keeping their order so a row's position is also its index in sources. Taps go to a
 * DispatchingListener with code 1, and dismissWith closes the dialog before running the follow-up
 * action.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.SourceBean;

import java.util.List;

import app.listener.DispatchingListener;
import app.listeners.QuickAdapter;
import selection.OnSelectListener;

/**
 * Picks one of the sources, one row each (the current one marked); a tap closes it and then hands
 * the picked position to callback (DispatchingListener → SourcePickedAction).
 */
public class ChooseSourceDialog extends BaseDialog {
    /**
     * Receives the picked position, which indexes the list given to the constructor.
     */
    public OnSelectListener callback;
    private final List<SourceBean> sources;
    private final String currentKey;

    /**
     * The list is held as given and copied into the adapter only in onCreate, so later changes to
     * it are not shown.
     */
    public ChooseSourceDialog(Context context, List<SourceBean> sources, String currentKey, OnSelectListener callback) {
        super(context);
        this.sources = sources;
        this.currentKey = currentKey;
        this.callback = callback;
    }

    /** Closes the list, then runs action (SourcePickedAction: the callback gets the picked position). */
    public void dismissWith(Runnable action) {
        // Closes first, so the action runs with the list already gone; a null action only closes
        // it.
        dismiss();
        if (action != null) action.run();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Code 1 selects this dialog's tap handling inside the shared DispatchingListener.
        Rows rows = new Rows(new DispatchingListener(this, 1));
        rows.data.addAll(sources);
        list.setAdapter(rows);
        setContentView(list);
    }

    /** A source's name; the current one is ticked. */
    class Rows extends QuickAdapter<SourceBean> {
        private final DispatchingListener clicks;

        Rows(DispatchingListener clicks) {
            this.clicks = clicks;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(48, 28, 48, 28);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
            };
            // The position is taken at tap time, so a reused holder reports the row it now shows.
            row.setOnClickListener(v -> clicks.onItemClick(this, v, holder.getBindingAdapterPosition()));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each source needs a non-null key for the comparison below; a null currentKey simply
            // marks no row.
            SourceBean source = data.get(position);
            ((TextView) holder.itemView).setText((source.key.equals(currentKey) ? "✓ " : "") + source.name);
        }
    }
}
