/*
 * Holds lazily built network objects: a synchronized lazy Retrofit and a lazy apiService, both
 * produced by ApiClientProvider for this holder, plus one lazy shared across instances. getService
 * forces the Retrofit and asks it to create a new ApiService proxy on every call instead of using
 * the apiService lazy.
 */
package com.qualenor.browser.net;

import app.core.ValueSupplier;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import java.util.HashMap;

import retrofit2.Retrofit;

public final class NetworkHolder {
    public final HashMap cache = new HashMap<>(4);

    public final Lazy<Object> apiService;

    public final Object retrofit;

    public static final Lazy<Object> sharedLazy = com.bumptech.glide.c.lazyWith(LazyThreadSafetyMode.SYNCHRONIZED, new ValueSupplier(13));

    public NetworkHolder() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        retrofit = com.bumptech.glide.c.lazyWith(mode, new ApiClientProvider(this, 0));
        apiService = com.bumptech.glide.c.lazyWith(mode, new ApiClientProvider(this, 1));
    }

    public final ApiService getService() {
        return ((Retrofit) ((Lazy) this.retrofit).getValue()).create(ApiService.class);
    }
}
