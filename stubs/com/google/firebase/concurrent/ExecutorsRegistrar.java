// Stand-in for Firebase internals (com.google.firebase), shrunk names the constraintlayout-state dispatchers and app/tracing name: ExecutorsRegistrar's lazy scheduled executors a and b.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import d4.q_2;

public class ExecutorsRegistrar {
    private static ScheduledExecutorService scheduler;

    private static synchronized ScheduledExecutorService scheduler() {
        if (scheduler == null) scheduler = Executors.newSingleThreadScheduledExecutor();
        return scheduler;
    }

    /**
     * Both fields share one single-thread scheduler; Firebase gives each its own executor.
     */
    public static final q_2<ScheduledExecutorService> a = ExecutorsRegistrar::scheduler;
    public static final q_2<ScheduledExecutorService> b = ExecutorsRegistrar::scheduler;
}
