/*
 * Holds the single OkHttpClient, built with fixed timeouts. RequestClientFactory creates the
 * instance lazily under lock and reuses its client for every request.
 */
package com.cyrilin.coloringbook.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {

    public static final byte[] lock = new byte[0];
    /**
     * Volatile so the double-checked locking in RequestClientFactory.get never sees a partly built
     * holder.
     */
    public static volatile HttpClientHolder instance = null;

    public OkHttpClient client = null;

    public HttpClientHolder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Timeouts of 20, 60 and 30 seconds
        builder.connectTimeout(20L, timeUnit);
        builder.readTimeout(60L, timeUnit);
        builder.writeTimeout(30L, timeUnit);
        client = builder.build();
    }
}
