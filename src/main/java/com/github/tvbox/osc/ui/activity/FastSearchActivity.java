/*
 * Runs a keyword search over the movie sources and shows each source's results as they come in.
 * search(..) stores the keyword in the Hawk history and clears the previous results. It then
 * starts a new three-thread pool, which loads the source config and queues one searchSource task
 * per checked searchable source. Each task posts its non-empty results to the UI thread, where
 * they join the main list and get a filter tab. The next search shuts the pool down, and results
 * from a pool that is no longer searchExecutor are dropped, so only the latest search fills the
 * screen. queryVideoInfo is a separate lookup behind a loading dialog that dismissLoading closes.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.ui.dialog.BaseDialog;
import com.github.tvbox.osc.ui.dialog.SourceCheckDialog;
import com.orhanobut.hawk.Hawk;
import com.qualenor.browser.utils.BrowserHelper;
import com.talreto.movie_sdk.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import app.listener2.ListenerDispatcher;
import com.chad.library.adapter.base.BaseQuickAdapter;
import homepage.VideoAdapter;
import movie.binding.FastSearchBinding;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import source.SourceManager;

/**
 * The quick search over the checked searchable sources: each source's results join the list and
 * get a filter tab; the words searched are kept (Hawk history_search) and shown as tags, beside the
 * hot words. resultMap holds the results per source.
 */
public class FastSearchActivity extends BaseActivity {
    /**
     * Source key to that source's videos for the latest search; static, so it is shared by every
     * instance, and cleared at the start of each search.
     */
    public static HashMap<String, Object> resultMap = new HashMap<>();
    /** The sources a search asks (key to name); empty until the first search checks every searchable one. */
    public static HashMap<String, String> checkedSources = new HashMap<>();
    /**
     * Set in onCreate before any view is touched; HotWordsCallback also reaches the hot-word tags
     * through it.
     */
    public FastSearchBinding binding;
    /** The search button. */
    public View search;
    public SourceCheckDialog sourceDialog;
    /**
     * The pool of the latest search; searchSource compares the pool it ran on against this field
     * to spot stale results.
     */
    public ExecutorService searchExecutor;
    /**
     * The queued tasks that never started, as shutdownNow returned them when a newer search
     * replaced the pool.
     */
    public List<Runnable> pendingTasks;
    /**
     * Every result of the current search in arrival order, shown in mGridView.
     */
    public final VideoAdapter videoAdapter = new VideoAdapter();
    public final VideoAdapter hotVideoAdapter = new VideoAdapter();
    /** The words of the last search, each searchable on its own. */
    public final WordAdapter wordAdapter = new WordAdapter();
    /** The results of the picked filter tab. */
    public final VideoAdapter adapter = new VideoAdapter();
    /** Filter tab label to source key, and source key to its results. */
    public final HashMap<String, String> filterMap = new HashMap<>();
    /**
     * Filled in searchSource with the same list that goes into resultMap.
     */
    public final HashMap<String, List<Movie.Video>> filterCache = new HashMap<>();
    /**
     * Reset to empty by each new search.
     */
    public String currentFilterKey = "";
    /**
     * The dialog of the latest queryVideoInfo call; null until the first lookup, which is why
     * dismissLoading checks it.
     */
    private BaseDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FastSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each FastSearchClickListener gets this screen and its own number; the back, clear,
        // filter and search buttons each pass a different one.
        findViewById(R.id.iv_back).setOnClickListener(new FastSearchClickListener(this, 2));
        findViewById(R.id.iv_clear_history).setOnClickListener(new FastSearchClickListener(this, 0));
        findViewById(R.id.iv_filter).setOnClickListener(new FastSearchClickListener(this, 1));
        search = findViewById(R.id.iv_search);
        search.setOnClickListener(new FastSearchClickListener(this, 3));
        binding.etSearch.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        binding.mGridView.setLayoutManager(new LinearLayoutManager(this));
        // mGridView shows all results and mGridViewFilter only the picked tab's; search() makes
        // mGridView visible again.
        binding.mGridView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new FastSearchVideoClickListener(this));
        videoAdapter.setOnItemLongClickListener(new FastSearchItemListener(this, 0));
        hotVideoAdapter.setOnItemClickListener(new FastSearchHotVideoClickListener(this));
        hotVideoAdapter.setOnItemLongClickListener(new FastSearchItemListener(this, 1));
        binding.mGridViewFilter.setLayoutManager(new LinearLayoutManager(this));
        binding.mGridViewFilter.setAdapter(adapter);
        // The filter list opens a detail straight from its own data at the tapped position.
        adapter.setOnItemClickListener((a, view, position) -> openDetail(adapter.mData.get(position)));
        binding.rvFenci.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvFenci.setAdapter(wordAdapter);
        wordAdapter.setOnItemClickListener(new FastSearchItemListener(this, 0));
        binding.tabLayout.tabLayoutConfig.setOnSelectViewChange(new SearchFilterCallback(0, this));
        // History shows at once; hot words are fetched on a separate thread, and HotWordsCallback
        // posts them back to the UI thread itself.
        showHistory();
        new Thread(new HotWordsCallback(this)).start();
    }

    /** The search history as tags; a tapped word is searched again. */
    public void showHistory() {
        // Hawk returns the default, a new empty list, when nothing was saved, and the section then
        // stays hidden.
        ArrayList<String> history = Hawk.get("history_search", new ArrayList<>());
        // The dispatcher gets the same list the adapter shows.
        binding.flHistory.setAdapter(new SearchWordAdapter(history, 0, this), new ListenerDispatcher(5, this, history));
        binding.llHistory.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void search(String keyword) {
        // An empty keyword does nothing: no history entry, and the old results stay.
        if (keyword.isEmpty()) return;
        BrowserHelper.INSTANCE.hideKeyboardOf(binding.etSearch);
        binding.etSearch.setText(keyword);
        ArrayList<String> history = Hawk.get("history_search", new ArrayList<>());
        // Remove then insert at 0 moves a repeated keyword to the front instead of storing it
        // twice, e.g. ["a","b"] searched with "b" becomes ["b","a"].
        history.remove(keyword);
        history.add(0, keyword);
        Hawk.put("history_search", history);
        showHistory();
        // shutdownNow interrupts the old search's running tasks and returns its queued ones; any
        // result still posted is dropped by the pool check in searchSource.
        if (searchExecutor != null) pendingTasks = searchExecutor.shutdownNow();
        resultMap.clear();
        filterMap.clear();
        filterCache.clear();
        currentFilterKey = "";
        videoAdapter.setNewData(new ArrayList<>());
        // "tom and jerry" gives three word tags; a single word gives an empty word row.
        String[] words = keyword.split("\\s+");
        wordAdapter.setNewData(words.length > 1 ? new ArrayList<>(List.of(words)) : new ArrayList<>());
        binding.tabLayout.removeAllViews();
        // The first tab is added before any source answers; each source's tab follows in arrival
        // order.
        addFilterTab("全部显示");
        binding.mGridView.setVisibility(View.VISIBLE);
        binding.mGridViewFilter.setVisibility(View.GONE);
        // The setup task takes one of the three threads while it queues the source searches onto
        // the same pool, so at most three run at once.
        ExecutorService executor = Executors.newFixedThreadPool(3);
        searchExecutor = executor;
        executor.execute(() -> {
            try {
                // If loading the config fails, this search ends with no results.
                SourceManager.getInstance().loadConfig();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            List<SourceBean> sources = SourceManager.getInstance().getSourceList();
            // Only the first search fills checkedSources, with every searchable source; later
            // searches use whatever set it holds.
            synchronized (checkedSources) {
                if (checkedSources.isEmpty()) {
                    for (SourceBean source : sources) if (source.isSearchable()) checkedSources.put(source.key, source.name);
                }
            }
            for (SourceBean source : sources) {
                if (source.isSearchable() && checkedSources.containsKey(source.key)) {
                    try {
                        // Each task captures this executor so its results can be matched against
                        // searchExecutor later.
                        executor.execute(() -> searchSource(executor, source, keyword));
                    } catch (RejectedExecutionException e) {
                        // A newer search has replaced this one and shut its pool down.
                        return;
                    }
                }
            }
            // The sources' searches queued above still run; the threads end with them.
            executor.shutdown();
        });
    }

    /**
     * Looks name up on TMDB (the address the system property movie.tmdb.url names, with the token
     * Hawk token_tmdb) and shows what it knows; TmdbSearchCallback hears the answer.
     */
    public void queryVideoInfo(String name) {
        // Without the property there is no request and no loading dialog.
        String url = System.getProperty("movie.tmdb.url");
        if (url == null) return;
        TmdbSearchCallback callback = new TmdbSearchCallback(this);
        // HttpUrl encodes query and api_key as query parameters.
        HttpUrl request = HttpUrl.get(url).newBuilder().addQueryParameter("query", name)
                .addQueryParameter("api_key", Hawk.get("token_tmdb", "")).build();
        loading = new BaseDialog(this);
        loading.setContentView(new ProgressBar(this));
        loading.show();
        // OkHttp calls back on its own thread, so both outcomes are moved to the UI thread and
        // wrapped in okgo Response objects before TmdbSearchCallback sees them.
        new OkHttpClient().newCall(new Request.Builder().url(request).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> callback.onError(new com.lzy.okgo.model.Response(null, e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response both when conversion succeeds and when it
                // throws; a throw from convertResponse becomes onError.
                try (response) {
                    Object body = callback.convertResponse(response);
                    runOnUiThread(() -> callback.onSuccess(new com.lzy.okgo.model.Response(body, null)));
                } catch (Exception e) {
                    runOnUiThread(() -> callback.onError(new com.lzy.okgo.model.Response(null, e)));
                }
            }
        });
    }

    public void dismissLoading() {
        // Does nothing before the first lookup.
        if (loading != null) loading.dismiss();
    }

    /**
     * Runs on a pool thread: asks SourceManager for the source with wd set to the keyword, parses
     * the answer with the source key, and applies the results on the UI thread.
     */
    private void searchSource(ExecutorService executor, SourceBean source, String keyword) {
        try {
            List<Movie.Video> found = VideoAdapter.parse(SourceManager.getInstance().request(source, "wd", keyword), source.key);
            runOnUiThread(() -> {
                // Results from a replaced search are dropped here; a source with no results adds
                // no tab.
                if (executor != searchExecutor || found.isEmpty()) return;
                resultMap.put(source.key, found);
                filterCache.put(source.key, found);
                // Tabs are looked up by source name, so two sources with one name share a key slot
                // and the later one wins.
                filterMap.put(source.name, source.key);
                addFilterTab(source.name);
                // New results are appended after earlier sources', and the whole list is redrawn.
                videoAdapter.mData.addAll(found);
                videoAdapter.notifyDataSetChanged();
            });
        } catch (Exception e) {
            // A failing source is only logged; the other sources go on.
            e.printStackTrace();
        }
    }

    private void addFilterTab(String name) {
        TextView tab = new TextView(this);
        tab.setText(name);
        // Padding is in pixels.
        tab.setPadding(24, 12, 24, 12);
        binding.tabLayout.addView(tab);
    }

    private void openDetail(Movie.Video video) {
        Bundle bundle = new Bundle();
        bundle.putString("id", video.id);
        bundle.putString("sourceKey", video.sourceKey);
        // DetailActivity receives the video's id and its source key.
        jumpActivity(DetailActivity.class, bundle);
    }

    /** The words of a search, as tags in a row. */
    public static class WordAdapter extends BaseQuickAdapter<String> {
        public WordAdapter() {
            // Uses the hot-word item layout.
            super(R.layout.movie_item_search_word_hot);
        }

        @Override
        protected void convert(View row, String item) {
            ((TextView) row).setText(item);
        }
    }
}
