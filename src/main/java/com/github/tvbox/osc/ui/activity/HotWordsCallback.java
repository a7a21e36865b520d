package com.github.tvbox.osc.ui.activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.listener2.ListenerDispatcher;
import movie.binding.FastSearchBinding;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the hot search words (the list at the address the system property movie.hot.url names) and
 * shows them as tags on the quick search; a tapped word is searched.
 */
public class HotWordsCallback extends FastSearchCallback implements Runnable {
    public HotWordsCallback(FastSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * execute() blocks on the network, so this must run off the main thread; only the adapter
     * change goes to the UI thread.
     */
    @Override
    public void run() {
        String url = System.getProperty("movie.hot.url");
        // Without the property nothing is requested and the hot tags stay empty.
        if (url == null) return;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
            ArrayList<String> words = new ArrayList<>();
            // The body must be an object whose "list" is an array of strings; any other shape
            // throws and is only logged.
            json.getAsJsonArray("list").forEach(word -> words.add(word.getAsString()));
            activity.runOnUiThread(() -> ((FastSearchBinding) activity.binding).flHot.setAdapter(
                    new SearchWordAdapter(words, 1, this), new ListenerDispatcher(0, this, words)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
