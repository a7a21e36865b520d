// Stand-in for MMKV (com.tencent:mmkv): the real library keeps its store in native code, which
// cannot load on the JVM. This one keeps the same keys and values in the app's SharedPreferences,
// with the members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class MMKV {
    private static Context context;
    private static MMKV defaultInstance;
    private final String name;

    private MMKV(String name) {
        this.name = name;
    }

    // Looked up on each call, so an instance a class keeps (LanguageManager.settings) reaches the
    // store of the app that runs now, as the real MMKV's one store per process does.
    private SharedPreferences prefs() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        defaultInstance = null;
        return MMKV.context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) defaultInstance = new MMKV("mmkv.default");
        return defaultInstance;
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public boolean encode(String key, Set<String> value) {
        return prefs().edit().putStringSet(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        return prefs().getStringSet(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public MMKV putString(String key, String value) {
        prefs().edit().putString(key, value).commit();
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
        return this;
    }

    public MMKV putInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
        return this;
    }

    public MMKV putLong(String key, long value) {
        prefs().edit().putLong(key, value).commit();
        return this;
    }
}
