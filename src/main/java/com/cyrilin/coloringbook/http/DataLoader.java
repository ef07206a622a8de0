/*
 * Downloads one kind of app data and turns it into loaded state. Each loader pairs a target data
 * class with a local file name, a success event name and a failure key. Its DataCallback takes the
 * fetched JSON text, checks that it parses, writes it to the file, then has DataRegistry read the
 * file back and init the matching singleton. On success a DataResponseEvent goes out on EventBus.
 * On any failure the loader registered for the class is queued in DataRegistry.failedLoaders and a
 * failure event is posted.
 */
package com.cyrilin.coloringbook.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrilin.coloringbook.item.DataResponseEvent;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import app.valdevo.Analytics;
import app.valdevo.AssetReader;

public final class DataLoader {

    /**
     * Its canonical name is the key used for DataRegistry.loaders and loadAndInit.
     */
    public Class<?> targetClass;
    public String successEvent;
    public String failKey;
    public String methodName;
    public RequestClientFactory.RequestCallback callback;
    /**
     * The JSON is written to this file and then read back from it by loadAndInit.
     */
    public String fileName;
    /**
     * The constructor does not set this; registerLoaders assigns it before any request, and
     * AssetReader and Analytics need it.
     */
    public Context context;

    public DataLoader(Class<?> targetClass, String successEvent, String methodName, String fileName, String failKey) {
        this.targetClass = targetClass;
        this.successEvent = successEvent;
        this.methodName = methodName;
        this.fileName = fileName;
        this.failKey = failKey;
        // Only this constructor creates the callback; the no-arg one leaves it null.
        callback = new DataCallback();
    }

    public DataLoader() {
    }

    public final class DataCallback implements RequestClientFactory.RequestCallback {

        @Override
        public final void success(String json) {
            String cls = targetClass.getCanonicalName();
            try {
                // Only valid JSON gets cached
                JSON.parse(json);
                // The write must come before loadAndInit, because that call reads this same file
                // rather than the string.
                AssetReader.writeText(context, fileName, json);

                // 读取并初始化数据
                boolean loaded = DataRegistry.getInstance().loadAndInit(cls, fileName);
                // When loadAndInit returns false (unknown key or a null parse), no event of either
                // kind is posted.
                if (loaded) {
                    EventBus.getDefault().post(new DataResponseEvent(successEvent, cls));
                }
            } catch (Exception exp) {
                exp.printStackTrace();

                // 记录错误
                JSONObject object = new JSONObject();
                object.put("target", cls);
                object.put("datName", fileName);
                object.put("message", exp.getMessage());
                Analytics.logEvent(context, "unexpected", object.toString());

                // Queue this loader as failed and report the failure
                DataRegistry registry = DataRegistry.getInstance();
                LinkedHashMap<String, DataLoader> loaders = registry.loaders;
                if (loaders != null && loaders.containsKey(cls)) {
                    // This queues the registered instance for the class, not necessarily this
                    // loader, and a repeated failure queues it again because the deque keeps
                    // duplicates.
                    registry.failedLoaders.add(loaders.get(cls));
                }
                EventBus.getDefault().post(new DataResponseEvent("com.receive.data.fail", failKey, exp.getMessage(), false, cls));
            }
        }

        @Override
        public final void failed(int statusCode, String msg) {
            // Queue this loader as failed and report the failure
            DataRegistry registry = DataRegistry.getInstance();
            String cls = targetClass.getCanonicalName();
            LinkedHashMap<String, DataLoader> loaders = registry.loaders;
            if (loaders != null && loaders.containsKey(cls)) {
                registry.failedLoaders.add(loaders.get(cls));
            }
            EventBus.getDefault().post(new DataResponseEvent("com.receive.data.fail", failKey, msg, false, cls));
        }
    }
}
