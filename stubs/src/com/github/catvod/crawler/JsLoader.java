// Stand-in for CatVod's JsLoader (com.github.catvod.crawler), which runs JavaScript spiders in a
// native QuickJS engine; it is not served by the registry and cannot load on the JVM. It keeps the
// spiders that are running and stops them all on stopAll.
package com.github.catvod.crawler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JsLoader {
    private static final Map<String, AutoCloseable> spiders = new ConcurrentHashMap<>();

    public static void stopAll() {
        for (AutoCloseable spider : spiders.values()) {
            try {
                spider.close();
            } catch (Exception ignored) {
            }
        }
        spiders.clear();
    }
}
