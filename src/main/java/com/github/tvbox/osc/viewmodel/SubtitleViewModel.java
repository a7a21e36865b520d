/*
 * Each search call starts its own thread, which builds the query from the base address, fetches
 * and parses the reply, and posts the list to searchResult for observers on the main thread. A
 * missing property, or a request or parse that throws, posts an empty list.
 */
package com.github.tvbox.osc.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Searches subtitles online (the address the system property movie.subtitle.url names), one page
 * at a time; searchResult hears each page.
 */
public class SubtitleViewModel extends ViewModel {
    public final MutableLiveData<List<Subtitle>> searchResult = new MutableLiveData<>();

    public void search(String keyword, int page) {
        String url = System.getProperty("movie.subtitle.url");
        new Thread(() -> {
            List<Subtitle> found = new ArrayList<>();
            if (url != null) {
                // The word and page go in as the wd and pg query parameters, encoded by HttpUrl,
                // so page 2 of abc adds wd=abc&pg=2 to the base address.
                HttpUrl request = HttpUrl.get(url).newBuilder().addQueryParameter("wd", keyword)
                        .addQueryParameter("pg", String.valueOf(page)).build();
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(request).build()).execute()) {
                    JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
                    // The page is the reply's list array; a reply without list leaves found null,
                    // and that null is what gets posted.
                    found = new Gson().fromJson(json.get("list"), new TypeToken<List<Subtitle>>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            searchResult.postValue(found);
        }).start();
    }

    /** One subtitle found: its name and the address of its file. */
    public static class Subtitle {
        public String name;
        public String url;

        @Override
        public String toString() {
            return name;
        }
    }
}
