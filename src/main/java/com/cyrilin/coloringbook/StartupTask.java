/*
 * Runnable whose type picks a start-up job. Type 0 walks DataRegistry's loaders in the map's
 * insertion order and triggers each one by reflection. Any other value runs the static call in the
 * default branch.
 */
package com.cyrilin.coloringbook;

import com.cyrilin.coloringbook.http.DataLoader;
import com.cyrilin.coloringbook.http.DataRegistry;
import com.cyrilin.coloringbook.http.RequestClientFactory;

import java.util.LinkedHashMap;

public final class StartupTask implements Runnable {
    public final int type;

    public StartupTask(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                LinkedHashMap<String, DataLoader> dataLoaders = DataRegistry.getInstance().loaders;
                try {
                    // Calls each registered loader's static method on RequestClientFactory by name.
                    for (String key : dataLoaders.keySet()) {
                        DataLoader dataLoader = dataLoaders.get(key);

                        String methodName = dataLoader.methodName;
                        RequestClientFactory.RequestCallback callback = dataLoader.callback;

                        // getMethod finds only a public method taking exactly one RequestCallback,
                        // and that method must be static because the receiver passed is the Class
                        // object. Any exception ends the whole loop, so loaders after the failing
                        // one are not called.
                        RequestClientFactory.class.getMethod(methodName, RequestClientFactory.RequestCallback.class).invoke(RequestClientFactory.class, callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                com.vungle.ads.internal.executor.f_2.c();
                break;
        }
    }
}
