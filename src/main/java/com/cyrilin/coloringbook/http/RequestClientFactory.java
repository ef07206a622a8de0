/*
 * Builds CDN and config URLs by joining path segments and sends asynchronous GET requests through
 * the shared client from HttpClientHolder. Text responses reach a RequestCallback through
 * TextResponseHandler, and paint data downloads reach a PaintDataCallback through
 * PaintDataResponseHandler. The static fields depend on their textual order: configBase gains the
 * folder in the static block before the URL constants are built from it.
 */
package com.cyrilin.coloringbook.http;

import com.cyrilin.coloringbook.Common;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import okhttp3.Request;

public class RequestClientFactory {
    private static final boolean BuildPro = false;

    private static final String APP_FOLDER = "16";
    public static final String CDN_BASE = "https://cdn.paintapp.example/op_dev";
    /**
     * For example, an item named "cat" gets a cover URL ending in "/16/items/cat/cover.jpg".
     */
    public static final String CDN_URL = CDN_BASE + "/" + APP_FOLDER;

    public static final String URL_MORE = "https://files.paintapp.example/op_dev/more.json";

    public static String configBase = "https://files.paintapp.example/op_dev";

    static {
        // Config files sit under the APP_FOLDER folder
        configBase = join(new String[]{configBase, APP_FOLDER});
    }

    /**
     * These are declared after the static block, so they already see the folder, ending for
     * example in "/16/cfg/banner.json".
     */
    private static final String URL_MAIN_BANNER = join(new String[]{configBase, "cfg", "banner.json"});
    private static final String URL_MAIN_LIST = join(new String[]{configBase, "cfg", "all.json"});
    private static final String URL_CONFIG = join(new String[]{configBase, "cfg", "config.json"});

    /**
     * Appends "/" after each segment, then drops the final one, so {"a", "b"} gives "a/b/" and
     * then "a/b". An empty array makes subSequence(0, -1) throw, so at least one segment is
     * required.
     */
    private static String join(String[] paths){
        StringBuilder url = new StringBuilder();
        for (String path : paths) {
            url.append(path).append("/");
        }
        return url.subSequence(0,url.length() - 1).toString();
    }

    public static String getCover(String name) {
        return Common.server(join(new String[]{CDN_URL, "items", name, "cover.jpg"}));
    }

    public static String getData(String name) {
        // Unlike getCover and getImages, this does not wrap the URL in Common.server, but get
        // applies it when the URL is requested.
        return join(new String[]{CDN_URL, "items", name, "data.zip"});
    }

    /**
     * Resolves under the APP_FOLDER folder on the CDN, while getRootImage resolves from the CDN root.
     */
    public static String getImages(String name) {
        return Common.server(join(new String[]{CDN_URL, name}));
    }
    public static String getRootImage(String name) {
        return Common.server(join(new String[]{RequestClientFactory.CDN_BASE, name}));
    }

    public static void listMainBanner(RequestCallback callback) {
        get(URL_MAIN_BANNER, callback);
    }

    public static void listCategories(RequestCallback callback) {
        get(URL_MAIN_LIST, callback);
    }
    public static void getConfig(RequestCallback callback) {
        get(URL_CONFIG, callback);
    }


    public static void loadPaintData(String url, PaintDataCallback callback) {
        get(url, callback);
    }

    public static void get(String url, RequestCallback callback) {
        try {
            // Double-checked locking: the unsynchronized check skips the lock once the holder
            // exists, and the second check stops two threads that both saw null from each building
            // a client.
            if (HttpClientHolder.instance == null) {
                synchronized (HttpClientHolder.lock) {
                    if (HttpClientHolder.instance == null) {
                        HttpClientHolder.instance = new HttpClientHolder();
                    }
                }
            }
            HttpClientHolder holder = HttpClientHolder.instance;
            Request.Builder builder = new Request.Builder();
            builder.method("GET", null);
            // Every request URL passes through Common.server here, including URLs that were
            // already passed through it.
            builder.url(Common.server(url));
            Request request = builder.build();
            // The call is queued, and the handler runs later on an OkHttp worker thread, so
            // callbacks must not assume the main thread.
            FirebasePerfOkHttpClient.enqueue(holder.client.newCall(request), new TextResponseHandler(callback));
        } catch (Exception exp) {
            // Any error here, such as a malformed URL, is only printed, and the callback is never
            // called.
            exp.printStackTrace();
        }
    }
    public static void get(String url, PaintDataCallback callback) {
        try {
            if (HttpClientHolder.instance == null) {
                synchronized (HttpClientHolder.lock) {
                    if (HttpClientHolder.instance == null) {
                        HttpClientHolder.instance = new HttpClientHolder();
                    }
                }
            }
            HttpClientHolder holder = HttpClientHolder.instance;
            Request.Builder builder = new Request.Builder();
            builder.method("GET", null);
            builder.url(Common.server(url));
            Request request = builder.build();
            FirebasePerfOkHttpClient.enqueue(holder.client.newCall(request), new PaintDataResponseHandler(callback));
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }


    public interface RequestCallback {
        void success(String json);
        void failed(int statusCode, String msg);
    }

    /**
     * PaintDataResponseHandler casts it to GameActivity.DataLoadCallback, so any other
     * implementation fails with ClassCastException.
     */
    public interface PaintDataCallback {
        void onLoadFailed();
    }
}
