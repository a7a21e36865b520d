package source;

import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.bean.Subscription;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The movie module's sources: every source of the configuration (the JSON at the address of the
 * subscription in use, else at the one the system property movie.config.url names), the home source (Hawk home_api, else the first) and the
 * parse sites of the configuration, the default one (the first, until one is picked); request asks a
 * source's video API.
 */
public final class SourceManager {
    /**
     * A single eager instance; getInstance, get and instance all return it.
     */
    private static final SourceManager INSTANCE = new SourceManager();
    private final ArrayList<SourceBean> sourceBeans = new ArrayList<>();
    private final ArrayList<ParseBean> parseBeans = new ArrayList<>();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * This is replaced on every new configuration, so a held reference can go stale.
     */
    public SourceBean sourceBean = new SourceBean();
    private ParseBean defaultParse;
    private String configUrl;

    public static SourceManager getInstance() {
        return INSTANCE;
    }

    public static SourceManager get() {
        return INSTANCE;
    }

    public static SourceManager instance() {
        return INSTANCE;
    }

    /** Reads the configuration once per address; without movie.config.url there are no sources. Call off the main thread. */
    public synchronized void loadConfig() throws IOException {
        String url = System.getProperty("movie.config.url");
        // The last checked subscription overrides the system property.
        for (Subscription subscription : Hawk.get("subscriptions", new ArrayList<Subscription>())) if (subscription.checked) url = subscription.url;
        // The same address as the one already read returns at once; no reload.
        if (url == null || url.equals(configUrl)) return;
        // The old sources are cleared before the fetch. If reading fails, there are no sources and
        // a blank home source until a later load succeeds.
        sourceBeans.clear();
        sourceBean = new SourceBean();
        // A subscription to a local file names its path.
        String json = url.startsWith("/") ? new String(Files.readAllBytes(Paths.get(url)), StandardCharsets.UTF_8) : fetch(HttpUrl.get(url));
        // Keys missing from the JSON keep Config's empty lists.
        Config config = new Gson().fromJson(json, Config.class);
        sourceBeans.addAll(config.sites);
        String home = Hawk.get("home_api", "");
        for (SourceBean bean : sourceBeans) if (bean.key.equals(home)) sourceBean = bean;
        // With no match, or home_api empty, the first source is used. With no sources the home
        // source stays blank, with a null key.
        if (sourceBean.key == null && !sourceBeans.isEmpty()) sourceBean = sourceBeans.get(0);
        parseBeans.clear();
        parseBeans.addAll(config.parses);
        // Each new configuration resets the default parse to its first site, dropping an earlier
        // setDefaultParse pick.
        defaultParse = parseBeans.isEmpty() ? null : parseBeans.get(0);
        // This is set last, so only a complete load marks the address as read and a failed one is
        // tried again.
        configUrl = url;
    }

    /** Asks source's video API with the given query parameters (name, value, ...). */
    public JsonObject request(SourceBean source, String... query) throws IOException {
        HttpUrl.Builder url = HttpUrl.get(source.api).newBuilder();
        // Names and values go in pairs; an odd trailing name is dropped. For example
        // ("t","5","pg","1") gives ?t=5&pg=1.
        for (int i = 0; i + 1 < query.length; i += 2) url.addQueryParameter(query[i], query[i + 1]);
        // The answer must be a JSON object.
        return new Gson().fromJson(fetch(url.build()), JsonObject.class);
    }

    /** Asks the address (a parse site's) for its JSON answer. */
    public JsonObject get(String url) throws IOException {
        return new Gson().fromJson(fetch(HttpUrl.get(url)), JsonObject.class);
    }

    private String fetch(HttpUrl url) throws IOException {
        // try-with-resources closes the response on every path.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx answer throws, with the address and the status code.
            if (!response.isSuccessful()) throw new IOException(url + ": " + response.code());
            return response.body().string();
        }
    }

    public SourceBean getSource(String key) {
        // Returns null when no source has this key.
        for (SourceBean bean : sourceBeans) if (bean.key.equals(key)) return bean;
        return null;
    }

    public List<SourceBean> sourceBeans() {
        // This is the live list, not a copy; loadConfig clears and refills it.
        return sourceBeans;
    }

    public ArrayList<SourceBean> getSourceList() {
        return sourceBeans;
    }

    public SourceBean getHomeSource() {
        return sourceBean;
    }

    public List<ParseBean> getParseBeans() {
        return parseBeans;
    }

    public ParseBean getDefaultParse() {
        return defaultParse;
    }

    public void setDefaultParse(ParseBean bean) {
        defaultParse = bean;
    }

    private static class Config {
        List<SourceBean> sites = new ArrayList<>();
        List<ParseBean> parses = new ArrayList<>();
    }
}
