/*
 * Central store for the app's downloaded data. It keeps the loaders keyed by canonical class name,
 * a queue of loaders whose requests failed, and the application context. registerLoaders must run
 * first, because loadAndInit and every registered loader rely on the context it sets. loadAndInit
 * reads a saved file, parses it into the type chosen by the key, and passes the result to that
 * type's singleton init.
 */
package com.cyrilin.coloringbook.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrilin.coloringbook.GameApplication;
import com.cyrilin.coloringbook.item.BannerData;
import com.cyrilin.coloringbook.item.CategoryData;
import com.cyrilin.coloringbook.item.DailyData;

import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingDeque;

import app.valdevo.Analytics;
import app.valdevo.AssetReader;

public final class DataRegistry {

    /**
     * Created lazily by getInstance and then shared by all callers.
     */
    public static DataRegistry instance;
    /**
     * Canonical names are used so that DataLoader's targetClass.getCanonicalName() matches these
     * keys exactly.
     */
    public static final String bannerKey = BannerData.class.getCanonicalName();
    public static final String categoryKey = CategoryData.class.getCanonicalName();

    public static final String dailyKey = DailyData.class.getCanonicalName();

    /**
     * Insertion order is kept, so iteration gives the category loader before the banner loader.
     */
    public final LinkedHashMap<String, DataLoader> loaders = new LinkedHashMap<>();

    /**
     * A thread-safe deque, since DataCallback adds to it from OkHttp callback threads.
     */
    public final LinkedBlockingDeque<DataLoader> failedLoaders = new LinkedBlockingDeque<>();

    public Context context;
    /**
     * Synchronized so that two threads calling at once cannot create two instances.
     */
    public synchronized static DataRegistry getInstance() {
        if (instance == null) {
            instance = new DataRegistry();
        }
        return instance;
    }

    /**
     * Only the category and banner loaders are registered, so a DailyData failure fails the
     * containsKey check and is never queued. Calling this again replaces both entries with new
     * loaders.
     */
    public final void registerLoaders(GameApplication application) {
        this.context = application;
        DataLoader data = new DataLoader(CategoryData.class, "com.receive.category.data", "listCategories", "libCategroyData.dat","load_config_lib_categroy");
        // Each loader needs its own context, because DataCallback reads the loader's field, not
        // the registry's.
        data.context = this.context;
        loaders.put(DataRegistry.categoryKey, data);
        data = new DataLoader(BannerData.class, "com.receive.category.banner.data", "listMainBanner", "libBannerData.dat", "load_config_lib_banner");
        data.context = this.context;
        loaders.put(DataRegistry.bannerKey, data);
    }

    /**
     *
     * @param key DataRegistry.bannerKey, DataRegistry.categoryKey or DataRegistry.dailyKey
     * @param fileName "libBannerData.dat" or "libCategroyData.dat" ...
     * @return true once the file was parsed into data, even if its init fails
     */
    public final boolean loadAndInit(String key, String fileName) {
        // An unknown key returns false and logs nothing. A null parse result also leaves loaded
        // false.
        boolean loaded = false;
        try {
            if (bannerKey.equals(key)) {
                // 加载并初始化数据
                BannerData data = JSON.parseObject(AssetReader.readText(context, fileName), BannerData.class);
                if (data != null) {
                    loaded = true;
                    BannerData.Instance().init(data);
                }
            } else if (categoryKey.equals(key)) {
                // 加载并初始化数据
                CategoryData data = JSON.parseObject(AssetReader.readText(context, fileName), CategoryData.class);
                if (data != null) {
                    loaded = true;
                    CategoryData.Instance().init(data);
                }
            }
            else if (dailyKey.equals(key)) {
                // 加载并初始化数据
                DailyData data = JSON.parseObject(AssetReader.readText(context, fileName), DailyData.class);
                if (data != null) {
                    loaded = true;
                    DailyData.Instance().init(data);
                }
            }
        } catch (Exception e) {
            // Reading, parsing and init errors all land here, so a failed init after loaded was
            // set still returns true.
            e.printStackTrace();

            // 记录错误
            JSONObject object = new JSONObject();
            // The fields match the ones DataLoader logs, with the registry key standing in for the
            // class name.
            object.put("target", key);
            object.put("datName", fileName);
            object.put("message", e.getMessage());
            Analytics.logEvent(context, "unexpected", object.toString());
        }

        return loaded;
    }
}
