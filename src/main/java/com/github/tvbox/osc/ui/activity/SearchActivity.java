/*
 * Runs a keyword search over several movie sources and lists their combined results. onCreate
 * wires the keyboard action and the search icon to search(), and a tap on a result opens
 * DetailActivity with the video's id and sourceKey. It also loads the source configuration on a
 * background thread and fills selectedSources if it is empty. search() picks the selected sources
 * on the UI thread and queries them on a worker thread. It then posts the results back, where
 * searchCount lets only the newest search reach the list.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.ui.dialog.SourceSelectDialog;
import com.talreto.movie_sdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listener.ClickDispatcher;
import homepage.VideoAdapter;
import source.SourceManager;

/**
 * The movie search: the typed word is searched in the selected sources (selectedSources, key to
 * name; every searchable source until the sources button, ClickDispatcher 22, picks them), whose
 * results are listed together; a result opens its detail.
 */
public class SearchActivity extends BaseActivity {
    /**
     * Static, so the chosen sources survive the activity being recreated. search() matches sources
     * against it by key only; the names are kept alongside.
     */
    public static HashMap<String, String> selectedSources = new HashMap<>();
    public SourceSelectDialog sourceDialog;
    public final VideoAdapter videoAdapter = new VideoAdapter();
    private EditText input;
    /** The search running; the results of an older one are dropped. */
    private int searchCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_activity_search);
        input = findViewById(R.id.et_search);
        // Any editor action starts a search, and returning true consumes it so the keyboard does
        // not act further.
        input.setOnEditorActionListener((view, action, event) -> {
            search();
            return true;
        });
        findViewById(R.id.iv_search).setOnClickListener(v -> search());
        findViewById(R.id.tv_sources).setOnClickListener(new ClickDispatcher(this, 22));
        RecyclerView grid = findViewById(R.id.mGridView);
        grid.setLayoutManager(new LinearLayoutManager(this));
        grid.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes mData directly; sourceKey comes from the source the result was
            // parsed from, so the detail page queries that source.
            Movie.Video video = videoAdapter.mData.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", video.id);
            bundle.putString("sourceKey", video.sourceKey);
            jumpActivity(DetailActivity.class, bundle);
        });
        // If loadConfig throws, only the trace is printed and selectedSources may stay empty, in
        // which case search() finds no sources and shows nothing.
        new Thread(() -> {
            try {
                SourceManager.getInstance().loadConfig();
                // Filled only when empty, so an earlier pick of sources is kept rather than reset
                // to every searchable one.
                if (selectedSources.isEmpty()) {
                    for (SourceBean source : SourceManager.getInstance().sourceBeans()) {
                        if (source.isSearchable()) selectedSources.put(source.key, source.name);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /** Searches the typed word in the selected sources; an empty box searches nothing. */
    public void search() {
        String word = input.getText().toString().trim();
        // Each call takes a new number: a first search gets 1, and a second started before it
        // finishes gets 2. When the first one's results arrive, 1 != 2 and they are dropped.
        int search = ++searchCount;
        // Cleared before the empty check, so submitting an empty box still empties the list.
        videoAdapter.setNewData(new ArrayList<>());
        if (word.isEmpty()) return;
        List<SourceBean> sources = new ArrayList<>();
        for (SourceBean source : SourceManager.getInstance().sourceBeans()) {
            if (selectedSources.containsKey(source.key)) sources.add(source);
        }
        new Thread(() -> {
            List<Movie.Video> found = new ArrayList<>();
            // Sources are queried one after another, so results follow source order; a source that
            // throws is skipped and the others still contribute.
            for (SourceBean source : sources) {
                try {
                    found.addAll(VideoAdapter.parse(SourceManager.getInstance().request(source, "wd", word), source.key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            runOnUiThread(() -> {
                // The comparison runs on the UI thread, where searchCount is changed, so it sees
                // the latest search number.
                if (search == searchCount) videoAdapter.setNewData(found);
            });
        }).start();
    }
}
