/*
 * Shows a list of earlier live sources with a help mark above it. The caller fills historyList and
 * sets listener before showing the dialog. Rows shares historyList itself rather than a copy. Both
 * the address and the × of a row call onItemChildClick on one DispatchingListener (code 0), and
 * the × carries the tvDel id so the two can be told apart. The "?" goes to ClickDispatcher 24.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talreto.movie_sdk.R;

import app.listener.ClickDispatcher;
import app.listener.DispatchingListener;
import app.listener.TextSetter;
import app.listeners.QuickAdapter;

import java.util.ArrayList;

/**
 * The live sources used before ("live_history"), one row each: a tap hands the source to listener,
 * the row's delete mark drops it; "?" explains the list.
 */
public class ApiHistoryDialog extends BaseDialog {
    /**
     * Holds plain objects shown through String.valueOf; the adapter uses this same list object.
     */
    public ArrayList<Object> historyList = new ArrayList<>();
    public TextSetter listener;

    public ApiHistoryDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView help = new TextView(getContext());
        help.setText("?");
        help.setPadding(32, 16, 32, 16);
        help.setOnClickListener(new ClickDispatcher(this, 24));
        root.addView(help);
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Code 0 selects this dialog's row handling inside the shared DispatchingListener.
        Rows rows = new Rows(new DispatchingListener(this, 0));
        rows.data = historyList;
        list.setAdapter(rows);
        root.addView(list);
        setContentView(root);
    }

    /** A row: the source's address, and its delete mark (tvDel). */
    static class Rows extends QuickAdapter<Object> {
        private final DispatchingListener clicks;

        Rows(DispatchingListener clicks) {
            this.clicks = clicks;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            TextView url = new TextView(parent.getContext());
            url.setPadding(32, 24, 32, 24);
            // Zero width with weight 1 gives the address all leftover space and keeps the × at the
            // row's right end.
            url.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView delete = new TextView(parent.getContext());
            // The id is how the shared child-click handler tells a delete tap from an address tap.
            delete.setId(R.id.tvDel);
            delete.setText("×");
            delete.setPadding(32, 24, 32, 24);
            row.addView(url);
            row.addView(delete);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
            };
            // Both children report through the same call, passing the child view, and the position
            // is read at tap time.
            url.setOnClickListener(v -> clicks.onItemChildClick(this, v, holder.getBindingAdapterPosition()));
            delete.setOnClickListener(v -> clicks.onItemChildClick(this, v, holder.getBindingAdapterPosition()));
            return holder;
        }

        /**
         * String.valueOf accepts any object, including null, so entries of any type can be shown.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) ((LinearLayout) holder.itemView).getChildAt(0)).setText(String.valueOf(data.get(position)));
        }
    }
}
