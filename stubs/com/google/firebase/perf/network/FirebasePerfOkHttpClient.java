// Stand-in for Firebase Performance (com.google.firebase:firebase-perf): FirebasePerfOkHttpClient.
// No traces are recorded; the call goes to OkHttp as it is.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
