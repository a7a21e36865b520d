/*
 * Sets up the player's list of parse sites. The constructor wraps the parse controller in a
 * ParseHolder, kept as parseCallback, and builds an adapter whose taps go to DispatchingListener 0
 * of this controller. showParseList fills the list from the source configuration and shows it;
 * dismissParseList hides it.
 */
package com.github.tvbox.osc.player.controller;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.ParseBean;

import app.listener.DispatchingListener;
import app.listeners.QuickAdapter;
import app.parse.ParseHolder;
import source.SourceManager;

/**
 * The video player's controls: the list of parse sites (parseAdapter, the default one marked; a tap
 * parses with that site through DispatchingListener 0) and the playback handler.
 */
public class VodController {
    public QuickAdapter<Object> parseAdapter;
    public Object parseCallback;
    public View parseList;
    public boolean playStarted;
    /**
     * The handler is bound to the main looper, so tasks posted to it run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Lists the parse sites in list; a picked one parses for parseController. */
    public VodController(RecyclerView list, Object parseController) {
        ParseHolder holder = new ParseHolder();
        holder.parseController = parseController;
        parseCallback = holder;
        parseAdapter = new ParseAdapter(new DispatchingListener(this, 0));
        parseList = list;
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(parseAdapter);
    }

    /** Shows the parse sites of the configuration. */
    public void showParseList() {
        // A new list is built on each call, but it holds the configuration's own ParseBean
        // objects. The reference check in onBindViewHolder relies on that.
        parseAdapter.setNewData(new java.util.ArrayList<>(SourceManager.get().getParseBeans()));
        parseList.setVisibility(View.VISIBLE);
    }

    public void dismissParseList() {
        if (parseList != null) parseList.setVisibility(View.GONE);
    }

    /** A parse site's name; the default one stands out. */
    static class ParseAdapter extends QuickAdapter<Object> {
        private final DispatchingListener clicks;

        ParseAdapter(DispatchingListener clicks) {
            this.clicks = clicks;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView name = new TextView(parent.getContext());
            name.setPadding(24, 16, 24, 16);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(name) {
            };
            // The listener is set once per view, and the position is read at click time, since the
            // holder may by then be bound to another row. The position is -1 (NO_POSITION) while
            // the holder has no binding. Inside this lambda, this is the adapter, not the holder.
            name.setOnClickListener(v -> clicks.onItemClick(this, v, holder.getBindingAdapterPosition()));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ParseBean bean = (ParseBean) data.get(position);
            TextView name = (TextView) holder.itemView;
            name.setText(bean.name);
            // The beans are compared by reference, so only the object that getDefaultParse returns
            // is drawn as white text on blue.
            boolean current = bean == SourceManager.get().getDefaultParse();
            name.setTextColor(current ? Color.WHITE : Color.DKGRAY);
            name.setBackgroundColor(current ? 0xFF1E88E5 : Color.TRANSPARENT);
        }
    }
}
