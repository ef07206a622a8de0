// Stand-in for Vungle SDK internals (com.vungle:vungle-ads): its executor holder under the shrunk name
// f_2; c() starts the shared background executor once.
package com.vungle.ads.internal.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class f_2 {
    private static ExecutorService executor;

    public static synchronized ExecutorService c() {
        if (executor == null) executor = Executors.newSingleThreadExecutor();
        return executor;
    }
}
